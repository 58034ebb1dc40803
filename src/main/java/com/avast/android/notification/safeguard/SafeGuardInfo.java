package com.avast.android.notification.safeguard;

import android.os.Parcel;
import android.os.Parcelable;

import com.avast.android.batterysaver.core.BurgerMessages;

/**
 * Describes one notification for safeguard checks and events. countToSafeGuard decides whether
 * showing it can add a timestamp to the limit.
 */
public class SafeGuardInfo implements Parcelable {
    private final BurgerMessages.Source source;
    private final BurgerMessages.Priority priority;
    private final boolean countToSafeGuard;
    private final String campaignId;

    public SafeGuardInfo(BurgerMessages.Source source, BurgerMessages.Priority priority, boolean countToSafeGuard, String campaignId) {
        this.source = source;
        this.priority = priority;
        this.countToSafeGuard = countToSafeGuard;
        this.campaignId = campaignId;
    }

    /**
     * Fields are read in the same order writeToParcel writes them: source, priority, count flag,
     * campaign id.
     */
    protected SafeGuardInfo(Parcel in) {
        source = BurgerMessages.Source.valueOf(in.readInt());
        priority = BurgerMessages.Priority.valueOf(in.readInt());
        countToSafeGuard = in.readByte() != 0;
        campaignId = in.readString();
    }

    public BurgerMessages.Source getSource() {
        return source;
    }

    public BurgerMessages.Priority getPriority() {
        return priority;
    }

    /**
     * Maps the priority level onto the event message priority. A null priority throws
     * NullPointerException at the switch.
     */
    public BurgerMessages.Priority getPriorityMode() {
        BurgerMessages.Priority ret;
        switch (priority) {
            case MUST_BE_DELIVERED:
                ret = BurgerMessages.Priority.MUST_BE_DELIVERED;
                break;
            case OPT_OUT:
                ret = BurgerMessages.Priority.OPT_OUT;
                break;
            case SAFE_GUARD:
                ret = BurgerMessages.Priority.SAFE_GUARD;
                break;
            // Any level not listed above is reported as SAFE_GUARD.
            default:
                // fall back to SAFE_GUARD mode
                ret = BurgerMessages.Priority.SAFE_GUARD;
            }

        return ret;
    }

    public boolean getCountToSafeGuard() {
        return countToSafeGuard;
    }

    public String getCampaignId() {
        return campaignId;
    }

    @Override
    public String toString() {
        return "SafeGuardInfo{" +
                "mNotificationSource=" + source +
                ", mPriority=" + priority +
                ", mCountToSafeGuard=" + countToSafeGuard +
                ", mCampaignId='" + campaignId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the Parcel constructor.
        dest.writeInt(source.getNumber());
        dest.writeInt(priority.getNumber());
        dest.writeInt(countToSafeGuard ? 1 : 0);
        dest.writeString(campaignId);
    }

    public static final Parcelable.Creator<SafeGuardInfo> CREATOR = new Parcelable.Creator<SafeGuardInfo>() {
        @Override
        public SafeGuardInfo createFromParcel(Parcel in) {
            return new SafeGuardInfo(in);
        }

        @Override
        public SafeGuardInfo[] newArray(int size) {
            return new SafeGuardInfo[size];
        }
    };
}
