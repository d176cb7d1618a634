// Stand-in for Xiaomi MiPush's MiPushCommandMessage: only passed to the receiver callbacks.
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
}
