/*
 * Wires four views of a time picker dialog into the target's fields. bind looks up each id in
 * source through the finder, casts the view to the field's type and assigns it. unbind sets the
 * same four fields back to null. The quoted field names are only descriptions passed to the finder
 * for its error messages.
 */
package com.avast.android.batterysaver.app.profiles;

import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

public class TimePickerDialogFragment$$ViewBinder<T extends TimePickerDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.time_picker, "field 'mTimePicker'");
        target.mTimePicker = finder.castView(view, R.id.time_picker, "field 'mTimePicker'");
        view = finder.findRequiredView(source, R.id.time_picker_info_view_from, "field 'mTabFrom'");
        target.mTabFrom = finder.castView(view, R.id.time_picker_info_view_from, "field 'mTabFrom'");
        view = finder.findRequiredView(source, R.id.time_picker_info_view_to, "field 'mTabTo'");
        target.mTabTo = finder.castView(view, R.id.time_picker_info_view_to, "field 'mTabTo'");
        view = finder.findRequiredView(source, R.id.time_picker_title, "field 'mTimePickerTitle'");
        target.mTimePickerTitle = finder.castView(view, R.id.time_picker_title, "field 'mTimePickerTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the target drop views of a layout that is no longer in use.
        target.mTimePicker = null;
        target.mTabFrom = null;
        target.mTabTo = null;
        target.mTimePickerTitle = null;
    }
}
