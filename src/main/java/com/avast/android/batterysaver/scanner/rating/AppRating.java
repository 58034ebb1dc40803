package com.avast.android.batterysaver.scanner.rating;

import com.avast.android.batterysaver.core.AppInfoHolder;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;

/**
 * Natural order is ascending consumption share only. Two ratings with equal shares compare as 0
 * even when equals returns false.
 */
public class AppRating extends AppInfoHolder implements Comparable {

    public enum RatingLevel {
        WARNING, NORMAL
    }

    private AppInfo app;
    private float consumptionShare;
    private float relativeShare;
    private RatingLevel level;
    private boolean lowPriority;
    /**
     * -1 when no drain time could be computed.
     */
    private long timeToDrain;
    /**
     * Whether the user ignores the app; set by the app detail's loader from the ignored apps.
     */
    private boolean ignored;

    public AppRating(AppInfo app, RatingLevel level, float consumptionShare, float relativeShare, boolean lowPriority, long timeToDrain) {
        this.app = app;
        this.level = level;
        this.consumptionShare = consumptionShare;
        this.relativeShare = relativeShare;
        this.lowPriority = lowPriority;
        this.timeToDrain = timeToDrain;
    }

    @Override
    public int compareTo(Object another) {
        return compareConsumption((AppRating) another);
    }

    public int compareConsumption(AppRating rating) {
        return Float.compare(consumptionShare, rating.consumptionShare);
    }

    @Override
    public AppInfo getAppInfo() {
        return app;
    }

    public RatingLevel getLevel() {
        return level;
    }

    public float getConsumptionShare() {
        return consumptionShare;
    }

    public String getConsumptionPercentText() {
        String consumptionText;
        // Floors to a whole percent: 0.257 gives "25%". Anything below 0.01, including zero or
        // negative shares, gives "< 1%".
        int percent = (int) Math.floor(getConsumptionShare() * 100f);
        if (percent <= 0) {
            consumptionText = "< 1%";
        } else {
            consumptionText = String.valueOf(percent + "%");
        }
        return consumptionText;
    }

    public float getRelativeShare() {
        return relativeShare;
    }

    public boolean isLowPriority() {
        return lowPriority;
    }

    public long getTimeToDrain() {
        return timeToDrain;
    }

    public void setTimeToDrain(long timeToDrain) {
        this.timeToDrain = timeToDrain;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppRating rating = (AppRating) o;

        if (level != null ? !level.equals(rating.getLevel()) : rating.getLevel() != null)
            return false;
        if (app != null ? !app.equals(rating.getAppInfo()) : rating.getAppInfo() != null)
            return false;
        if (Float.compare(consumptionShare, rating.getConsumptionShare()) != 0) return false;
        if (Float.compare(relativeShare, rating.getRelativeShare()) != 0) return false;
        if (lowPriority != rating.isLowPriority()) return false;
        if (timeToDrain != rating.getTimeToDrain()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Shares are rounded to hundredths here while equals compares them exactly. Equal objects
        // still hash alike, because identical floats round identically.
        int result = Math.round(consumptionShare * 100f);
        result = 31 * result + Math.round(relativeShare * 100f);
        result = 31 * result + (lowPriority ? 1 : 0);
        result = 31 * result + (level != null ? level.hashCode() : 0);
        result = 31 * result + (app != null ? app.hashCode() : 0);
        result = 31 * result + (Long.valueOf(timeToDrain).hashCode());
        return result;
    }

    @Override
    public String toString() {
        return app.getPackageName();
    }
}
