package com.avast.android.account.internal.identity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.internal.api.ApiFactory;
import com.avast.android.account.internal.api.IdApi;
import com.avast.android.batterysaver.core.AccountProto;
import com.avast.android.batterysaver.core.ErrorMapper;
import com.avast.android.batterysaver.core.IdentityProviderType;
import com.avast.android.batterysaver.core.Logger2;
import com.avast.android.batterysaver.core.Ticket;
import com.avast.android.vaar.retrofit.client.VaarException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Handles one sign-in attempt at a time. start opens it on the shared SignInState; finish or
 * finishWithCaptcha closes it and notifies the listener once.
 */
public abstract class BaseAuthenticator {

    public enum AuthState {SIGN_IN, SIGN_UP, SIGN_OUT}

    private final Context context;
    private final SignInState dialogController;
    private final AccountConfig accountManager;
    private final ApiFactory apiFactory;
    /**
     * Extra partial tokens requested after "PART". Replaced on every start.
     */
    private final List<String> authParts = new ArrayList<>();
    /**
     * Non-PART attributes from successful logins. Only reset clears them, so repeated sign-ins
     * append.
     */
    private final List<Ticket> attributes = new ArrayList<>();
    protected Bundle arguments;
    protected String email;
    private SignInListener listener;
    private AuthState state;
    private String partToken;
    private String accountToken;

    public BaseAuthenticator(Context context, SignInState dialogController, AccountConfig account, ApiFactory accountApi) {
        this.context = context;
        this.dialogController = dialogController;
        accountManager = account;
        apiFactory = accountApi;
    }

    /**
     * prepare runs before any field changes. If beginSignIn throws, the previous listener and
     * parts are kept.
     */
    public void start(SignInListener listener, List<String> authParts, Bundle args) throws IllegalStateException {
        prepare();
        this.listener = listener;
        this.authParts.clear();
        // null means no extra parts.
        if (authParts != null) {
            this.authParts.addAll(authParts);
        }
        arguments = args;
    }

    /**
     * Also begins a sign-in on the shared state; EmailAuthenticator ends it through finish(-1).
     */
    public void reset() throws IllegalStateException {
        prepare();
        listener = null;
        state = AuthState.SIGN_OUT;
        attributes.clear();
    }

    public Bundle getArguments() {
        return arguments;
    }

    public abstract String getEmail();

    public abstract IdentityProviderType getProvider();

    public String getPartToken() {
        return partToken;
    }

    public List<Ticket> getAttributes() {
        return attributes;
    }

    public String getAccountToken() {
        return accountToken;
    }


    //****************** package equivalents *********************

    Context getContext() {
        return context;
    }

    ApiFactory getApiFactory() {
        return apiFactory;
    }

    AuthState getState() {
        return state;
    }

    void setState(AuthState state) {
        this.state = state;
    }

    void prepare() throws IllegalStateException {
        dialogController.beginSignIn();
    }

    /**
     * -1 means success; any other value goes to onSignInFailed. Tokens are dropped only when the
     * state is SIGN_OUT.
     */
    void finish(int errorCode) {
        if (getState() == AuthState.SIGN_OUT) {
            partToken = null;
            accountToken = null;
        }

        // endSignIn runs before the listener, so the sign-in is already closed when the listener
        // is called.
        dialogController.endSignIn();

        if (errorCode == -1) {
            notifySuccess();
        } else {
            notifyError(errorCode);
        }

        // Cleared last. From here getState returns null until the next start or reset.
        state = null;
    }

    /**
     * Unlike finish, this keeps the state and the tokens.
     */
    void finishWithCaptcha(AccountProto.CaptchaInfo captcha) {
        dialogController.endSignIn();
        notifyCaptcha(captcha);
    }


    public boolean isSignInFlow() {
        return true;
    }

    public AccountProto.CaptchaCredentials getCaptchaCredentials() {
        return null;
    }

    /**
     * Builds the login request credentials.
     *
     * @return null if unable to build request.
     */
    abstract com.google.protobuf.MessageLite buildCredentials();

