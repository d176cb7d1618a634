// Stand-in for the JChat UI module's JGApplication: keeps the application context for the module's helpers.
package jiguang.chat.application;

import android.content.Context;

public class JGApplication {
    public static Context context;

    public static void init(Context context) {
        JGApplication.context = context.getApplicationContext();
    }
}
