package com.avast.android.batterysaver.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.Lazy;

import eu.inloop.easygcm.GcmPackageReplacedReceiver;
import eu.inloop.easygcm.NetworkStateReceiver;

import java.util.Set;

import javax.inject.Inject;

/**
 * Configures the push library and switches two receivers off or on depending on
 * settings.isPushInitialized().
 */
public class PushInitializer {

    private final Context context;

    private final BatteryStatsSettings settings;

    private final Lazy<Set<NotificationCenterExtension>> lazyModuleListeners;

    private final ComponentName networkStateComponent;

    private final ComponentName gcmComponent;

    @Inject
    public PushInitializer(Context context, BatteryStatsSettings settings, Lazy<Set<NotificationCenterExtension>> lazyModuleListeners) {
        this.context = context;
        this.settings = settings;
        this.lazyModuleListeners = lazyModuleListeners;

        // Built once, so later enable and disable calls always target the same two receivers.
        this.networkStateComponent = new ComponentName(this.context, NetworkStateReceiver.class);
        this.gcmComponent = new ComponentName(this.context, GcmPackageReplacedReceiver.class);
    }

    /**
     * Device id and profile id are attached as tags 2 and 3 before the module listeners are added
     * and PushManager is initialised.
     */
    public void initialize(boolean fromName) {
        String guid = DeviceIdCache.getDeviceId(context);
        String pid = settings.getProfileId();


        PushConfig.PushRequestBuilder builder = PushConfig.builder()
                .setContext(context)
                .setProductId("YOUR_APP_ID")
                .setPushServerUrl(System.getProperty("push.server.url", "http://push.example"))
                .setClient(FeedbackManager.getInstance().getApi())
                .addAvastId(2, guid)
                .addAvastId(3, pid)
                .setNewInstall(fromName);

        // Calling get() resolves the extension set on first use. Null entries are skipped rather
        // than passed to the builder.
        for (NotificationCenterExtension extension : lazyModuleListeners.get()) {
            if (extension != null) {
                builder.addModuleListener(extension);
                LogTags.PUSH.debug("ModulePushMessageListener '%s' added.", extension.getName());
            }
        }

        // Until push is initialized, both receivers are disabled here. initializeFromActivity is what
        // enables them again.
        if (!settings.isPushInitialized()) {
            setComponentEnabled(networkStateComponent, false);
            setComponentEnabled(gcmComponent, false);
        }

        LogTags.PUSH.debug("AvastPush initialized with Guid: %1$s and ProfileId: %2$s", pid, guid);
        LogTags.PUSH.debug("AvastPush registrationId: |%s|", eu.inloop.easygcm.EasyGcmManager.getRegistrationId(context));

        PushManager.getInstance().init(builder.build());
    }

    private void setComponentEnabled(ComponentName componentName, boolean enable) {
        // DONT_KILL_APP keeps the process running during the change. Enabling restores the
        // manifest default state rather than forcing enabled.
        context.getPackageManager().setComponentEnabledSetting(componentName,
                enable ? PackageManager.COMPONENT_ENABLED_STATE_DEFAULT : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        LogTags.PUSH.debug("%s was %s", componentName.getClassName(), enable ? "enabled" : "disabled");
    }

    /**
     * Until push is initialized, the receivers are re-enabled and it is marked initialized before registration
     * with the activity.
     */
    public void initializeFromActivity(Activity activity){
        if (!settings.isPushInitialized()) {
            setComponentEnabled(networkStateComponent, true);
            setComponentEnabled(gcmComponent, true);
            settings.markPushFullyInitialized();
        }
        LogTags.PUSH.debug("AvastPush initialized from Activity, now the GCM should get registered.");
        PushManager.getInstance().register(activity);
    }

}
