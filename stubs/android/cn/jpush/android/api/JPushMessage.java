// Stand-in for JPush's JPushMessage: only passed to the receiver callbacks.
package cn.jpush.android.api;

public class JPushMessage {
}
