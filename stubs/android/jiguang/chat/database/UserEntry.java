// Stand-in for the JChat UI module's UserEntry: the saved IM user records, kept in memory.
package jiguang.chat.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserEntry {
    private static final List<UserEntry> saved = new ArrayList<>();

    public final String username;
    public final String appKey;

    public UserEntry(String username, String appKey) {
        this.username = username;
        this.appKey = appKey;
    }

    public static UserEntry getUser(String username, String appKey) {
        synchronized (saved) {
            for (UserEntry entry : saved) {
                if (Objects.equals(entry.username, username) && Objects.equals(entry.appKey, appKey)) return entry;
            }
        }
        return null;
    }

    public void save() {
        synchronized (saved) {
            saved.add(this);
        }
    }
}
