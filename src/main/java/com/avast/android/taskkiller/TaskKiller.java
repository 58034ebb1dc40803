package com.avast.android.taskkiller;

import android.content.Context;

import com.avast.android.batterysaver.core.TaskKillerLog;
import com.avast.android.taskkiller.internal.dagger.ComponentHolder;
import com.avast.android.taskkiller.internal.dagger.DaggerTaskKillerComponent;
import com.avast.android.taskkiller.internal.dagger.TaskKillerModule;
import com.avast.android.taskkiller.killer.Killer;
import com.avast.android.taskkiller.killer.KillerRegistry;
import com.avast.android.taskkiller.scanner.Scanner;
import com.avast.android.taskkiller.stopper.ForceStopManager;
import com.avast.android.taskkiller.whitelist.WhiteList;
import com.avast.android.taskkiller.whitelist.WhiteListManager;
import com.avast.android.taskkiller.whitelist.WhiteListProvider;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Library entry point. Instances are created only through init, which succeeds once per process.
 */
public class TaskKiller {

    private static TaskKillerConfig config;

    @Inject
    Lazy<Killer> mFastKillerLazy;

    @Inject
    Lazy<KillerRegistry> mKillerLazy;

    @Inject
    Lazy<Scanner> mScannerLazy;

    @Inject
    Lazy<WhiteList> mWhiteListLazy;

    @Inject
    Lazy<WhiteListProvider> mPackageCategories;

    @Inject
    Lazy<ForceStopManager> mStopperLazy;

    private static boolean initialized = false;

    /**
     * Initializes the library and returns a new {@link com.avast.android.taskkiller.TaskKiller} instance.
     *
     * @param context application context for which the library will be initialized.
     * @param config library configuration.
     *
     * @return initialized TaskKiller
     * @throws IllegalStateException if the library is already initialized.
     */
    public static synchronized TaskKiller init(Context context, TaskKillerConfig config) throws IllegalStateException {

        // A second call throws even with a different config. Nothing in this class clears the
        // flag.
        if (initialized) {
            throw new IllegalStateException("TaskKiller is already initialized!");
        }

        // A component that is already set is reused, and then this context and config do not reach
        // the dependency graph.
        if (ComponentHolder.getComponent() == null) {
            ComponentHolder.setComponent(
                    DaggerTaskKillerComponent.builder().setTaskKillerModule(new TaskKillerModule(context, config)).build());
        }

        // config must be non-null. Its mode is posted before the static config is stored.
        TaskKillerLog.postBusEvent(config.getMode());

        TaskKiller.config = config;
        initialized = true;

        return new TaskKiller();
    }

    public static TaskKillerConfig getConfig() {
        return config;
    }

    /**
     * Injection must run before the Lazy fields are read. The cast requires the bound WhiteList to
     * be a WhiteListManager. updateWhiteList is called before init returns.
     */
    private TaskKiller() {

        ComponentHolder.getComponent().injectTaskKiller(this);
        final WhiteListManager whiteListManager = (WhiteListManager) mWhiteListLazy.get();
        whiteListManager.updateWhiteList();
    }

    /**
     * The Lazy caches its first value, so every call returns the same manager.
     */
    public ForceStopManager getStopper() {
        return mStopperLazy.get();
    }
}
