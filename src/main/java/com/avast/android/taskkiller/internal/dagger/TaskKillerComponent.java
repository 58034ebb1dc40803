package com.avast.android.taskkiller.internal.dagger;

import com.avast.android.taskkiller.TaskKiller;
import com.avast.android.taskkiller.db.DbModule;
import com.avast.android.taskkiller.killer.KillerModule;
import com.avast.android.taskkiller.scanner.ScannerModule;
import com.avast.android.taskkiller.settings.SettingsModule;
import com.avast.android.taskkiller.stopper.ForceStopTask;
import com.avast.android.taskkiller.stopper.ForceStopTaskRootActivity;
import com.avast.android.taskkiller.stopper.StopperModule;
import com.avast.android.taskkiller.whitelist.WhiteListModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton bindings live as long as this component. ComponentHolder keeps the component for the
 * whole process.
 */
@Singleton
@Component(modules = {TaskKillerModule.class, DbModule.class, SettingsModule.class, ScannerModule.class, WhiteListModule.class,
        KillerModule.class, StopperModule.class})
public interface TaskKillerComponent {
    void injectTaskKiller(TaskKiller taskKiller);
    void injectForceStopActivity(ForceStopTaskRootActivity activity);

    // Returns ForceStopTask, not the ForceStopManager that TaskKiller.getStopper exposes. Each
    // call creates a new task.
    ForceStopTask getStopper();
}
