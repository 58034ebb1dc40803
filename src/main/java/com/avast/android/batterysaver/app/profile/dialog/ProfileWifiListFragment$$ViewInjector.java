package com.avast.android.batterysaver.app.profile.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

/**
 * Binds the fragment's view fields from the inflated layout. findRequiredView fails when a view is
 * absent, so after inject every field is non-null. listView and container are cast to their
 * declared types.
 */
public class ProfileWifiListFragment$$ViewInjector<T extends ProfileWifiListFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131689815, "field 'mProfileLocationWifiProgressBar'");
        target.progressBar = view;
        view = finder.findRequiredView(source, 2131689816, "field 'mProfileLocationWifiListContainer'");
        target.listContainer = view;
        view = finder.findRequiredView(source, 2131689817, "field 'mProfileLocationWifiListView'");
        target.listView = finder.castView(view, 2131689817, "field 'mProfileLocationWifiListView'");
        view = finder.findRequiredView(source, 2131689818, "field 'mProfileLocationWifiErrorContainer'");
        target.errorContainer = view;
        view = finder.findRequiredView(source, 2131689819, "field 'mProfileLocationWifiSettings'");
        target.settingsButton = view;
        view = finder.findRequiredView(source, 2131689814, "field 'mProfileLocationWifiContainer'");
        target.container = finder.castView(view, 2131689814, "field 'mProfileLocationWifiContainer'");
    }

    /**
     * Reached through ButterKnife.reset in onDestroyView. It nulls every field so the fragment no
     * longer holds the destroyed view hierarchy.
     */
    @Override public void reset(T target) {
        target.progressBar = null;
        target.listContainer = null;
        target.listView = null;
        target.errorContainer = null;
        target.settingsButton = null;
        target.container = null;
    }
}
