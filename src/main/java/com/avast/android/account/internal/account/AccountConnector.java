package com.avast.android.account.internal.account;

import android.accounts.Account;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.internal.api.ApiFactory;
import com.avast.android.account.internal.identity.BaseAuthenticator;
import com.avast.android.account.internal.identity.EmailAuthenticator;
import com.avast.android.account.internal.identity.FacebookSignIn;
import com.avast.android.account.internal.identity.GoogleSignIn;
import com.avast.android.account.internal.identity.SignInListener;
import com.avast.android.account.internal.identity.SignInState;
import com.avast.android.account.internal.legacy.LegacyAccountBroadcaster;
import com.avast.android.batterysaver.core.AccountConnectListener;
import com.avast.android.batterysaver.core.AccountDisconnectListener;
import com.avast.android.batterysaver.core.AccountInfo;
import com.avast.android.batterysaver.core.AccountListener;
import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.DeviceProto;
import com.avast.android.batterysaver.core.AccountProto;
import com.avast.android.batterysaver.core.IdentityProviderType;
import com.avast.android.batterysaver.core.LegacyDeviceId;
import com.avast.android.batterysaver.core.Logger2;
import com.avast.android.batterysaver.core.StringUtils;
import com.avast.android.batterysaver.core.Ticket;
import com.avast.android.batterysaver.core.TicketRevokeListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RetrofitError;

/**
 * Responsible to process the whole connecting / disconnecting flow and communication with back-end
 * if needed.
 */
@Singleton
public class AccountConnector {

    final AccountConfig accountConfig;
    final ApiFactory accountApi;
    private final Context context;

    private final EmailAuthenticator avastIdentity;
    private final GoogleSignIn googleIdentity;
    private final FacebookSignIn facebookIdentity;
    private final SignInState identityRegistry;

    private final LegacyAccountBroadcaster legacyAccountBridge;
    private final AccountStorage accountStorage;
    private final AccountBroadcaster accountBroadcaster;

    private final List<AccountListener> listeners;

    private IdentityProviderType identityType;
    private List<String> requestedTickets;
    private Bundle pairingParams;

    private String auid;

    /**
     * Receives sign-in outcomes from the authenticator started in pairWithIdentityProvider. Each
     * start call creates a new instance.
     */
    private class IdentityCallback implements SignInListener {
        @Override
        public void onSignIn(BaseAuthenticator identity) {
            // Only a sign-in flow pairs the device through ConnectTask. Otherwise the identity's
            // attributes go straight to listeners with a null account.
            if (identity.isSignInFlow()) {
                new ConnectTask(identity).execute();
            }
            else {
                notifyTicketsReceived(null, identity.getAttributes());
            }
        }

        @Override
        public void onSignInFailed(BaseAuthenticator identity, int errorCode) {
            // Listeners get an account only when the identity already has an email. Otherwise they
            // receive null along with the error code.
            AccountInfo account = identity.getEmail() != null
                ? new AccountInfo(identity.getEmail(), null, identity.getProvider()) : null;
            notifyConnectError(account, errorCode);
        }

        @Override
        public void onAccountInfo(AccountProto.CaptchaInfo accountInfo) {
            // The auid is kept on the connector, but listeners receive the user info id, not the
            // auid.
            auid = accountInfo.getAuid();
            notifyAuidReceived(accountInfo.getId());
        }
    }

    /**
     * Disconnects on the back end, then removes the account locally in finish. Removal happens
     * whether or not the server call or the local lookup succeeded.
     */
    private class DisconnectTask extends BackgroundTask<Void> {
        private final AccountInfo account;
        private final boolean notifyListeners;

        DisconnectTask(AccountInfo account, boolean notifyListeners) {
            this.account = account;
            this.notifyListeners = notifyListeners;
        }

        @Override
        public void doWork() {
            // When no device account matches, there is no server call and no reset, but finish
            // still removes the account.
            Account deviceAccount = accountStorage.findAccount(account);
            if (deviceAccount != null) {
                Logger2.logger.info("Disconnecting starts");
                try {
                    accountApi.getThorApi(accountConfig.getClientSecret())
                        .disconnectDevice(buildDisconnectRequest(deviceAccount));
                } catch (IllegalStateException | RetrofitError e) {
                    Logger2.logger.error(e, "Failed to disconnect device from Avast Account");
                }
                // despite in case of errors, we still want to reset everything to the ground state //
                BaseAuthenticator identity = getIdentityForAccount(deviceAccount);
                // Null when storage has no matching provider type for the account. The reset is
                // then skipped.
                if (identity != null) {
                    Logger2.logger.info("Disconnect finished");
                    identity.reset();
                }
            }
        }

