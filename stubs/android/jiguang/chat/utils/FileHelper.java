// Stand-in for the JChat UI module's FileHelper: where a user's avatar file is kept.
package jiguang.chat.utils;

import java.io.File;

import jiguang.chat.application.JGApplication;

public class FileHelper {
    public static String getUserAvatarPath(String userName) {
        return new File(JGApplication.context.getFilesDir(), "avatar/" + userName + ".png").getAbsolutePath();
    }
}
