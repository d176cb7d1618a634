// Stand-in for JMessage's JMessageClient: registered users and the logged-in user kept in memory, no IM cloud.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    private static final String APP_KEY = "local";
    private static final int USER_EXISTS = 898001;
    private static final int USER_NOT_EXIST = 801003;
    private static final int WRONG_PASSWORD = 801004;
    private static final int NOT_LOGGED_IN = 871300;

    /**
     * Accounts live only in this map for the life of the process in this stub, where JMessage
     * keeps them on its server, so a restart forgets every registration.
     */
    private static final Map<String, User> users = new HashMap<>();
    private static volatile User me;

    private static final class User extends UserInfo {
        final String password;

        User(String userName, String password, RegisterOptionalUserInfo info) {
            this.userName = userName;
            this.appKey = APP_KEY;
            this.password = password;
            if (info != null) {
                nickname = info.getNickname();
                if (info.getExtras() != null) extras.putAll(info.getExtras());
            }
        }

        void setAvatar(File file) {
            avatarFile = file;
        }
    }

    private static void answer(BasicCallback callback, int code, String message) {
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, message));
    }

    public static void setNotificationFlag(int flag) {
    }

    public static void register(String userName, String password, RegisterOptionalUserInfo info, BasicCallback callback) {
        synchronized (users) {
            if (users.containsKey(userName)) {
                answer(callback, USER_EXISTS, "user exist");
                return;
            }
            users.put(userName, new User(userName, password, info));
        }
        answer(callback, 0, "Success");
    }

    public static void login(String userName, String password, BasicCallback callback) {
        User user;
        synchronized (users) {
            user = users.get(userName);
        }
        if (user == null) {
            answer(callback, USER_NOT_EXIST, "user not exist");
        } else if (!Objects.equals(user.password, password)) {
            answer(callback, WRONG_PASSWORD, "invalid password");
        } else {
            me = user;
            answer(callback, 0, "Success");
        }
    }

    public static UserInfo getMyInfo() {
        return me;
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        // info is the stored user (only this class makes UserInfo objects), so its changed field is kept.
        answer(callback, 0, "Success");
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        User user = me;
        if (user == null) {
            answer(callback, NOT_LOGGED_IN, "not logged in");
            return;
        }
        // Only the file reference is kept here, whereas JMessage uploads the avatar to its server.
        user.setAvatar(avatar);
        answer(callback, 0, "Success");
    }

    public static void logout() {
        me = null;
    }
}
