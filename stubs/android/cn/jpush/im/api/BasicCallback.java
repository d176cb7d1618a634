// Stand-in for JMessage's BasicCallback: answered on the main thread, 0 meaning success.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
