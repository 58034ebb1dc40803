package com.avast.android.batterysaver.ffl2;

import android.content.Context;
import android.os.AsyncTask;

import com.avast.android.batterysaver.core.DefaultClient;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.FeedbackConfig;
import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.eula.EulaAcceptedEvent;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.ffl2.account.AccountTypeConflictException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Lazily configures the shared FeedbackManager instance. Accounts are required only when the EULA
 * was already accepted at first use; otherwise the service is enabled later by onEulaAccepted.
 */
@Singleton
public class Ffl2ServiceProvider {

    private final FeedbackManager service;

    private final Context context;

    private final Settings2 settings;

    private final EventBus eventBus;

    private boolean clientReady;

    private final OkHttpClient httpClient;

    @Inject
    public Ffl2ServiceProvider(Context context,
                               Settings2 settings,
                               EventBus eventBus,
                               @Named("FEED_OK_HTTP_CLIENT") OkHttpClient httpClient) {
        this.context = context;
        this.settings = settings;
        this.eventBus = eventBus;
        this.httpClient = httpClient;

        service = FeedbackManager.getInstance();

    }

    /**
     * Reads the EULA state once, at first use. An AccountTypeConflictException is rethrown
     * unchecked, so getService() fails instead of returning an unconfigured service.
     */
    private synchronized void initService() {
        boolean enabled = settings.isEulaAccepted();

        try {
            FeedbackConfig feedbackConfig = FeedbackConfig.builder()
                    .setContext(context)
                    .setClient(new DefaultClient(httpClient))
                    .setAccountName("CERT_FINGERPRINT_PLACEHOLDER")
                    .setAccountType("auth.feedback.example")
                    .setAccountsRequired(enabled)
                    .build();
            service.applicationInit(feedbackConfig);
        } catch (AccountTypeConflictException e) {
            throw new RuntimeException(e);
        }

        // Wait for the EULA acceptance before enabling the service
        if (!enabled) {
            // The provider subscribes only while the EULA is pending, and onEulaAccepted
            // unregisters it after the first event.
            eventBus.register(this);
        }

        // This is set only after applicationInit returns, so a failed init leaves it false and
        // the next getService() call tries again.
        clientReady = true;
    }

    /**
     * Synchronized so that concurrent first callers initialise only once.
     */
    synchronized FeedbackManager getService() {
        if (!clientReady) {
            initService();
        }
        return service;
    }

    @Subscribe
    public synchronized void onEulaAccepted(EulaAcceptedEvent event) {
        // Enabling runs on a pool thread. The runnable's getService() locks this provider, so it
        // waits until this method has unregistered and returned.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                getService().enable();
            }
        });
        eventBus.unregister(this);
    }

}
