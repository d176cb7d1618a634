// Stand-in for HMS Push's RemoteMessage: the message data the app logs.
package com.huawei.hms.push;

public class RemoteMessage {
    private String data;

    public String getData() {
        return data;
    }
}
