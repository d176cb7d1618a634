// Stand-in for JPush's CmdMessage: only passed to the receiver callbacks.
package cn.jpush.android.api;

public class CmdMessage {
}
