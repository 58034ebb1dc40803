package com.avast.android.partner;

import android.text.TextUtils;

import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.PartnerLog;
import com.avast.android.partner.internal.PartnerIdResolver;
import com.avast.android.partner.internal.api.PartnerIdService;
import com.avast.android.partner.internal.dagger.ApiModule;
import com.avast.android.partner.internal.dagger.DaggerPartnerComponent;
import com.avast.android.partner.internal.dagger.PartnerModule;
import com.avast.android.partner.internal.util.Settings;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

/**
 * Singleton that provides the partner ID to registered receivers. Receivers registered before the provider is
 * initialized are queued and notified once it is ready.
 */
public class PartnerIdProvider {

    /**
     * Singleton instance.
     */
    private static volatile PartnerIdProvider instance;

    // to keep the initialization options in one place
    private PartnerConfig config;

    /**
     * List of listeners that need a partner ID but they can't get it because this provider is not initialized properly yet.
     */
    private volatile Set<PartnerIdReceiver> pendingListeners;

    /**
     * Dependencies that need to be set (with {@link #initialize(PartnerConfig)}) call.
     */
    @Inject
    PartnerIdResolver mResolver;
    @Inject
    PartnerIdService mSender;
    @Inject
    Settings mSettings;

    /**
     * Used to synchronize the restore partner ID action (so that only one can be running).
     */
    private final Semaphore restoreSemaphore = new Semaphore(1);

    /**
     * Private constructor, use {@link #getInstance()} to initialize this class.
     */
    private PartnerIdProvider() {
    }

    /**
     * Use this call to get the instance of this class.
     *
     * @return the instance of the provider class
     */
    public static PartnerIdProvider getInstance() {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to threads that skip the lock on the outer check.
        if (instance == null) {
            synchronized (PartnerIdProvider.class) {
                if (instance == null) {
                    instance = new PartnerIdProvider();
                }
            }
        }

        return instance;
    }

    /**
     * Initialize this class with all the prerequisites and then it will be ready to use.
     *
     * @param partnerConfig configuration of this class
     */
    public void initialize(final PartnerConfig partnerConfig) {
        // inject dependencies
        if (!hasDependencies()) {
            // Dependencies are injected only once. A later initialize call replaces config but
            // keeps the services built from the first config.
            injectDependencies(partnerConfig);
        }

        // Set after injection, so isReady, which needs both, turns true only once the services are
        // in place.
        config = partnerConfig;

        // if there were any listeners queued, register them
        if (pendingListeners != null && !pendingListeners.isEmpty()) {
            // Queued receivers are flushed through registerAll, which now sees isReady true and
            // notifies them all in one task. Because the queue is a set, a receiver queued twice
            // is notified once.
            registerAll(pendingListeners);
            // Cleared so the same receivers are not notified again by a later initialize.
            pendingListeners = null;
        }
    }

    /**
     * Injects all the dependencies of this provider.
     *
     * @param partnerConfig includes all dependencies that we need to create the provider class.
     */
    private void injectDependencies(final PartnerConfig partnerConfig) {
        DaggerPartnerComponent.builder()
                .partnerModule(new PartnerModule(partnerConfig))
                .apiModule(new ApiModule())
                .build()
                .injectPartnerIdProvider(this);
    }

    /**
     * Registers a receiver; it is queued if the provider is not ready yet.
     *
     * @param receiver listener that is notified once the partner ID is resolved.
     */
    public void register(final PartnerIdReceiver receiver) {
        // ensure valid initialization, queue the listener for later otherwise
        if (!isReady()) {
            // Not ready: the receiver is only queued and gets no call now; initialize delivers the
            // ID later.
            getPendingListeners().add(receiver);
            return;
        }

        new BackgroundTask() {
            @Override
            public void doWork() {
                // Each register call resolves the ID on its own; registerAll shares one resolution
                // across its receivers.
                applyPartnerId(resolvePartnerId(), receiver);
            }
        }.runTask();
    }

