package com.avast.android.batterysaver.snapshot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.profile.BuiltInProfile;
import com.avast.android.batterysaver.core.ProfileProtos;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileTriggerUtils;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.profile.event.NoProfilesLearnedEvent;
import com.avast.android.batterysaver.profile.event.ProfileNotLearnedEvent;
import com.avast.android.batterysaver.core.EventBus;

import javax.inject.Inject;

/**
 * Fired by the profile check alarm. It posts an event for each built-in profile that learning did
 * not mark as learned.
 */
public class ProfileActivationCheckReceiver extends BroadcastReceiver {

    @Inject
    ProfileRepository mProfileLoaderHelper;
    @Inject
    EventBus mBus;
    @Inject
    ProfileActivationCheckAlarmManager mProfileActivationCheckAlarmManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates receivers without Dagger, so fields are injected on first use. A null
        // mBus marks an uninjected instance.
        if (mBus == null) {
            BatterySaverApplication.fromContext(context).getComponent().inject(this);
        }

        // The stored check is cleared first, so restoreAlarm will not re-arm an alarm that has
        // already fired.
        mProfileActivationCheckAlarmManager.cancelAlarm();

        // The intent must carry an action, because a switch on a null String throws
        // NullPointerException. Unknown actions post nothing.
        switch (intent.getAction()) {
            case "com.avast.android.batterysaver.service.ACTION_CHECK_ALL":
                boolean workLearned = isProfileLearned(BuiltInProfile.WORK);
                boolean homeLearned = isProfileLearned(BuiltInProfile.HOME);
                
                // With both unlearned one combined event is posted. With both learned nothing is
                // posted.
                if (!workLearned && !homeLearned) {
                    mBus.post(new NoProfilesLearnedEvent());
                } else if (!workLearned) {
                    mBus.post(new ProfileNotLearnedEvent(BuiltInProfile.WORK.getId()));
                } else if (!homeLearned) {
                    mBus.post(new ProfileNotLearnedEvent(BuiltInProfile.HOME.getId()));
                }
                break;

            case "com.avast.android.batterysaver.service.ACTION_CHECK_HOME":
                // Only home was found, so its failure means nothing was learned.
                if (!isProfileLearned(BuiltInProfile.HOME)) {
                    mBus.post(new NoProfilesLearnedEvent());
                }
                break;

            case "com.avast.android.batterysaver.service.ACTION_CHECK_WORK":
                if (!isProfileLearned(BuiltInProfile.WORK)) {
                    mBus.post(new NoProfilesLearnedEvent());
                }
                break;
        }
    }

    private boolean isProfileLearned(BuiltInProfile builtInProfile) {
        // A learned profile keeps the location or Wi-Fi trigger the learning gave it.
        ProfileProtos.Profile profile = mProfileLoaderHelper.getBuiltInProfile(ProfileType.valueOf(builtInProfile.name()));
        return ProfileTriggerUtils.getActiveTrigger(profile) != ProfileProtos.Profile.TriggerType.NONE;
    }
}
