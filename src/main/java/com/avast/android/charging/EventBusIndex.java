package com.avast.android.charging;

import com.avast.android.batterysaver.core.EventSubscribersIndex;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;
import com.avast.android.charging.device.battery.BatteryChargeEstimator;
import com.avast.android.charging.event.BatteryChangedEvent;
import com.avast.android.charging.event.BoostShouldStartEvent;
import com.avast.android.charging.event.ChargingEstimateChangedEvent;
import com.avast.android.charging.event.DrainingEstimateChangedEvent;
import com.avast.android.charging.event.GpsEnabledEvent;
import com.avast.android.charging.event.LocationPermissionGrantedEvent;
import com.avast.android.charging.event.PercentageChangedEvent;
import com.avast.android.charging.event.PhoneCallStateChanged;
import com.avast.android.charging.event.PowerConnectedEvent;
import com.avast.android.charging.event.PowerDisconnectedEvent;
import com.avast.android.charging.event.ScreenOffEvent;
import com.avast.android.charging.event.WeatherCardDataUpdatedEvent;
import com.avast.android.charging.weather.WeatherFeedFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Static lookup from subscriber class to its handler methods. Names and event types here must
 * match the handler methods on each class, and a rename on either side is not caught at compile
 * time.
 */
public class EventBusIndex implements EventSubscribersIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // putIndex keys by subscriber class, so a second entry for the same class replaces the
        // first.
        putIndex(new SimpleSubscriberInfo(ChargingManager.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onPowerConnectedEvent", PowerConnectedEvent.class),
                new SubscriberMethodInfo("onPowerDisconnectedEvent", PowerDisconnectedEvent.class),
                new SubscriberMethodInfo("onBatteryChangedEvent", BatteryChangedEvent.class),
                new SubscriberMethodInfo("onScreenOffEvent", ScreenOffEvent.class),
                new SubscriberMethodInfo("onPhoneCallStateChangedEvent", PhoneCallStateChanged.class),
                new SubscriberMethodInfo("onBoostShouldStartEvent", BoostShouldStartEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(ChargingActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onPowerConnected", PowerConnectedEvent.class),
                new SubscriberMethodInfo("onPowerDisconnected", PowerDisconnectedEvent.class),
                new SubscriberMethodInfo("onPercentageChanged", PercentageChangedEvent.class),
                new SubscriberMethodInfo("onChargingEstimateChangedEvent", ChargingEstimateChangedEvent.class),
                new SubscriberMethodInfo("onDrainingEstimateChangedEvent", DrainingEstimateChangedEvent.class),
                new SubscriberMethodInfo("onWeatherCardDataUpdatedEvent", WeatherCardDataUpdatedEvent.class),
        }));

        // Must stay in step with the @Subscribe methods of BatteryChargeEstimator:
        // batteryPercentageChanged, onPowerConnected and onPowerDisconnected.
        putIndex(new SimpleSubscriberInfo(BatteryChargeEstimator.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("batteryPercentageChanged", PercentageChangedEvent.class),
                new SubscriberMethodInfo("onPowerConnected", PowerConnectedEvent.class),
                new SubscriberMethodInfo("onPowerDisconnected", PowerDisconnectedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(WeatherFeedFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onApplicationStartActivity", ApplicationStartActivityEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(ChargingFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onApplicationStartActivity", ApplicationStartActivityEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(DefaultChargingFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLocationPermissionEvent", LocationPermissionGrantedEvent.class),
                new SubscriberMethodInfo("onGpsEnabledEvent", GpsEnabledEvent.class),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Lookup is by exact class, so subclasses of indexed classes and unlisted classes get
        // null.
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}
