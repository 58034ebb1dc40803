package com.avast.android.batterysaver.core;

/**
 * Both methods are called on the upload thread, not the main thread.
 */
public interface StreamBackCallback {
    void onSuccess();

    /**
     * Receives the ticket's text so the caller can keep or resend it.
     */
    void onFailure(String description, String email);
}
