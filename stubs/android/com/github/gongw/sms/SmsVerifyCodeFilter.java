// Stand-in for VerifyCodeView 1.0.2 (com.github.gongw.sms.SmsVerifyCodeFilter): which SMS carry the code, and the code.
package com.github.gongw.sms;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsVerifyCodeFilter {
    private String smsBodyStart;
    private String smsBodyContains;
    private int verifyCodeCount = 4;

    public void setSmsBodyStart(String smsBodyStart) {
        this.smsBodyStart = smsBodyStart;
    }

    public void setSmsBodyContains(String smsBodyContains) {
        this.smsBodyContains = smsBodyContains;
    }

    public void setVerifyCodeCount(int verifyCodeCount) {
        this.verifyCodeCount = verifyCodeCount;
    }

    public boolean checkSmsBody(String smsBody) {
        return smsBody != null && (smsBodyStart == null || smsBody.startsWith(smsBodyStart))
                && (smsBodyContains == null || smsBody.contains(smsBodyContains));
    }

    /** The first run of exactly verifyCodeCount digits, or null. */
    public String filterVerifyCode(String smsBody) {
        Matcher m = Pattern.compile("(?<!\\d)\\d{" + verifyCodeCount + "}(?!\\d)").matcher(smsBody);
        return m.find() ? m.group() : null;
    }
}
