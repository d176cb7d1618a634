// Stand-in for JMessage's RegisterOptionalUserInfo: the profile given with a registration.
package cn.jpush.im.android.api.options;

import java.util.Map;

public class RegisterOptionalUserInfo {
    private String nickname;
    private Map<String, String> extras;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }
}
