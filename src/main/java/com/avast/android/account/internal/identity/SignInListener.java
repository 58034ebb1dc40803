package com.avast.android.account.internal.identity;

import com.avast.android.batterysaver.core.AccountProto;

/**
 * Receives sign-in outcomes. A failure carries the authenticator and an integer error code.
 */
public interface SignInListener {

    void onSignIn(BaseAuthenticator authenticator);

    void onSignInFailed(BaseAuthenticator authenticator, int errorCode);

    void onAccountInfo(AccountProto.CaptchaInfo accountInfo2);
}
