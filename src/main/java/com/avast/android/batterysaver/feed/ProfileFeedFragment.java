/*
 * Feed screen for one power profile, chosen by the profile_id argument that createArguments
 * stores. It fills the header with the profile's display name, icon and color, and its menu has an
 * entry that opens the profile's settings. Both the home button and back navigate to the parent
 * with the APPS action. Each time the feed id is reported it sends two view events, and the screen
 * and tracking names come from matching the id against ProfileType names.
 */
package com.avast.android.batterysaver.feed;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.profiles.ProfileActivity;
import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.FeedProfileViewAltEvent;
import com.avast.android.batterysaver.core.FeedProfileViewEvent;
import com.avast.android.batterysaver.core.ProfileProtos;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ProfileFeedFragment extends FeedFragment {

    @Inject
    ProfileRepository mProfileLoaderHelper;

    /**
     * Icon and color resources keyed by ProfileType name for the five known profiles, read-only
     * once the class is loaded; any other id has no entry.
     */
    static Map<String, Integer> profileIconResources;
    static Map<String, Integer> profileColorResources;
    static {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put(ProfileType.WORK.getName(), R.drawable.ic_work);
        map.put(ProfileType.DEFAULT.getName(), R.drawable.ic_smart_bulb);
        map.put(ProfileType.SUPER_SAVING.getName(), R.drawable.ic_emergency);
        map.put(ProfileType.NIGHT.getName(), R.drawable.ic_night);
        map.put(ProfileType.HOME.getName(), R.drawable.ic_home);
        profileIconResources = Collections.unmodifiableMap(map);
    }

    static {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put(ProfileType.WORK.getName(), R.color.profile_work);
        map.put(ProfileType.DEFAULT.getName(), R.color.profile_smart);
        map.put(ProfileType.SUPER_SAVING.getName(), R.color.profile_emergency);
        map.put(ProfileType.NIGHT.getName(), R.color.profile_night);
        map.put(ProfileType.HOME.getName(), R.color.profile_home);
        profileColorResources = Collections.unmodifiableMap(map);
    }

    public static Bundle createArguments(String profileId) {
        Bundle bundle = new Bundle();
        bundle.putString("profile_id", profileId);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar();
    }

    @Override
    protected void inflateHeader(LayoutInflater inflater) {
        String profileId = getProfileId();
        View header = inflater.inflate(R.layout.view_profile_feed_header, null);

        // The profile id also serves as the ProfileType name passed alongside it.
        ProfileProtos.Profile profile = mProfileLoaderHelper.getOrCreateProfile(profileId, ProfileType.fromName(profileId));
        TextView title = (TextView) header.findViewById(R.id.feed_profile_title);
        title.setText(getString(R.string.profile_name_is_active, profile.getDisplayName()));

        ImageView icon = (ImageView) header.findViewById(R.id.feed_profile_icon);
        icon.setImageResource(profileIconResources.get(profileId));
        // SRC_IN keeps only the icon's shape and fills it with the profile's color.
        icon.setColorFilter(ColorResources.getColor(getContext(), profileColorResources.get(profileId)), PorterDuff.Mode.SRC_IN);

        mFeedView.setHeaderView(header);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_profile_feed, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateUp();
                return true;
            case R.id.menu_profile_feed_profile_settings:
                ProfileActivity.start(getActivity(), getProfileId());
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the parent activity intent and navigates up to it with the APPS action set.
     */
    private void navigateUp() {
        Intent upIntent = NavUtils.getParentActivityIntent(getActivity());
        upIntent.setAction("avast.batterysaver.intent.action.APPS");
        NavUtils.navigateUpTo(getActivity(), upIntent);
    }

    /**
     * Back behaves like the home button and may then show the remove-ads interstitial; returning
     * true marks the press as handled.
     */
    @Override
    public boolean handlesBackPress() {
        navigateUp();
        showRemoveAdsIfNeeded();
        return true;
    }

    /**
     * Throws when the argument is absent, so the fragment must be created with createArguments.
     */
    private String getProfileId() {
        Bundle arguments = getArguments();
        String profileId;

        if (arguments != null && arguments.containsKey("profile_id")) {
            profileId = arguments.getString("profile_id");
        } else {
            throw new IllegalStateException("Missing argument: profile_id");
        }

        return profileId;
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    /**
     * Returns null for an id that matches none of the five profile names.
     */
    @Override
    protected String getScreenName() {
        final String profileId = getProfileId();

        if (profileId.equals(ProfileType.NIGHT.getName())) {
            return "feed_night";
        } else if (profileId.equals(ProfileType.SUPER_SAVING.getName())) {
            return "feed_emergency";
        } else if (profileId.equals(ProfileType.WORK.getName())) {
            return "feed_work";
        } else if (profileId.equals(ProfileType.HOME.getName())) {
            return "feed_home";
        } else if (profileId.equals(ProfileType.DEFAULT.getName())) {
            return "feed_smart";
        }
        return null;
    }

    /**
     * Maps profile names to short tracking names, for example ProfileType.NIGHT's name gives
     * night; any other id gives unknown.
     */
    private String getTrackingProfileName(final String profileId) {
        if (profileId.equals(ProfileType.DEFAULT.getName())) {
            return "smart";
        } else if (profileId.equals(ProfileType.SUPER_SAVING.getName())) {
            return "emergency";
        } else if (profileId.equals(ProfileType.NIGHT.getName())) {
            return "night";
        } else if (profileId.equals(ProfileType.WORK.getName())) {
            return "work";
        } else if (profileId.equals(ProfileType.HOME.getName())) {
            return "home";
        }
        return "unknown";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile_feed;
    }

    @Override
    protected String getFeedTag() {
        return "alertProfile";
    }

    /**
     * Called by setupFeedView after each load that yields data. The second event is also passed to
     * mFacebookAppEventsLoggerClient.
     */
    @Override
    protected void onFeedIdChanged(String feedId) {
        mTracker.trackEvent(new FeedProfileViewAltEvent(getTrackingProfileName(getProfileId())));
        mTracker.trackEvent(new FeedProfileViewEvent(feedId), mFacebookAppEventsLoggerClient);
    }
}
