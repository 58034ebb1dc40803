/*
 * Inflates two layouts directly, without starting an activity, and checks that the custom row
 * views inside them take their titles from the layout attributes. The switch rows are checked
 * against exact string resources. The tools button is checked only for containing its title.
 */
package com.avast.android.batterysaver.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.view.SwitchRow;
import com.avast.android.batterysaver.view.ToolsButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The settings and tools screens name their rows from the layouts: each row view reads its title
 * from its own attributes by position, so the attribute order must match what the view reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsRowsTest {

    /**
     * Wraps the plain Application in the app theme so that theme attribute references in the
     * layouts resolve during inflation. The configured Application alone carries no app theme
     * here.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_BatterySaver);

    private View inflate(int layout) {
        // A null parent inflates the layout as a detached tree. The root's layout params are
        // dropped, but every child row and its attributes are still built.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void notificationSwitchesShowTheirTitles() {
        View screen = inflate(R.layout.fragment_settings_notifications);

        SwitchRow apps = screen.findViewById(R.id.settings_notifications_apps);
        // The expected title is read from the same themed context, so the comparison holds for
        // whatever locale the resources resolve to.
        assertEquals(context.getString(R.string.settings_row_too_many_apps), apps.getTitleText());
        SwitchRow marketing = screen.findViewById(R.id.settings_notifications_marketing);
        assertEquals(context.getString(R.string.settings_row_promotions), marketing.getTitleText());
    }

    @Test
    public void toolsButtonsAreNamedAfterTheirTitles() {
        View screen = inflate(R.layout.fragment_tools);

        ToolsButton ignored = screen.findViewById(R.id.tools_ignored_apps);
        // Uses contains rather than equals, so the description may carry more than the title, as
        // long as the title is in it.
        assertTrue(ignored.getContentDescription().toString()
                .contains(context.getString(R.string.tools_row_ignored_apps)));
    }
}
