package com.avast.android.batterysaver.core;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppsWhitelistedEvent extends com.avast.android.burger.event.j {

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
        super(newBuilder().a(eventIds)
                .b(1)
                .a(apps.getTimestamp())
                .b(legacyEvents),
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
