package com.avast.android.batterysaver.core;

import com.avast.android.burger.event.TimedBurgerEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Carries the serialized AppRatingsMessage as blob type 1.
 */
public class AppsWhitelistedEvent extends TimedBurgerEvent {

    /**
     * The one-hour maximum age is passed to the base event.
     */
    private final static long maxAgeMillis = TimeUnit.HOURS.toMillis(1);
    private final static int[] eventIds = new int[]{17, 2, 2};

    /**
     * The builder is kept and read again in toString, so later changes to it show up there.
     */
    private AppRatingsMessage.Builder apps;

    public AppsWhitelistedEvent(AppRatingsMessage.Builder apps, List<AnalyticsProto.AnalyticsEvent2> legacyEvents) {
        super(newBuilder().setEventTypes(eventIds)
                .setBlobType(1)
                .setBlob(apps.build().toByteArray())
                .setTimeMillis(apps.getTimestamp())
                .setCustomParams(FeedBurgerEvent.toCustomParams(legacyEvents)),
                maxAgeMillis);

        this.apps = apps;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (AppRatingsMessage.AppRating app : apps.getApps()) {
            sb.append("\n").append(describeApp(app));
        }

        // The id text must match eventIds. ‱ marks basis points, and LifeAddedTotal is in seconds.
        return "AppsWhitelistedEvent{17.2.2, ConsumedTotal:" + apps.getConsumedTotal() + "\u2031,\nLifeAddedTotal:"
                + apps.getLifeAddedTotal() + " s," + sb.toString() + '}';
    }

    private String describeApp(AppRatingsMessage.AppRating app) {
        return "BatterySaverApp{" +
                "PackageName = " + app.getPackageName() + ", " +
                "BasisPointDrained = " + app.getBasisPointDrained() + ", " +
                "SecondsSaved = " + app.getSecondsSaved() +
                '}';
    }
}
