package com.avast.android.batterysaver.forcestop.accessibility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.util.SystemSettingsUtil;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Finds the Force stop and OK buttons on the system app details screen. It looks by view id first
 * (API 18+), then by label text read from the Settings app's own resources.
 */
public class AppDetailButtonHelper {
    private final AccessibilityNodeInfoHelper nodeHelper;

    private final String settingsPackage;
    private final PackageManager packageManager;
    private String locale;
    private String forceStopText;
    private String okText;
    private String clearDataText;

    @Inject
    public AppDetailButtonHelper(Context context, AccessibilityNodeInfoHelper nodeHelper) {
        this.packageManager = context.getPackageManager();
        this.nodeHelper = nodeHelper;
        // Labels come from the settings package, so they match the device language and its own
        // wording.
        this.settingsPackage = SystemSettingsUtil.getSettingsPackageName(context);
        loadLabels();
        locale = Locale.getDefault().toString();

        // Missing labels are only logged; lookups then rely on view ids alone.
        if (forceStopText == null) {
            Alfs.forceStop.d("Can't find 'Force stop' text in System settings.");
        }
        if (okText == null) {
            Alfs.forceStop.d("Can't find 'OK' text in System settings.");
        }
    }

    private void loadLabels() {
        // 'force_stop' is tried only when 'finish_application' does not exist.
        forceStopText = getSettingsString("finish_application");
        if (forceStopText == null) {
            // finish_application not found, fall back to force_stop
            forceStopText = getSettingsString("force_stop");
        }
        okText = getSettingsString("dlg_ok");
        clearDataText = getSettingsString("clear_user_data_text");
    }

    private String getSettingsString(String name) {
        String result = null;
        try {
            Resources settingsResources = packageManager.getResourcesForApplication(settingsPackage);
            int id = settingsResources.getIdentifier(name, "string", settingsPackage);
            // getIdentifier returns 0 when no such string exists, and the label stays null.
            if (id != 0) {
                result = settingsResources.getString(id);
                Alfs.forceStop.a("Found string in System Settings with id: " + name + ", value: " + result);
            } else {
                Alfs.forceStop.a("Can't find string in System Settings with id: " + name);
            }
        } catch (PackageManager.NameNotFoundException ex) {
            // If the settings package can't be resolved, the label stays null.
            Alfs.forceStop.c(ex, "Can't get System Settings resources.");
        }
        return result;
    }

    AccessibilityNodeInfo findForceStopButton(AccessibilityNodeInfo rootNode) {
        refreshLabelsIfLocaleChanged();
        AccessibilityNodeInfo button = null;
        if (rootNode == null) {
            Alfs.forceStop.b("Force stop button not found, root node is null.");
        } else {
            if (Build.VERSION.SDK_INT >= 18) {
                // Both id matches are checked against the Clear data label, so a button with that
                // text is discarded. 'left_button' is tried only when 'force_stop_button' gives
                // nothing.
                button = ignoreClearDataButton(nodeHelper.findNodeById(rootNode, "com.android.settings:id/force_stop_button"));
                if (button == null) {
                    button = ignoreClearDataButton(nodeHelper.findNodeById(rootNode, "com.android.settings:id/left_button"));
                }
            }
            // The text search is the fallback, and the only lookup below API 18.
            if (button == null && forceStopText != null) {
                button = nodeHelper.findNodeByText(rootNode, forceStopText);
            }
            if (button != null) {
                Alfs.forceStop.b("Found Force stop button with text: " + button.getText());
            } else {
                Alfs.forceStop.b("Force stop button not found.");
            }
        }
        return button;
    }

    private AccessibilityNodeInfo ignoreClearDataButton(AccessibilityNodeInfo foundButton) {
        // check we really found Force stop button, not Clear data button
        if (foundButton != null && foundButton.getText() != null &&
                foundButton.getText().equals(clearDataText)) {
            Alfs.forceStop.d("'Force stop' button found with id \"com.android.settings:id/force_stop_button\" but with 'Clear data' text \"" +
                    clearDataText + "\", so ignoring.");
            foundButton = null;
        }
        return foundButton;
    }

    AccessibilityNodeInfo findOkButton(AccessibilityNodeInfo rootNode) {
        refreshLabelsIfLocaleChanged();
        AccessibilityNodeInfo button = null;
        if (rootNode == null) {
            Alfs.forceStop.b("OK button not found, root node is null.");
        } else {
            if (Build.VERSION.SDK_INT >= 18) {
                // button1 is the positive button of a standard dialog, used for the confirmation
                // after Force stop.
                button = nodeHelper.findNodeById(rootNode, "android:id/button1");
            }
            if (button == null && okText != null) {
                button = nodeHelper.findNodeByText(rootNode, okText);
            }
            if (button != null) {
                Alfs.forceStop.b("Found OK button with text: " + button.getText());
            } else {
                Alfs.forceStop.b("OK button not found.");
            }
        }
        return button;
    }

    /**
     * Labels reload whenever the default locale string differs from the one they were read in,
     * e.g. "en_US" to "de_DE". Otherwise text lookups would search for the old language.
     */
    private void refreshLabelsIfLocaleChanged() {
        String currentLocale = Locale.getDefault().toString();
        if (!locale.equals(currentLocale)) {
            locale = currentLocale;
            loadLabels();
        }
    }

}
