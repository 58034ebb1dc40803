package com.avast.android.account.internal.identity;

import com.avast.android.batterysaver.core.AccountProto;

/**
 * Checked exception carrying the captcha challenge parsed from an error response.
 */
public class CaptchaRequiredException extends Exception {

    private final AccountProto.CaptchaInfo captchaInfo;

    public AccountProto.CaptchaInfo getCaptchaInfo() {
        return captchaInfo;
    }

    public CaptchaRequiredException(AccountProto.CaptchaInfo info) {
        captchaInfo = info;
    }
}
