package com.avast.android.batterysaver.app.profiles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.batterysaver.base.BackHandler;
import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.profile.ProfileType;

/**
 * Activity showing the settings of a single profile.
 */
public class ProfileActivity extends SinglePaneActivity {

    private String profileId;

    public static void start(Context context, String profileId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("arg_profile_id", profileId);

        // add intent flag when context is not instance of activity
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSupportsPermissionsRequests();

        Intent intent = getIntent();
        String action = null;

        // An action launch maps to a fixed profile. An unknown action leaves profileId null and
        // does not throw.
        if (intent.getAction() != null) {
            action = intent.getAction();

            switch (action) {
                case "avast.batterysaver.intent.action.PROFILE_WORK_SETTINGS":
                    profileId = ProfileType.WORK.getName();
                    break;
                case "avast.batterysaver.intent.action.PROFILE_HOME_SETTINGS":
                    profileId = ProfileType.HOME.getName();
                    break;
                case "avast.batterysaver.intent.action.PROFILE_SMART_SETTINGS":
                    profileId = ProfileType.DEFAULT.getName();
                    break;
                case "avast.batterysaver.intent.action.PROFILE_NIGHT_SETTINGS":
                    profileId = ProfileType.NIGHT.getName();
                    break;
                case "avast.batterysaver.intent.action.PROFILE_EMERGENCY_SETTINGS":
                    profileId = ProfileType.SUPER_SAVING.getName();
                    break;
                default:
                    break;
            }

        } else {
            // Without an action, the profile id extra is mandatory and its absence fails fast.
            if (intent.getExtras() == null || !intent.getExtras().containsKey("arg_profile_id")) {
                throw new IllegalStateException("Profile id missing in extras.");
            }

            profileId = getIntent().getStringExtra("arg_profile_id");
        }

        // profileId is resolved before super.onCreate. Keep this order if the base class builds
        // the fragment there.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        Bundle arguments = new Bundle();
        // Uses the same key as the launch extra, so the fragment reads the id the same way.
        arguments.putString("arg_profile_id", profileId);

        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.setArguments(arguments);

        return profileFragment;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Nested fragment screens are popped one at a time. The activity finishes only when none
        // remain.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            BackHandler handler = getBackHandler();
            if (handler != null) {
                handler.handlesBackPress();
            }

            // The handler's answer is ignored, and the activity finishes either way.
            supportFinishAfterTransition();
        }
    }
}
