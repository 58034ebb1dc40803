package com.avast.android.ui.view.list;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Multi-line row whose compound control is a radio button.
 */
public class RadioButtonRowMultiLine extends CompoundRowMultiLine {

    public RadioButtonRowMultiLine(final Context context) {
        super(context);
    }

    public RadioButtonRowMultiLine(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButtonRowMultiLine(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RadioButtonRowMultiLine(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public CompoundButton createCompoundButton(final Context context) {
        return new AppCompatRadioButton(context);
    }

    @Override
    public void toggle() {
        // Toggling only moves from unchecked to checked, so clicking a checked row does nothing;
        // unchecking has to come from outside this row.
        if (!isChecked()) {
            super.toggle();
        }
    }
}
