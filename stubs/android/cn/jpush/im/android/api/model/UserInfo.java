// Stand-in for JMessage's UserInfo: the IM user's fields the app reads and changes.
package cn.jpush.im.android.api.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class UserInfo {
    public enum Field { nickname, extras }

    protected String userName;
    protected String appKey;
    protected String nickname;
    protected File avatarFile;
    protected final Map<String, String> extras = new HashMap<>();

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public File getAvatarFile() {
        return avatarFile;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setUserExtras(String key, String value) {
        extras.put(key, value);
    }
}
