package com.avast.android.charging.event;

/**
 * Carries the call state string exactly as passed, with no mapping.
 */
public class PhoneCallStateChanged {

    private final String mState;

    public PhoneCallStateChanged(String state) {
        mState = state;
    }

    public String getState() {
        return mState;
    }
}
