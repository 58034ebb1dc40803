package com.avast.android.account.internal.identity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.internal.api.ApiFactory;
import com.avast.android.account.internal.api.IdApi;
import com.avast.android.batterysaver.core.AccountProto;
import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.ErrorMapper;
import com.avast.android.batterysaver.core.IdentityProviderType;
import com.avast.android.batterysaver.core.Logger2;
import com.avast.android.vaar.retrofit.client.VaarException;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RetrofitError;

// Dagger
@Singleton
public class EmailAuthenticator extends BaseAuthenticator {

    /**
     * Same object as the base class's private account field, kept so that signUp can read the
     * client id.
     */
    private final AccountConfig accountManager2;

    private String password;
    private String captchaAnswer;
    private String captchaId;
    private String auid;

    @Inject
    public EmailAuthenticator(Context context, SignInState dialogController, AccountConfig account, ApiFactory apiFactory) {
        super(context, dialogController, account, apiFactory);
        accountManager2 = account;
    }

    /**
     * super.start runs first. It begins the sign-in on the shared state and may throw
     * IllegalStateException before anything here runs.
     */
    @Override
    public void start(SignInListener listener, List<String> authParts, Bundle arguments) throws IllegalStateException {
        super.start(listener, authParts, arguments);

        if (arguments == null) {
            throw new IllegalStateException("Missing authorization parameters e-mail and/or password!");
        }

        // An absent or false param_create_account means sign-in.
        final boolean createAccount = arguments.getBoolean("param_create_account", false);
        if (createAccount) {
            setState(AuthState.SIGN_UP);
        } else {
            setState(AuthState.SIGN_IN);
        }

        // Missing keys leave these fields null; buildCredentials and getCaptchaCredentials check
        // for that.
        email = arguments.getString("param_email");
        password = arguments.getString("param_password");
        captchaAnswer = arguments.getString("param_captcha_answer");
        captchaId = arguments.getString("param_captcha_id");
        auid = arguments.getString("param_auid");

        // State and fields must be set before the task starts, since the task reads them.
        new LoginTask().execute();
    }

    @Override
    public void reset() {
        // super.reset drops the listener and sets SIGN_OUT. So finish(-1) clears the tokens and
        // ends the sign-in without notifying anyone.
        super.reset();
        email = null;
        password = null;
        captchaAnswer = null;
        captchaId = null;

        finish(-1);
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public IdentityProviderType getProvider() {
        return IdentityProviderType.AVAST;
    }

    @Override
    public boolean isSignInFlow() {
        // True for SIGN_IN, for SIGN_OUT, and for the null state that finish leaves.
        return getState() != AuthState.SIGN_UP;
    }

    @Override
    public AccountProto.CaptchaCredentials getCaptchaCredentials() {
        // Both id and answer are required; if either is missing, no captcha is sent.
        return captchaId != null && captchaAnswer != null ? AccountProto.CaptchaCredentials.newBuilder()
                .setAnswer(captchaAnswer)
                .setId(captchaId)
                .build() : null;
    }

    @Override
    com.google.protobuf.MessageLite buildCredentials() {
        com.google.protobuf.MessageLite credentials = null;
        // auid takes precedence over e-mail and password, and never asks the server to create an
        // account.
        if (!TextUtils.isEmpty(auid)) {
            credentials = AccountProto.AuidCredentials.newBuilder()
                    .setAuid(auid)
                    .setAutoCreate(false)
                    .build();
        } else if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            credentials = AccountProto.EmailCredentials.newBuilder().setEmail(email).setPassword(password).build();
        } else {
            // null makes buildLoginRequest throw, which signIn reports as 10.
            Logger2.logger.debug("Unable to build Email Credentials to log in Examplesoft Account.");
        }
        return credentials;
    }

    /**
     * Returns -1 on success, 13 for a failure without a VaarException, and the mapped code
     * otherwise. A captcha challenge is thrown instead.
     */
    int signUp() throws CaptchaRequiredException {
        final IdApi api = getApiFactory().getIdApi(accountManager2.getClientId());

        final AccountProto.CreateAccountRequest.Builder request = AccountProto.CreateAccountRequest.newBuilder();
        // The locale is sent as Locale.toString, for example "en_US".
        request.setUserInfo(AccountProto.UserInfo.newBuilder().setEmail(email).setPassword(password)
                .setLocale(Locale.getDefault().toString()).build());

        final AccountProto.CaptchaCredentials captchaCredentials = getCaptchaCredentials();
        if (captchaCredentials != null) {
            request.setCaptchaCredentials(captchaCredentials);
        }

        try {
            api.createAccount(request.build());
        } catch (final RetrofitError e) {
            Logger2.logger.debug("Failed to sign up.");

            if (e.getCause() == null || !(e.getCause() instanceof VaarException)) {
                return 13;
            }

            final VaarException ve = (VaarException) e.getCause();
            final int errorCode = ErrorMapper.mapSignUpError(ve.getStatusCode());
            // Throws CaptchaRequiredException for captcha codes. If the body cannot be parsed, the
            // code is returned instead.
            handleError(errorCode, ve);

            return errorCode;
        }
        Logger2.logger.info("Account created");
        return -1;
    }

    /**
     * Runs one sign-up or sign-in attempt and reports the outcome through finish or
     * finishWithCaptcha.
     */
    private class LoginTask extends BackgroundTask<Void> {

        AccountProto.CaptchaInfo captcha;
        int result;

        @Override
        protected void onPostExecute(Void aVoid) {
            deliverResult(aVoid);
        }

        @Override
        public void doWork() {
            try {
                if (getState() == AuthState.SIGN_UP) {
                    result = signUp();
                } else if (getState() == AuthState.SIGN_IN) {
                    result = signIn();
                } else {
                    // Any other state, including SIGN_OUT or null after reset, yields 1000.
                    result = 1000;
                }
            } catch (CaptchaRequiredException e) {
                // 303 is what routes deliverResult to the captcha path.
                result = 303;
                captcha = e.getCaptchaInfo();
            }
        }

        protected void deliverResult(Void data) {
            if (result == 303) {
                finishWithCaptcha(captcha);
            } else {
                finish(result);
            }
        }
    }
}
