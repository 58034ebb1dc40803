package com.avast.android.account.internal.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.AccountResources;
import com.avast.android.account.internal.api.ApiFactory;
import com.avast.android.batterysaver.core.AccountProto;
import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.IdentityProviderType;
import com.avast.android.batterysaver.core.Logger2;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import android.support.v4.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton Google authenticator. Each fragment gets its own client in setupClient, and
 * restoreClient picks the active one. start and reset throw while none is picked.
 */
@Singleton
public class GoogleSignIn extends BaseAuthenticator implements GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient apiClient;

    private PendingIntent resolutionIntent;

    private WeakReference<FragmentActivity> fragmentRef;

    /**
     * Keys are weak, so a fragment's client can go once the fragment is collected.
     */
    private WeakHashMap<FragmentActivity, GoogleApiClient> fragmentClients = new WeakHashMap<>();

    private String googleId;
    private String email3;
    private String photoUrl;

    @Inject
    public GoogleSignIn(Context context, SignInState signInState, AccountConfig config, ApiFactory apiFactory) {
        super(context, signInState, config, apiFactory);
    }

    public void setupClient(FragmentActivity fragment) {
        this.fragmentRef = new WeakReference<FragmentActivity>(fragment);

        GoogleSignInOptions gso =
            new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestIdToken(getContext().getString(AccountResources.StringResources.account_lib_backend_google_client_id))
                .build();

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getContext());
        builder.enableAutoManage(fragment, this);
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);

        GoogleApiClient localClient = builder.build();
        // The client is only stored here. restoreClient with the same fragment must follow, or
        // apiClient stays null.
        fragmentClients.put(fragment, localClient);
    }

    public void restoreClient(FragmentActivity fragment) {
        // Gives null for a fragment never passed to setupClient.
        this.apiClient = fragmentClients.get(fragment);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 10 must match the request code used with startActivityForResult in start.
        if (requestCode == 10) { // sign in finished
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                GoogleSignInAccount googleSignInAccount = result.getSignInAccount();
                googleId = googleSignInAccount.getId();
                // getEmail returns email, while buildCredentials sends email3.
                email = googleSignInAccount.getEmail();
                Uri uri = googleSignInAccount.getPhotoUrl();
                // photoUrl is set only when the account has one, and buildCredentials then omits
                // it while null.
                if (uri != null) {
                    photoUrl = uri.toString();
                }

                email3 = googleSignInAccount.getIdToken();
                new GoogleSignInTask().runTask();
            } else {
                finish(20);
            }
        } else if (requestCode == 11) { // connection problem resolution finished
            // 11 must match the request code passed in start and in onConnectionFailed.
            if (resultCode == Activity.RESULT_OK) {
                if (!apiClient.isConnecting() && !apiClient.isConnected()) {
                    apiClient.connect();
                }
            } else {
                finish(20);
            }
        }
    }

    @Override
    public void start(SignInListener listener, List<String> scopes, Bundle options) {
        super.start(listener, scopes, options);

        setState(AuthState.SIGN_IN);

        if (apiClient == null) {
            // This fails loudly rather than starting sign-in with no client.
            throw new RuntimeException("You forgot to plug in SocialActivityDelegate to your activity");
        }

        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int hasGPServices = apiAvailability.isGooglePlayServicesAvailable(getContext());
        if (hasGPServices != ConnectionResult.SUCCESS) {
            // The result 1001 is reported first, and the resolution intent is kept afterwards with
            // request code 11.
            finish(1001);
            resolutionIntent = apiAvailability.getErrorResolutionPendingIntent(getContext(), hasGPServices, 11);
        } else {
            if (apiClient.isConnected()) {
                apiClient.clearDefaultAccountAndReconnect();
            }

            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);

            FragmentActivity fragment = fragmentRef.get();
            // If the fragment was collected, no sign-in activity is started.
            if (fragment != null) {
                fragment.startActivityForResult(signInIntent, 10);
            }
        }
    }

    @Override
    public void reset() {
        super.reset();

        Logger2.logger.info("Signing out from Google account");
        // Both emails are cleared before the client check, so they stay cleared even if it throws.
        email = null;
        email3 = null;

        if (apiClient == null) {
            throw new RuntimeException("You forgot to plug in SocialActivityDelegate to your activity");
        }

        // Both branches report -1. In this one it happens only when the sign-out result arrives.
        if (apiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(apiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status h) {
                    onSignOutComplete(h);
                }

                public void onSignOutComplete(Status signOutStatus) {
                    finish(-1);
                }
            });
        } else {
            finish(-1);
        }
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public IdentityProviderType getProvider() {
        return IdentityProviderType.GOOGLE;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                Activity activity = fragmentRef.get();
                if (activity != null) {
                    connectionResult.startResolutionForResult(activity, 11);
                }
            } catch (IntentSender.SendIntentException e) {
                // If the resolution intent cannot be sent, the client's e is called instead.
                apiClient.connect();
            }
        } else {
            finish(20);
        }
    }

    @Override
    com.google.protobuf.MessageLite buildCredentials() {
        // The language comes from the default locale when credentials are built, not when sign-in
        // starts.
        String lang = Locale.getDefault().getLanguage();
        // email3 is always set. googleId and photoUrl are added only when non-null.
        AccountProto.UserInfo.Builder b = AccountProto.UserInfo.newBuilder().setEmail(email3).setLanguage(lang);
        if (googleId != null) {
            b.setGoogleId(googleId);
        }
        if (photoUrl != null) {
            b.setPhotoUrl(photoUrl);
        }
        return AccountProto.ProviderCredentials.newBuilder()
            .setUserInfo(b)
            .build();
    }

    private class GoogleSignInTask extends BackgroundTask {

        /**
         * The code stays 20 if signIn throws CaptchaRequiredException.
         */
        private int errorCode = 20;

        @Override
        protected void onPostExecute(Object result) {
            deliverResult((Void) result);
        }

        @Override
        public void doWork() {
            try {
                errorCode = signIn();
            } catch (CaptchaRequiredException e) {
                // keep the default error code
            }
        }

        protected void deliverResult(Void result) {
            finish(errorCode);
        }
    }
}
