package com.avast.android.charging;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.SwipeDismissBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.avast.android.batterysaver.core.StatusBarUtils;
import com.avast.android.charging.device.battery.BatteryChargeEstimator;
import com.avast.android.charging.device.battery.BatteryInfo;
import com.avast.android.charging.event.ChargingEstimateChangedEvent;
import com.avast.android.charging.event.DrainingEstimateChangedEvent;
import com.avast.android.charging.event.GpsEnabledEvent;
import com.avast.android.charging.event.LocationPermissionGrantedEvent;
import com.avast.android.charging.event.PercentageChangedEvent;
import com.avast.android.charging.event.PowerConnectedEvent;
import com.avast.android.charging.event.PowerDisconnectedEvent;
import com.avast.android.charging.event.WeatherCardDataUpdatedEvent;
import com.avast.android.charging.internal.dagger.ComponentHolder;
import com.avast.android.charging.logging.Alfs;
import com.avast.android.charging.settings.Settings;
import com.avast.android.charging.tracking.BurgerTracker;
import com.avast.android.charging.util.BatteryUtils;
import com.avast.android.charging.util.DisplayUtils;
import com.avast.android.charging.weather.WeatherFeedActivity;
import com.avast.android.weather.cards.WeatherCardAction;
import com.avast.android.weather.utils.LocationSettings;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Hosts ChargingFragment and feeds it battery state and weather card clicks.
 */
public class ChargingActivity extends AppCompatActivity {

    public static final int WEATHER_CARD_GPS_REQUEST_CODE = 1;

    @Inject
    EventBus mBus;

    @Inject
    ChargingConfig mConfig;

    @Inject
    BatteryChargeEstimator mEstimator;

    @Inject
    BurgerTracker mBurgerTracker;

    @Inject
    Settings mSettings;

    private ChargingFragment mFragment;

    private BroadcastReceiver mReceiver;

    private String mTemperatureAndPlace;

    private String mDescription;

    private int mIconResource;

    /**
     * Both startActivity overloads hand the launch to the fragment instead of starting it here.
     * They rely on mFragment, which is set only in onCreate.
     */
    @Override
    public void startActivity(Intent intent) {
        Alfs.CHARGING.debug("[ChargingActivity] startActivity: intent = " + intent);
        mFragment.onStartActivity(intent, null);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        Alfs.CHARGING.debug("[ChargingActivity] startActivity: intent = " + intent + ", options = " + options);
        mFragment.onStartActivity(intent, options);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        setupStatusBar();

        if (!DisplayUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Injection has to precede getChargingInfo and mBus.register, which use injected fields.
        ComponentHolder.getLibraryComponent().inject(this);

        setContentView(R.layout.activity_charging);

        registerWeatherBroadcast();

        // The fragment is declared in activity_charging, so it can only be found after
        // setContentView.
        mFragment = (ChargingFragment) getSupportFragmentManager().findFragmentById(R.id.charging_fragment);

        ChargingInfo chargingInfo = getChargingInfo(BatteryUtils.getBatteryInfo(this));

        // Pushes the current state once so the screen is filled before any bus event. Registering
        // on the bus only afterwards keeps events out until this initial state is set.
        mFragment.onStateChanged(chargingInfo);
        mFragment.onLevelChanged(chargingInfo);
        mFragment.onChargingEstimateChanged(chargingInfo);
        mFragment.onDrainingEstimateChanged(chargingInfo);

        mBus.register(this);

        initSwipeDismiss();

        // Scales the level by 100 and truncates, so a level of 0.579 is tracked as 57.
        mBurgerTracker.trackActivationEvent((int) (chargingInfo.getLevel() * 100));
    }

    private void setupStatusBar() {
        StatusBarUtils.setTranslucentStatusKitKat(getWindow());
        StatusBarUtils.setTranslucentStatus(getWindow());
        StatusBarUtils.setStatusBarColor(this, R.color.bg_status_bar_translucent_black);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mBus.post(new LocationPermissionGrantedEvent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the GPS request started with WEATHER_CARD_GPS_REQUEST_CODE is forwarded, and only
        // when it returns RESULT_OK.
        if (requestCode == WEATHER_CARD_GPS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mBus.post(new GpsEnabledEvent());
        }
    }

    private void registerWeatherBroadcast() {
        IntentFilter filter = new IntentFilter();
        // These three actions are the only ones handleCardClick acts on. An action added here also
        // needs a branch there.
        filter.addAction(WeatherCardAction.REQUEST_PRECISE_LOCATION.getIntentValue());
        filter.addAction(WeatherCardAction.REQUEST_ENABLE_GPS.getIntentValue());
        filter.addAction(WeatherCardAction.OPEN_DETAIL.getIntentValue());

        // Going through the cached getter keeps this the same instance that onDestroy unregisters.
        registerReceiver(getClickReceiver(), filter);
    }

    private void initSwipeDismiss() {
        final View decorView = findViewById(R.id.charging_fragment_container);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) decorView.getLayoutParams();
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.setSwipeDirection(0);
        behavior.setStartAlphaSwipeDistance(0.1f);
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                // overridePendingTransition right after finish drops the exit animation, since the
                // view has already been swiped away.
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onDragStateChanged(int state) {

            }
        });

