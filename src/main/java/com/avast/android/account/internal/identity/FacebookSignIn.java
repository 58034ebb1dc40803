package com.avast.android.account.internal.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.internal.api.ApiFactory;
import com.avast.android.batterysaver.core.AccountProto;
import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.IdentityProviderType;
import com.avast.android.batterysaver.core.Logger2;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton Facebook authenticator. setActivity must be called before start, and the host activity
 * must forward results through handleActivityResult, or none of the FacebookCallback methods run.
 */
@Singleton
public class FacebookSignIn extends BaseAuthenticator implements FacebookCallback<LoginResult> {

    private final CallbackManager callbackManager;

    private final LoginManager loginManager;

    private WeakReference<Activity> activityRef;

    private AccessToken accessToken;
    private String email2;

    @Inject
    public FacebookSignIn(Context context, SignInState signInState, AccountConfig config, ApiFactory apiFactory) {
        super(context, signInState, config, apiFactory);
        // The SDK is initialized before the CallbackManager and LoginManager are obtained.
        FacebookSdk.sdkInitialize(context);
        callbackManager = CallbackManager.Factory.create();
        loginManager = LoginManager.getInstance();
        // LoginManager.getInstance is shared, so any login made through it with this
        // callbackManager reports back to this object.
        loginManager.registerCallback(callbackManager, this);
    }

    @Override
    public void start(SignInListener listener, List<String> scopes, Bundle options) {
        super.start(listener, scopes, options);
        setState(AuthState.SIGN_IN);
        buildLoginRequest();
    }

    @Override
    public void reset() {
        super.reset();
        accessToken = null;
        email2 = null;
        
        // Local token and email are cleared first, then the SDK session is logged out and -1 is
        // reported.
        loginManager.logOut();
        finish(-1);
    }

    @Override
    public String getEmail() {
        return email2;
    }

    @Override
    public IdentityProviderType getProvider() {
        return IdentityProviderType.FACEBOOK;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        handleLoginResult(loginResult);
    }

    public void handleLoginResult(LoginResult loginResult) {
        accessToken = loginResult.getAccessToken();

        // Only permissions granted in this login count. Without email the result is 32 and no
        // graph request is made, though the token is still kept.
        if (loginResult.getRecentlyGrantedPermissions().contains("email")) {
            notifySuccess();
        } else {
            finish(32);
        }
    }

    @Override
    public void onCancel() {
        finish(30);
    }

    @Override
    public void onError(FacebookException fbException) {
        finish(31);
    }

    @Override
    com.google.protobuf.MessageLite buildCredentials() {
        // The token is null before a successful login and after reset.
        if (accessToken == null) {
            Logger2.logger.debug("Unable to build Facebook Credentials to log in Avast Account.");
            return null;
        }

        return AccountProto.TokenCredentials.newBuilder()
            .setToken(accessToken.getToken())
            .setExpiration(accessToken.getExpires().getTime())
            .build();
    }

    public void setActivity(Activity activity) {
        // A weak reference keeps this singleton from holding the activity alive. If the activity
        // is collected, buildLoginRequest only logs and returns.
        this.activityRef = new WeakReference<Activity>(activity);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The CallbackManager routes the result to onSuccess, onCancel or onError.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void notifySuccess() {
        Bundle bundle = new Bundle();
        // Only the email field is requested from the me endpoint.
        bundle.putString("fields", "email");

        // Runs asynchronously, and the answer arrives in FacebookEmailCallback.onCompleted.
        GraphRequest userInfoRequest = GraphRequest.newMeRequest(accessToken, new FacebookEmailCallback());
        userInfoRequest.setParameters(bundle);
        userInfoRequest.executeAsync();
    }

    private class FacebookEmailCallback implements GraphRequest.GraphJSONObjectCallback {

        @Override
        public void onCompleted(JSONObject object, GraphResponse response) {
            // A null object means the request failed. The error is logged when present, and either
            // way the result is 32, the same as a missing permission.
            if (object == null) {
                FacebookRequestError error = response.getError();

                if (error == null) {
                    Logger2.logger.debug("Failed to obtain user's email.");
                } else {
                    Logger2.logger.debug(error.getException(), "Failed to obtain user's email because of error: " + error.toString());
                }

                finish(32);
            } else {
                // get user's email
                try {
                    // A missing key throws JSONException and leaves email2 unchanged. A null or
                    // empty value then gives 32 below.
                    email2 = object.getString("email");
                } catch (JSONException e) {
                    Logger2.logger.debug("Failed to obtain user's email. User probably denied access to it.");
                }

                if (TextUtils.isEmpty(email2)) {
                    finish(32);
                } else {
                    // The account sign-in runs off the calling thread, and its code is reported in
                    // onPostExecute.
                    new FacebookSignInTask().execute(new Void[0]);
                }
            }
        }
    }

    private class FacebookSignInTask extends BackgroundTask {

        /**
         * The code stays 31 if signIn throws CaptchaRequiredException.
         */
        private int errorCode = 31;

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

    private void buildLoginRequest() {
        Activity activity = activityRef.get();
        if (activity == null) {
            Logger2.logger.error("Unable to initiate Facebook login. No Activity available.");
            return;
        }

        // The only read permission asked for is email, which handleLoginResult checks.
        List<String> permissions = Arrays.asList("email");
        loginManager.logInWithReadPermissions(activity, permissions);
    }
}