        @Override
        protected void onPostExecute(Void o) {
            finish(o);
        }

        /**
         * Runs after doWork regardless of errors, so the account is removed locally even if the
         * back-end disconnect failed.
         */
        protected void finish(Void o) {
            removeAccount(account, notifyListeners);
        }
    }

    /**
     * Pairs the device with the signed-in identity and stores the account. errorParam stays -1 on
     * success. Otherwise it is 100 for an IllegalStateException (such as a missing pair ticket),
     * 101 for a RetrofitError, and 10 for an identity without an email.
     */
    private class ConnectTask extends BackgroundTask<Void> {
        private final BaseAuthenticator identity;

        private int errorParam = -1;
        private AccountInfo connectedAccount;

        public ConnectTask(BaseAuthenticator identity) {
            this.identity = identity;
        }

        @Override
        public void doWork() {
            Logger2.logger.info("Pairing starts");
            // Each value stays null when the response lacks it, and addAccount receives those
            // nulls.
            String auid = null, ticket = null, vpsTicket = null;
            String teid = null;
            try {
                final DeviceProto.ConnectDeviceResponse response =
                        accountApi.getThorApi(accountConfig.getClientSecret())
                                .connectDevice(buildConnectRequest(identity));
                final Bundle params = identity.getArguments();

                // An auid from the server wins. The "param_auid" argument set by connectWithAuid
                // is only a fallback.
                if (response.hasAuid()) {
                    auid = response.getAuid();
                    Logger2.logger.info("AUID found in server response; " + auid);
                } else if (params != null && params.containsKey("param_auid")) {
                    auid = params.getString("param_auid");
                    Logger2.logger.info("AUID found in connection parameters; " + auid);
                }

                // teid can be present without a ticket. ticket and vpsTicket are read only when
                // ticket info exists.
                if (response.hasPairingInfo()) {
                    final DeviceProto.PairingInfo pairTicket = response.getPairingInfo();
                    teid = pairTicket.getTeid().getValue();
                    if (pairTicket.hasTicketInfo()) {
                        final DeviceProto.TicketInfo ticketInfo = pairTicket.getTicketInfo();
                        ticket = ticketInfo.getTicket().getValue();
                        vpsTicket = ticketInfo.getVpsTicket();
                    }
                }
            } catch (IllegalStateException e) {
                Logger2.logger.error("Failed to connect device to Avast Account; Illegal state");
                errorParam = 100;
                // Returning here leaves connectedAccount null, so finish reports the error with a
                // null account.
                return;
            } catch (RetrofitError e) {
                Logger2.logger.error("Failed to connect device to Avast Account; Network comm error");
                errorParam = 101;
                return;
            }
            // Without an email nothing is stored, even though the server call succeeded. finish
            // then reports code 10.
            if (identity.getEmail() != null) {
                connectedAccount = accountStorage
                    .addAccount(identity.getEmail(), identity.getAccountToken(),
                        identity.getProvider(), auid,
                        teid, ticket, vpsTicket);
            } else {
                errorParam = 10;
            }
        }

        @Override
        protected void onPostExecute(Void o) {
            finish(o);
        }

        protected void finish(Void o) {
            // Listeners hear about tickets before the connected broadcasts are sent.
            if (errorParam == -1) {
                notifyTicketsReceived(connectedAccount, identity.getAttributes());
                accountBroadcaster.broadcastConnected(connectedAccount);
                legacyAccountBridge.broadcastIfSingleAccount(connectedAccount);
            } else {
                // connectedAccount is always null here, because it is set only on the success
                // path.
                notifyConnectError(connectedAccount, errorParam);
            }
        }
    }

