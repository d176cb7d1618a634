// Stand-in for JPush's NotificationMessage: the notification fields the app reads.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationTitle=" + notificationTitle + ", notificationExtras=" + notificationExtras + "}";
    }
}
