// Stand-in for Xiaomi MiPush's MiPushMessage: only passed to the receiver callbacks.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