    /**
     * Returns -1 on success, 10 when there are no credentials, 12 for a failure without a
     * VaarException, mapped codes otherwise, and 14 or 16 when a token is missing.
     */
    int signIn() throws CaptchaRequiredException {
        final IdApi api = getApiFactory().getIdApi(accountManager.getClientId());

        final AccountProto.LoginRequest request;

        try {
            request = buildLoginRequest();
        } catch (IllegalStateException e) {
            return 10;
        }

        final AccountProto.LoginResponse response;

        try {
            response = api.loginToAccount(request);
        } catch (final RetrofitError e) {
            Logger2.logger.info("Sign in failed.");
            if (e.getCause() == null || !(e.getCause() instanceof VaarException)) {
                return 12;
            }
            final VaarException ve = (VaarException) e.getCause();
            final int errorCode = ErrorMapper.mapSignInError(ve.getStatusCode());
            handleError(errorCode, ve);
            return errorCode;
        }

        // The tokens are overwritten even if a check below then fails.
        accountToken = response.getIdentity().getToken();
        email = response.getIdentity().getEmail();
        // Cleared so that a part token from an earlier login cannot satisfy the check below.
        partToken = null;

        for (int i = 0; i < response.getAttributesCount(); i++) {
            AccountProto.Attribute attribute = response.getAttributes(i);
            final String key = attribute.getName();

            // The match is case-insensitive. If several PART attributes arrive, the last one wins.
            if ("PART".equalsIgnoreCase(key)) {
                partToken = attribute.getValue();
            } else {
                attributes.add(new Ticket(key, attribute.getValue()));
            }
        }

        int errorCode = -1;
        // A missing part token is reported before a missing account token.
        if (TextUtils.isEmpty(partToken)) {
            errorCode = 14;
        } else if (TextUtils.isEmpty(accountToken)) {
            errorCode = 16;
        } else {
            Logger2.logger.info("Sign in successful.");
        }

        return errorCode;
    }

    /**
     * Only codes 303 and 205 carry a captcha body. If parsing fails, this logs and returns, so the
     * caller still returns the code.
     */
    protected void handleError(int error, VaarException ve) throws CaptchaRequiredException {
        if ((error == 303) || (error == 205)) {
            // The captcha challenge comes in the error response body
            try {
                AccountProto.CaptchaInfo captchaInfoFromResponse = AccountProto.CaptchaInfo.parseFrom(ve
                        .getResponse()
                        .getBody()
                        .in());
                throw new CaptchaRequiredException(captchaInfoFromResponse);
            } catch (IOException e) {
                Logger2.logger.error(e, "Failed to parse captcha response");
            }
        }
    }

    private void notifySuccess() {
        if (listener != null) {
            listener.onSignIn(this);
        }
        // Cleared even when already null, so each listener is notified at most once.
        listener = null;
    }

    private void notifyError(int error) {
        if (listener != null) {
            Logger2.logger.debug("Error code: " + error + " (See all error codes in class ErrorCode.java)");
            listener.onSignInFailed(this, error);
        }
        listener = null;
    }

    private void notifyCaptcha(AccountProto.CaptchaInfo captcha) {
        Logger2.logger.info("Captcha required");

        if (listener != null) {
            listener.onAccountInfo(captcha);
        }
        listener = null;
    }

    /**
     * Builds the log in request.
     *
     * @return a log in request containing credentials and a captcha if available and the list of partial tokens to obtain if needed.
     * @throws java.lang.IllegalStateException if unable to create credentials.
     */
    private AccountProto.LoginRequest buildLoginRequest() throws IllegalStateException {

        final com.google.protobuf.MessageLite credentials = buildCredentials();
        // A null here becomes an IllegalStateException, which signIn turns into 10.
        if (credentials == null) {
            throw new IllegalStateException("Unable to login; Missing credentials");
        }

        final AccountProto.LoginRequest.Builder request = AccountProto.LoginRequest.newBuilder();

        // Login partial tokens
        request.addAllParts(buildAuthParts());

        // Account credentials
        if (credentials instanceof AccountProto.AuidCredentials) {
            request.setAuidCredentials((AccountProto.AuidCredentials) credentials);
        } else if (credentials instanceof AccountProto.EmailCredentials) {
            request.setEmailCredentials((AccountProto.EmailCredentials) credentials);
        } else if (credentials instanceof AccountProto.ProviderCredentials) {
            request.setProviderCredentials((AccountProto.ProviderCredentials) credentials);
        } else if (credentials instanceof AccountProto.TokenCredentials) {
            request.setTokenCredentials((AccountProto.TokenCredentials) credentials);
        }

        // Is there captcha solution?
        final AccountProto.CaptchaCredentials captchaCredentials = getCaptchaCredentials();
        if (captchaCredentials != null) {
            request.setCaptchaCredentials(captchaCredentials);
        }

        return request.build();
    }

    /**
     * Builds the list of partial tokens to return.
     *
     * @return a list of partial tokens to obtain.
     */
    private List<String> buildAuthParts() {
        // Which tokens to return?
        final List<String> parts = new ArrayList<>();

        // We need to obtain a token for the Identity API
        parts.add("PART");

        // Additionally, obtain list of requested additional partial tokens.
        parts.addAll(authParts);

        // Always starts with "PART", which signIn reads into partToken, followed by the start
        // parts unchanged. Duplicates are not removed.
        return parts;
    }
}
