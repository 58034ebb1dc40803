/*
 * Renders the cleanup result feed from an argument bundle it builds itself, with the cleaned byte
 * count as its only fixed key. onCreate writes the cooldown record once per fresh creation and
 * inflateHeader formats the size; the feed tag is always cleanup, whatever the arguments hold.
 */
package com.avast.android.batterysaver.feed;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.cleanup.CleanupCooldown;

import javax.inject.Inject;

/**
 * Feed after a junk cleanup. The header shows the cleaned size; showing it records the cleanup, which
 * starts the cooldown during which the app does not offer another clean.
 */
public class CleanupFeedFragment extends FeedFragment {

    @Inject
    CleanupCooldown mCleaningTracker;

    public static Bundle createArguments(long cleanedBytes, Bundle resultArguments) {
        Bundle args = new Bundle();
        if (resultArguments != null) {
            args.putAll(resultArguments);
        }
        // Written after putAll, so a cleaned_bytes entry in the caller's result arguments is
        // overwritten.
        args.putLong("cleaned_bytes", cleanedBytes);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar();
        // Skipped on recreation from saved state, so rotating the screen does not record the same
        // cleanup twice.
        if (savedInstanceState == null) {
            mCleaningTracker.recordCleanup();
        }
    }

    @Override
    protected void inflateHeader(LayoutInflater inflater) {
        View header = inflater.inflate(R.layout.view_cleanup_feed_header, null);
        TextView title = (TextView) header.findViewById(R.id.feed_cleanup_title);
        // formatShortFileSize chooses the unit from the count, so a few million bytes shows in
        // megabytes; a missing key gives 0.
        String size = Formatter.formatShortFileSize(getContext(), getArguments().getLong("cleaned_bytes"));
        title.setText(getString(R.string.feed_cleanup_cleaned, size));
        mFeedView.setHeaderView(header);
    }

    @Override
    public boolean handlesBackPress() {
        // The remove-ads check runs first, then false reports the back press as not consumed.
        showRemoveAdsIfNeeded();
        return false;
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return "feed_cleanup";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_feed;
    }

    @Override
    protected String getFeedTag() {
        return "cleanup";
    }

    @Override
    protected void onFeedIdChanged(String feedId) {
    }
}