    /**
     * Registers several listeners at once.
     *
     * @param receivers list of listeners that will be notified
     */
    public void registerAll(final Collection<PartnerIdReceiver> receivers) {
        // if no listeners were sent, return
        if (receivers.isEmpty()) {
            // An empty collection neither queues anything nor starts a task.
            return;
        }

        // ensure valid initialization, queue the listener for later otherwise
        if (!isReady()) {
            getPendingListeners().addAll(receivers);
            return;
        }

        new BackgroundTask() {
            @Override
            public void doWork() {
                // resolve partner ID just once for all listeners
                String partnerId = resolvePartnerId();

                for (PartnerIdReceiver receiver : receivers) {
                    applyPartnerId(partnerId, receiver);
                }
            }
        }.runTask();
    }

    /**
     * Applies partner ID to a single {@link PartnerIdReceiver} by calling its {@link PartnerIdReceiver#setPartnerId(String)} method.
     *
     * @param partnerId the partner ID that needs to be set
     * @param receiver  the receiver that will be notified
     */
    void applyPartnerId(final String partnerId, final PartnerIdReceiver receiver) {
        // receivers of type 1 don't get the default partner ID
        if (1 == receiver.getType() && partnerId.equals("avast")) {
            // NO-OP
        } else {
            // Reached for every receiver except a type 1 receiver with the default "avast". That
            // receiver gets no call at all and keeps whatever value it already had.
            receiver.setPartnerId(partnerId);
        }
    }

    /**
     * Resolves the partner ID - retrieves it and perhaps starts restoring it from the backend.
     *
     * @return currently resolved partner ID as described above
     */
    String resolvePartnerId() {
        // if we already have one cached, return it
        String partnerId = mResolver.getStoredPartnerId();
        // A non-empty cached ID returns at once and never starts a restore. Null and "" both count
        // as missing.
        if (!TextUtils.isEmpty(partnerId)) {
            return partnerId;
        }

        // otherwise try the primary source
        partnerId = mResolver.getPartnerId();

        // if we didn't get a valid value, use the fallback
        if (TextUtils.isEmpty(partnerId)) {
            partnerId = mResolver.getPartnerIdFromResources();
        }

        // if we didn't get a valid value from any source, use "avast"
        if (TextUtils.isEmpty(partnerId)) {
            // Order is cached, primary, fallback, then the literal "avast", so the returned ID is
            // never empty.
            partnerId = "avast";
        }

        // nothing more to do if the partner ID was already restored and backed up
        if (mSettings.isRestored() && mSettings.isBackupComplete()) {
            // Restore is skipped only when both flags are set; either flag missing starts one. The
            // caller still gets the locally resolved ID at once without waiting for the server.
            return partnerId;
        }

        restorePartnerId();
        return partnerId;
    }

