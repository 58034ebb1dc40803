package com.avast.android.account.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.avast.android.account.internal.dagger.AvastAccountComponentHolder;
import com.avast.android.account.internal.identity.FacebookSignIn;
import com.avast.android.account.internal.identity.GoogleSignIn;

import javax.inject.Inject;

/**
 * Can be used to inject social accounts identities into an {@link android.app.Activity}.
 *
 * Usage:
 *   Activity:
 *   private SocialActivityDelegate mSocialActivityDelegate;
 *
 *   onCreate(Bundle savedInstanceState) {
 *          super.onCreate(savedInstanceState);
 *          mSocialActivityDelegate = new SocialActivityDelegate(this);
 *   }
 *
 *  onStart() {
 *      super.onStart();
 *      mSocialActivityDelegate.onStart();
 *  }
 *
 *  onActivityResult(int requestCode, int resultCode, Intent data) {
 *      mSocialActivityDelegate.onActivityResult(requestCode, resultCode, data);
 *  }
 *
 *  onStop() {
 *      super.onStop();
 *      mSocialActivityDelegate.onStop();
 *  }
 */
public class SocialActivityDelegate {

    @Inject
    GoogleSignIn mGoogleIdentity;

    @Inject
    FacebookSignIn mFacebookIdentity;

    private final FragmentActivity activity;

    /**
     * Construct only after AvastAccountManager.initialize() has stored the component in
     * AvastAccountComponentHolder.
     */
    public SocialActivityDelegate(FragmentActivity activity) {
        this.activity = activity;

        // Injection happens once, here, so the sign-in objects stay the same for the delegate's
        // whole life.
        AvastAccountComponentHolder.getComponent().injectSocialActivityDelegate(this);
    }

    /**
     * To be called from {@link android.app.Activity#onStart()}.
     */
    public void onStart() {
        // Runs on every onStart, so sign-in starts again each time the activity becomes visible.
        mGoogleIdentity.setupClient(activity);
        mFacebookIdentity.setActivity(activity);
    }

    /**
     * To be called from {@link android.app.Activity#onStop()}.
     */
    public void onStop() {
        mGoogleIdentity.restoreClient(activity);
    }

    /**
     * To be called from {@link android.app.Activity#onActivityResult(int, int, android.content.Intent)}.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both providers receive every result; this method does not filter by request code.
        mGoogleIdentity.handleActivityResult(requestCode, resultCode, data);
        mFacebookIdentity.handleActivityResult(requestCode, resultCode, data);
    }

}
