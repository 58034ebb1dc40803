package com.avast.android.account.internal.identity;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SignInState {

    /**
     * Volatile, so isSignInInProgress sees the latest value without taking the lock.
     */
    private volatile boolean inProgress;

    @Inject
    public SignInState() {
        inProgress = false;
    }

    /**
     * Allows one sign-in or sign-out at a time. A second call throws until endSignIn runs.
     */
    public synchronized void beginSignIn() throws IllegalStateException {
        if (inProgress) {
            throw new IllegalStateException("Signing in or out already in progress. Can't start another one.");
        }

        inProgress = true;
    }

    public synchronized void endSignIn() {
        inProgress = false;
    }

    public boolean isSignInInProgress() {
        return inProgress;
    }
}
