// Stand-in for the JChat UI module's SharePreferenceManager: caches the IM login in shared preferences.
package jiguang.chat.utils;

import android.content.Context;

import jiguang.chat.application.JGApplication;

public class SharePreferenceManager {
    private static void put(String key, String value) {
        JGApplication.context.getSharedPreferences("JChat", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void setRegisterName(String name) {
        put("register_name", name);
    }

    public static void setRegistePass(String pass) {
        put("register_pass", pass);
    }

    public static void setCachedPsw(String psw) {
        put("cached_psw", psw);
    }

    public static void setCachedUsername(String username) {
        put("cached_username", username);
    }

    public static void setCachedAvatarPath(String path) {
        put("cached_avatar_path", path);
    }
}