    @Inject
    public AccountConnector(Context context, AccountConfig accountConfig, ApiFactory accountApi,
                            EmailAuthenticator avastIdentity, GoogleSignIn googleIdentity,
                            FacebookSignIn facebookIdentity, SignInState identityRegistry,
                            LegacyAccountBroadcaster legacyAccountBridge,
                            AccountStorage accountStorage, AccountBroadcaster accountBroadcaster) {
        this.context = context;
        this.accountConfig = accountConfig;
        this.accountApi = accountApi;
        this.avastIdentity = avastIdentity;
        this.googleIdentity = googleIdentity;
        this.facebookIdentity = facebookIdentity;
        this.identityRegistry = identityRegistry;
        this.legacyAccountBridge = legacyAccountBridge;
        this.accountStorage = accountStorage;
        this.accountBroadcaster = accountBroadcaster;
        this.listeners = new ArrayList<>();
    }

    /**
     * Same emptiness check that connectWithAuid uses before pairing.
     */
    public boolean hasAccounts() {
        return accountStorage.getAccountsByType().size() > 0;
    }

    /**
     * Reports whether a sign-in is in progress, as returned by the sign-in state.
     */
    public boolean hasRegisteredIdentity() {
        return identityRegistry.isSignInInProgress();
    }

    public List<AccountInfo> getAccounts() {
        return accountStorage.getAccounts();
    }

    /**
     * Disconnect specified account on back-end and remove it locally.
     *
     * @param account             Account to disconnect on back-end.
     * @param notifyListeners     Flag handed to the legacy account bridge after removal.
     */
    public void disconnectAccount(AccountInfo account, boolean notifyListeners) {
        // Returns at once; the back-end call runs in DisconnectTask.doWork.
        new DisconnectTask(account, notifyListeners)
            .execute();
    }

    /**
     * Attempt to pair with the default identity provider using the given AUID, unless an account
     * already exists.
     *
     * @param auid user id; nothing happens when null.
     */
    public void connectWithAuid(String auid) {
        // Does nothing when auid is null or any account of this type is already stored.
        if (auid != null && accountStorage.getAccountsByType().size() == 0) {
            // Both keys are read back through identity.getArguments(). ConnectTask uses
            // "param_auid" when the server returns no auid.
            Bundle params = new Bundle();
            params.putBoolean("param_create_account", false);
            params.putString("param_auid", auid);
            pairWithIdentityProvider(IdentityProviderType.AVAST, null, params);
        }
    }

    /**
     * Each call overwrites the type, tickets and arguments recorded from the previous attempt.
     */
    private void pairWithIdentityProvider(IdentityProviderType type, List<String> requestedTickets,
                                          Bundle arguments) throws IllegalStateException
    {
        identityType = type;
        this.requestedTickets = requestedTickets;
        this.pairingParams = arguments;
        Logger2.logger.info("Pairing with identity provider " + type);
        if (requestedTickets == null) {
            Logger2.logger.debug("Requested tickets: NONE");
        } else {
            Logger2.logger.debug("Requested tickets: " + requestedTickets.size() + ", " +
                    StringUtils.join(requestedTickets, ","));
        }
        // Any type other than GOOGLE or FACEBOOK starts avastIdentity.
        getIdentityByType(type)
                .start(new IdentityCallback(), requestedTickets, arguments);
    }

    /**
     * isLegacy is read before removeAccount runs, so the callback gets the value from while the
     * account was still stored.
     */
    private void removeAccount(AccountInfo info, final boolean notifyListeners) {
        final boolean isLegacy = accountStorage.isLegacyShared(info);

        accountStorage.removeAccount(info, new AccountStorage.AccountRemovedListener() {
            @Override
            public void onAccountRemoved(AccountInfo info) {
                AccountConnector.this.onAccountRemoved(info, isLegacy, notifyListeners);
            }
        });
    }

    /**
     * Order is fixed: onDisconnected listeners first, then the local broadcast, then the legacy
     * bridge.
     */
    private void onAccountRemoved(AccountInfo info, boolean isLegacy, boolean notifyListeners) {
        notifyDisconnected(info);
        accountBroadcaster.broadcastDisconnected(info);
        legacyAccountBridge.onConnectionChanged(isLegacy, notifyListeners);
    }

    /**
     * A part token is required. Without one this throws, and ConnectTask reports code 100.
     */
    private DeviceProto.ConnectDeviceRequest buildConnectRequest(BaseAuthenticator identity) throws IllegalStateException {
        if (identity.getPartToken() != null) {
            final String partToken = identity.getPartToken();
            final DeviceProto.DeviceInfo deviceInfo = buildDeviceInfo();
            return DeviceProto.ConnectDeviceRequest.newBuilder()
                .setPairTicket(partToken)
                .setDeviceInfo(deviceInfo)
                .build();
        }
        else {
            throw new IllegalStateException("Missing pair ticket, unable to connect device!");
        }
    }