    /**
     * Restores the partner ID from the server in a background task; only one such task runs at a time.
     */
    private void restorePartnerId() {
        new BackgroundTask() {

            @Override
            public void doWork() {
                // tryAcquire does not wait. If a restore is already running this one exits instead
                // of queueing, so overlapping calls collapse into one.
                if (!restoreSemaphore.tryAcquire()) {
                    PartnerLog.LOGGER.debug("runAsyncTask(): Another async task is running, exiting");
                    return;
                }

                try {

                    // partner ID is already stored
                    if (!TextUtils.isEmpty(mSettings.getPartnerId())) {
                        // Released here because the early return skips the release at the end.
                        restoreSemaphore.release();
                        return;
                    }

                    // try to restore partner ID from the server and if it still needs a backup
                    if (restoreFromBackup()) {
                        // resolve partner ID locally and send it to the server
                        saveResolvedPartnerId();
                    }
                } catch (Throwable e) {
                    // Throwable is caught so the permit below is still released; an escaping
                    // failure would block every later restore.
                    PartnerLog.LOGGER.error(e, "Unable to finish runAsyncTask");
                }

                restoreSemaphore.release();
            }

            /**
             * @return true if the partner ID still needs to be backed up on the server, false otherwise
             */
            private boolean restoreFromBackup() {
                // Starts from the stored flag, so an empty or failed restore falls back to whether
                // a backup was already made.
                boolean backupNeeded = !mSettings.isBackupComplete();
                try {
                    String partnerId = mSender.restorePartnerId();
                    // Request failure: neither flag is marked and nothing is sent, so a later
                    // resolve starts a restore again.
                    if ("!restore_err!".equals(partnerId)) {
                        return false;
                    }
                    if (!TextUtils.isEmpty(partnerId)) {
                        // If storing fails, the IOException skips both marks and backupNeeded
                        // keeps its initial value.
                        savePartnerId(partnerId);
                        if (!mSettings.markBackupComplete()) {
                            PartnerLog.LOGGER.error("Unable to store that backup of partner ID is not needed.");
                        }
                        backupNeeded = false;
                    }
                    // Also reached on a null or empty response: restore counts as done, and
                    // backupNeeded decides whether the local ID is sent.
                    if (!mSettings.markRestored()) {
                        PartnerLog.LOGGER.error("Unable to store that partner ID was restored.");
                    }
                } catch (IOException e) {
                    PartnerLog.LOGGER.error(e, "Unable to restore partner ID");
                }
                return backupNeeded;
            }

            /**
             * Resolves the partner ID, stores it if it came from the fallback, and sends it to the server.
             */
            private void saveResolvedPartnerId() {
                // Same order as resolvePartnerId without the cache. Only a fallback ID is stored
                // locally; a primary ID is only sent.
                String partnerId = mResolver.getPartnerId();
                if (TextUtils.isEmpty(partnerId)) {
                    partnerId = mResolver.getPartnerIdFromResources();
                    if (!TextUtils.isEmpty(partnerId)) {
                        try {
                            savePartnerId(partnerId);
                        } catch (IOException e) {
                            PartnerLog.LOGGER.error(e, "Unable to store partner ID");
                        }
                    } else {
                        // "avast" is sent but never stored.
                        partnerId = "avast";
                    }
                }

                // Sent even when storing the fallback ID failed.
                sendPartnerId(partnerId);
            }
        }.runTask();
    }

    /**
     * Sends partner ID to the server and remembers that it was sent.
     *
     * @param partnerId the partner ID that will be sent.
     */
    private void sendPartnerId(final String partnerId) {
        boolean storeSucceeded = mSender.sendPartnerId(partnerId);
        // The backed-up flag is marked only after a successful send; a failed send leaves it
        // unset.
        if (storeSucceeded) {
            if (!mSettings.markBackupComplete()) {
                PartnerLog.LOGGER.error("Unable to save that Partner ID was stored.");
            }
        }
    }

    /**
     * Stores the partner ID.
     *
     * @param partnerId the resolved partner ID.
     * @throws java.io.IOException if the partner ID couldn't be stored
     */
    private void savePartnerId(final String partnerId) throws IOException {
        if (!mSettings.setPartnerId(partnerId)) {
            // Turns a false return into an exception so callers handle a store failure in their
            // catch blocks.
            throw new IOException("Couldn't save partner ID");
        }
    }

    /**
     * @return true if this provider has all its dependencies injected and can work properly
     */
    private boolean hasDependencies() {
        return mSettings != null && mSender != null && mResolver != null;
    }

    /**
     * @return true if all dependencies have been set and the provider is ready.
     */
    public boolean isReady() {
        // Ready needs both a config and all three injected services.
        return config != null && hasDependencies();
    }


    /**
     * Lazily creates the set using double-checked locking.
     *
     * @return set of {@link PartnerIdReceiver}s that will be notified once this class is initialized.
     */
    private Set<PartnerIdReceiver> getPendingListeners() {
        // Same double-checked locking on a volatile field. The set lives until initialize clears
        // it.
        if (pendingListeners == null) {
            synchronized (this) {
                if (pendingListeners == null) {
                    pendingListeners = new HashSet<PartnerIdReceiver>();
                }
            }
        }
        return pendingListeners;
    }
}
