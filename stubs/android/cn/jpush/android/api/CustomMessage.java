// Stand-in for JPush's CustomMessage: only passed to the receiver callbacks.
package cn.jpush.android.api;

public class CustomMessage {
}