        params.setBehavior(behavior);
    }

    @Override
    protected void onDestroy() {
        // Every destroy marks the welcome card dismissed, however the screen was closed.
        mSettings.setWelcomeCardDismissed(true);

        // mReceiver was created and registered in onCreate, so it is set here.
        unregisterReceiver(mReceiver);
        mBus.unregister(this);
        super.onDestroy();
    }

    private ChargingInfo getChargingInfo(BatteryInfo batteryInfo) {
        return new ChargingInfo(BatteryUtils.isChargerConnected(batteryInfo),
            batteryInfo.getPercentage(),
            mEstimator.getTimeUntilBatteryFull(),
            mEstimator.getTimeUntilBatteryEmpty());
    }

    private ChargingInfo getChargingInfoWithChargingEstimate(BatteryInfo batteryInfo, Long chargingRemainingTime) {
        return new ChargingInfo(BatteryUtils.isChargerConnected(batteryInfo),
            batteryInfo.getPercentage(),
            chargingRemainingTime,
            mEstimator.getTimeUntilBatteryFull());
    }

    private ChargingInfo getChargingInfoWithDrainingEstimate(BatteryInfo batteryInfo, Long drainingRemainingTime) {
        return new ChargingInfo(BatteryUtils.isChargerConnected(batteryInfo),
            batteryInfo.getPercentage(),
            mEstimator.getTimeUntilBatteryEmpty(),
            drainingRemainingTime);
    }

    /**
     * Creates the receiver once and reuses it, so register and unregister see the same object.
     */
    private BroadcastReceiver getClickReceiver() {
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    WeatherCardAction cardAction = WeatherCardAction.fromString(intent.getAction());

                    // Unknown actions are logged and dropped instead of failing the broadcast.
                    if (cardAction == null) {
                        Alfs.WEATHER.warning("Unknown card action: %s", intent.getAction());
                    } else {
                        handleCardClick(cardAction);
                    }
                }

                private void handleCardClick(WeatherCardAction action) {
                    Activity activity = ChargingActivity.this;

                    if (action == WeatherCardAction.REQUEST_PRECISE_LOCATION) {
                        // Runtime permission requests exist only from Android M, so nothing is
                        // requested on older versions. Request code 0; the result arrives in
                        // onRequestPermissionsResult.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                        }
                    } else if (action == WeatherCardAction.REQUEST_ENABLE_GPS) {
                        // The GPS prompt is not shown while the keyguard is locked or restricted.
                        // The request code links the outcome to onActivityResult.
                        if (!DismissKeyguardActivity.isKeyguardRestrictedOrLocked(activity)) {
                            LocationSettings.requestGpsEnable(activity, WEATHER_CARD_GPS_REQUEST_CODE);
                        }
                    } else if (action == WeatherCardAction.OPEN_DETAIL) {
                        // Details open only after onWeatherCardDataUpdatedEvent has supplied
                        // description and temperature; clicks before that do nothing.
                        if (mTemperatureAndPlace != null && mDescription != null) {
                            TaskStackBuilder stackBuilder = TaskStackBuilder.create(activity);
                            // Places the parents declared for ChargingActivity beneath the weather
                            // feed for back navigation.
                            stackBuilder.addParentStack(ChargingActivity.class);
                            stackBuilder.addNextIntent(WeatherFeedActivity.prepareIntent(activity, mDescription, mTemperatureAndPlace, mIconResource));
                            stackBuilder.startActivities();

                            mSettings.setSkipInitialization(true);
                        }
                    }
                }
            };
        }

        return mReceiver;
    }

    @Subscribe
    public void onPowerConnected(PowerConnectedEvent powerConnectedEvent) {
        mFragment.onStateChanged(getChargingInfo(BatteryUtils.getBatteryInfo(this)));
    }

    @Subscribe
    public void onPowerDisconnected(PowerDisconnectedEvent powerDisconnectedEvent) {
        mFragment.onStateChanged(getChargingInfo(BatteryUtils.getBatteryInfo(this)));
    }

    @Subscribe
    public void onPercentageChanged(PercentageChangedEvent percentageChangedEvent) {
        // Uses the battery info carried by the event instead of reading it again.
        mFragment.onLevelChanged(getChargingInfo(percentageChangedEvent.getBatteryInfo()));
    }

    @Subscribe
    public void onChargingEstimateChangedEvent(ChargingEstimateChangedEvent chargingEstimateChangedEvent) {
        mFragment.onChargingEstimateChanged(getChargingInfoWithChargingEstimate(
            BatteryUtils.getBatteryInfo(this),
            chargingEstimateChangedEvent.getChargingRemainingTime()));
    }

    @Subscribe
    public void onDrainingEstimateChangedEvent(DrainingEstimateChangedEvent drainingEstimateChangedEvent) {
        mFragment.onDrainingEstimateChanged(getChargingInfoWithDrainingEstimate(
            BatteryUtils.getBatteryInfo(this),
            drainingEstimateChangedEvent.getDrainingRemainingTime()));
    }

    @Subscribe
    public void onWeatherCardDataUpdatedEvent(WeatherCardDataUpdatedEvent weatherCardDataUpdateEvent) {
        // Cached for the OPEN_DETAIL click. mIconResource stays 0 until the first update.
        mDescription = weatherCardDataUpdateEvent.getDescription();
        mTemperatureAndPlace = weatherCardDataUpdateEvent.getTemperatureAndPlace();
        mIconResource = weatherCardDataUpdateEvent.getIconResource();
    }
}
