package com.avast.android.batterysaver.core;

/**
 * Turns the Vaar status of a failed identity-server call into the account library's error code.
 * For server errors the library's codes are the server's own statuses (303 and 205 ask for a
 * captcha, see BaseAuthenticator.handleError), for sign-in and sign-up alike.
 */
public final class ErrorMapper {

    private ErrorMapper() {
    }

    public static int mapSignInError(int vaarStatus) {
        return vaarStatus;
    }

    public static int mapSignUpError(int vaarStatus) {
        return vaarStatus;
    }
}
