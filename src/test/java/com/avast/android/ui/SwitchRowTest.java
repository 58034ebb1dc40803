/*
 * Builds a SwitchRowMultiLine inside a Robolectric AppCompat activity and checks that its title
 * reaches the title view and that its compound button is a SwitchCompat. It then counts listener
 * calls through a click, a silent uncheck and a click on a disabled row.
 */
package com.avast.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchRowTest {

    @Test
    public void tappingTheRowTogglesItsSwitchAndTellsTheListenerButADisabledRowStays() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // AppCompat widgets such as SwitchCompat read Theme.AppCompat attributes, so the theme is
        // set before the row is built.
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        SwitchRowMultiLine row = new SwitchRowMultiLine(activity);
        activity.setContentView(row);
        row.setTitle("Boost while charging");
        final List<Boolean> changes = new ArrayList<>();
        row.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow buttonView, boolean isChecked) {
                changes.add(isChecked);
            }
        });

        assertEquals("Boost while charging",
                ((TextView) row.findViewById(ResourceIds.ViewIds.ui_textview_pro_title)).getText().toString());
        assertTrue(row.getCompoundButton() instanceof SwitchCompat);

        // A click on the row itself, not on the switch, is expected to check both the row and its
        // compound button.
        row.performClick();
        assertTrue(row.isChecked());
        assertTrue(row.getCompoundButton().isChecked());

        row.setCheckedWithoutListener(false);
        row.setEnabled(false);
        row.findViewById(ResourceIds.ViewIds.compound_row_compound_button_container).performClick();
        assertFalse(row.isChecked());
        // Only one change is recorded: the click above gave true, while
        // setCheckedWithoutListener(false) and the click on the disabled row reached no listener.
        assertEquals(1, changes.size());
        assertTrue(changes.get(0));
    }
}