    private DeviceProto.DeviceInfo buildDeviceInfo() {
        return DeviceProto.DeviceInfo.newBuilder()
                .setPlatform(DeviceProto.Platform.ANDROID)
                .setDeviceId(LegacyDeviceId.getLegacyId(context))
                .setModel(Build.MODEL)
                .build();
    }

    /**
     * Throws for a null account or a null or empty UUID. DisconnectTask logs this, then still
     * resets and removes the account.
     */
    private DeviceProto.DisconnectDeviceRequest buildDisconnectRequest(Account account) throws IllegalStateException {
        String uuid = null;
        if (account != null) {
            uuid = accountStorage.getUuid(account);
        }
        if (TextUtils.isEmpty(uuid)) {
            throw new IllegalStateException("Missing UUID, unable to disconnect device!");
        } else {
            return DeviceProto.DisconnectDeviceRequest.newBuilder()
                    .setUuid(uuid)
                    .build();
        }
    }

    public void addListener(AccountListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(AccountListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Iterates under the listeners lock. Null entries and listeners that do not implement
     * AccountConnectListener are skipped. account may be null.
     */
    private void notifyTicketsReceived(AccountInfo account, List<Ticket> tickets) {
        synchronized (listeners) {
            for (AccountListener listener : listeners) {
                if (listener != null && listener instanceof AccountConnectListener) {
                    ((AccountConnectListener) listener).onTicketsReceived(account, tickets);
                }
            }
        }
    }

    private void notifyConnectError(AccountInfo account, int reason) {
        synchronized (listeners) {
            for (AccountListener listener : listeners) {
                if (listener != null && listener instanceof AccountConnectListener) {
                    ((AccountConnectListener) listener).onConnectError(account, reason);
                }
            }
        }
    }

    private void notifyAuidReceived(String auid) {
        synchronized (listeners) {
            for (AccountListener listener : listeners) {
                if (listener != null && listener instanceof AccountConnectListener) {
                    ((AccountConnectListener) listener).onAuidReceived(auid);
                }
            }
        }
    }

    /**
     * Calls onDisconnected on each AccountDisconnectListener. It runs from onAccountRemoved after
     * local removal.
     */
    private void notifyDisconnected(AccountInfo account) {
        synchronized (listeners) {
            for (AccountListener listener : listeners) {
                if (listener != null && listener instanceof AccountDisconnectListener) {
                    ((AccountDisconnectListener) listener).onDisconnected(account);
                }
            }
        }
    }

    /**
     * RevokeTicketTask calls this when revocation succeeded. It forwards onTicketRevoked to each
     * TicketRevokeListener.
     */
    final void notifyTicketRevoked() {
        synchronized (listeners) {
            for (AccountListener listener : listeners) {
                if (listener != null && listener instanceof TicketRevokeListener) {
                    ((TicketRevokeListener) listener).onTicketRevoked();
                }
            }
        }
    }

    /**
     * RevokeTicketTask calls this when revocation failed. It forwards onTicketRevokeFailed to each
     * TicketRevokeListener.
     */
    final void notifyTicketRevokeFailed() {
        synchronized (listeners) {
            for (AccountListener listener : listeners) {
                if (listener != null && listener instanceof TicketRevokeListener) {
                    ((TicketRevokeListener) listener).onTicketRevokeFailed();
                }
            }
        }
    }

    /**
     * Returns null when storage has no provider type for the account or the type matches none of
     * the three cases.
     */
    private BaseAuthenticator getIdentityForAccount(Account account) {
        IdentityProviderType type = accountStorage.getIdentityProvider(account);
        if (type != null) {
            switch (type) {
                case AVAST: return avastIdentity;
                case GOOGLE: return googleIdentity;
                case FACEBOOK: return facebookIdentity;
            }
        }
        return null;
    }

    /**
     * Never returns null for a non-null type, because every type other than GOOGLE and FACEBOOK
     * maps to avastIdentity.
     */
    private BaseAuthenticator getIdentityByType(IdentityProviderType type) {
        switch (type) {
            case GOOGLE:
                return googleIdentity;
            case FACEBOOK:
                return facebookIdentity;
            case AVAST:
            default:
                return avastIdentity;
        }
    }

}
