package com.avast.android.batterysaver.app.profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.R;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.widget.dialog.DashboardDialog;
import com.avast.android.batterysaver.widget.dialog.DashboardDialogContainer;
import com.avast.android.batterysaver.widget.dialog.DashboardDialogHelper;
import com.avast.android.dagger.HasComponent;

/**
 * Hosts a ProfileFragment for one profile, identified by the "arg_profile_id" extra, and shows
 * dashboard dialogs through DashboardDialogHelper.
 */
public class ProfileActivity extends SinglePaneActivity implements DashboardDialogContainer, HasComponent {

    private DashboardDialogHelper dialogHelper;

    private ProfileActivityComponent component;

    private String profileId;

    @Override
    public Object getComponentObject() {
        return getComponent();
    }

    /**
     * invokedFrom is optional. When it is null, no extra is written, and createFragment and finish
     * then read 0, the default of getInt.
     */
    public static void start(Activity activity, String profileId, ProfileFragment.InvokedFrom invokedFrom) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra("arg_profile_id", profileId);
        if (invokedFrom != null) {
            intent.putExtra("arg_invoked_from", invokedFrom.getValue());
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fails fast when the id extra is absent. A key that is present with a null value still
        // passes this check.
        if (getIntent().getExtras() == null || !getIntent().getExtras().containsKey("arg_profile_id")) {
            throw new IllegalStateException("Profile id missing in extras.");
        }

        // profileId is set before super.onCreate, so any work done there already sees it.
        profileId = getIntent().getStringExtra("arg_profile_id");
        super.onCreate(savedInstanceState);

        dialogHelper = new DashboardDialogHelper(this);
        applyActionBarMargin();
    }

    /**
     * Assumes the action bar container exists and uses MarginLayoutParams. Otherwise the cast or
     * getLayoutParams fails.
     */
    private void applyActionBarMargin() {
        // fix margin
        View container = getActionBarContainer();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        layoutParams.rightMargin = getResources().getDimensionPixelSize(2131296419);
        container.requestLayout();
    }

    private View getActionBarContainer() {
        return findViewById(R.id.action_bar_container);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves every menu item, including home, unhandled here and lets normal
        // menu processing continue.
        return false;
    }

    @Override
    protected void injectDependencies() {
        component = DaggerProfileActivityComponent.builder()
                .setAppComponent(BatterySaverApplication.from(this).getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    protected Fragment createFragment() {
        Bundle args = new Bundle();
        args.putString("arg_profile_id", profileId);
        // A missing "arg_invoked_from" extra becomes 0 here.
        args.putInt("arg_invoked_from", getIntent().getExtras().getInt("arg_invoked_from"));

        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every finish, back navigation included, sets RESULT_OK and echoes the invoked-from value, so
     * the caller can tell where the screen was opened from.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("arg_invoked_from", getIntent().getExtras().getInt("arg_invoked_from"));
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void showDialog(DashboardDialog dialog, String tag, boolean allowStateLoss) {
        dialogHelper.showDialog(dialog, tag, allowStateLoss);
    }

    @Override
    public void hideDialog(String tag) {
        dialogHelper.hideDialog(tag);
    }

    @Override
    protected String getTrackingScreenName() {
        // The profile id is part of the tracked screen name. For example, id "abc" gives
        // "profile_editation/abc".
        return "profile_editation/" + profileId;
    }

    public ProfileActivityComponent getComponent() {
        return component;
    }
}
