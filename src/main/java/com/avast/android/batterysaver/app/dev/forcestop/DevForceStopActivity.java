package com.avast.android.batterysaver.app.dev.forcestop;

import android.app.ListActivity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.ForceStopException;
import com.avast.android.batterysaver.forcestop.StoppableApp;
import com.avast.android.taskkiller.stopper.ForceStopAvailability;
import com.avast.android.batterysaver.logging.Alfs;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Dev activity for debug purposes.
 */
public class DevForceStopActivity extends ListActivity {

    /**
     * Assigned by DevForceStopActivity_MembersInjector during the inject call in onCreate.
     */
    @Inject
    AutomaticForceStopper mAutomaticForceStopper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BatterySaverApplication.fromContext(this).getComponent().inject(this);

        List<String> packageNames = new ArrayList<String>();
        // Flags 0 requests every installed application with no extra metadata.
        List<ApplicationInfo> installedApps = getPackageManager().getInstalledApplications(0);
        for (ApplicationInfo app : installedApps) {
            // This app and disabled apps are never listed, so they cannot be selected for
            // stopping.
            if (!isOwnPackage(app.packageName) && isAppEnabled(app.packageName)) {
                packageNames.add(app.packageName);
            }
        }

        // Sorted before the adapter is built, so list positions follow alphabetical package order.
        Collections.sort(packageNames);
        setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item_with_checkbox, packageNames));
        // Multiple choice mode is what lets isItemChecked report several selections.
        getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    private boolean isOwnPackage(String packageName) {
        return getPackageName().equals(packageName);
    }

    private boolean isAppEnabled(String packageName) {
        int settingState = getPackageManager().getApplicationEnabledSetting(packageName);

        // DEFAULT counts as enabled. Every disabled state is excluded.
        return settingState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                || settingState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dev_force_stop, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Only these three ids are consumed and return true. Any other item goes to the
        // superclass.
        if (i != R.id.menu_force_stop_check_all && i != R.id.menu_force_stop_uncheck_all && i != R.id.menu_force_stop_stop_selected) {

            return super.onOptionsItemSelected(item);
        } else {
            switch (item.getItemId()) {
                case R.id.menu_force_stop_stop_selected:
                    forceStopSelected();
                    break;

                case R.id.menu_force_stop_check_all:
                    checkAll();
                    break;

                case R.id.menu_force_stop_uncheck_all:
                    uncheckAll();
                    break;
            }

            return true;
        }
    }

    private void forceStopSelected() {
        // Both checks must pass. Otherwise nothing is collected and the checks stay as they are.
        if (ForceStopAvailability.isForceStopPossible(this)) {
            List<StoppableApp> selectedApps = new ArrayList<StoppableApp>();
            for (int i = 0; i < getListView().getCount(); i++) {
                if (getListView().isItemChecked(i)) {
                    selectedApps.add(new StoppableApp((String) getListView().getItemAtPosition(i)));
                    // Items are unchecked as they are collected. Changing a check does not change
                    // the count, so the index loop stays valid.
                    getListView().setItemChecked(i, false);
                }
            }

            // An empty selection shows a message instead of calling the stopper.
            if (!selectedApps.isEmpty()) {
                try {
                    mAutomaticForceStopper.forceStopApps(false, null, selectedApps.toArray(new StoppableApp[0]));
                } catch (ForceStopException e) {
                    Alfs.ui.error(e, "Can't force stop apps.");
                }
            } else {
                Crouton.makeText(this, "Nothing to stop.", Style.INFO).show();
            }
        } else {
            Crouton.makeText(this, "Automatic force stop not available.", Style.ALERT).show();
        }
    }

    private void checkAll() {
        for (int i = 0; i < getListView().getCount(); i++) {
            getListView().setItemChecked(i, true);
        }
    }

    private void uncheckAll() {
        for (int i = 0; i < getListView().getCount(); i++) {
            getListView().setItemChecked(i, false);
        }
    }
}
