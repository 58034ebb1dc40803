package com.avast.android.account;

import android.content.Context;

import com.avast.android.account.internal.account.AccountChangedReceiver;
import com.avast.android.account.internal.account.AccountConnector;
import com.avast.android.account.internal.dagger.AccountInjector;
import com.avast.android.account.internal.dagger.AvastAccountComponentHolder;
import com.avast.android.account.internal.dagger.AvastAccountModule;
import com.avast.android.account.internal.dagger.DaggerAccountComponent;
import com.avast.android.account.internal.identity.GoogleSignIn;
import com.avast.android.batterysaver.core.AccountInfo;
import com.avast.android.batterysaver.core.AccountState;
import com.avast.android.batterysaver.core.ComponentEnabler;

import java.util.List;

import javax.inject.Inject;

/**
 * A manager class taking care of Avast account management within your application. Generally this
 * is a singleton class, which you access using getInstance() call.
 */
public class AvastAccountManager {

    /**
     * Singleton instance.
     */
    private static volatile AvastAccountManager instance;

    /**
     * The context for app access.
     */
    @Inject Context mContext;

    /**
     * The Avast Account state.
     */
    @Inject AccountState mState;

    /**
     * The connection manager.
     */
    @Inject AccountConnector mConnectionManager;

    @Inject
    GoogleSignIn mGoogleIdentityProvider;

    /**
     * Get the AvastAccountManager instance (creates one if it doesn't exist yet).
     *
     * @return an instance of this class
     */
    public static AvastAccountManager getInstance() {
        // Double-checked locking. The volatile field makes the instance created inside the
        // synchronized block visible to threads that skip the lock.
        if (instance == null) {
            synchronized (AvastAccountManager.class) {
                if (instance == null) {
                    // The new instance has no injected fields until initialize() runs.
                    instance = new AvastAccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * Initializes the AvastAccountManager from the given config.
     *
     * @param config the config object with all mandatory arguments initialized
     */
    public synchronized void initialize(AccountConfig config) {

        // Injection must come first, because mContext, mState and mConnectionManager are null
        // until it runs.
        initDagger(config);

        // The receiver is enabled only when a logger is configured; otherwise account change
        // broadcasts are not delivered to it.
        ComponentEnabler.setEnabled(mContext, AccountChangedReceiver.class, config.getLogger() != null);

        if (mState.isEnabled()) {
            // Create connection
            mConnectionManager.connectWithAuid(config.getEndpoint());
            // Seeds the state with the current accounts, so the receiver's later diff starts from
            // this list.
            mState.setAccounts(mConnectionManager.getAccounts());
            mState.sync();
        }
    }

    public List<AccountInfo> getAccounts() {

        // Check initialization
        checkInitialized();

        // Reads from the connector, not from mState.
        return mConnectionManager.getAccounts();
    }

    private void initDagger(AccountConfig config) {
        AvastAccountModule module = new AvastAccountModule(config);
        AccountInjector injector = DaggerAccountComponent.builder()
                .setModule(module)
                .build();

        injector.injectAvastAccountManager(this);

        // Published only after this manager is injected. SocialActivityDelegate and
        // AccountChangedReceiver read this component, and a later initialize() replaces it.
        AvastAccountComponentHolder.setComponent(injector);
    }

    private void checkInitialized() throws RuntimeException {

        // mConnectionManager is set only by injection, so null means initialize() has not run yet.
        if (mConnectionManager == null) {
            throw new RuntimeException("You forgot to call method onApplicationInit()!");
        }
    }
}
