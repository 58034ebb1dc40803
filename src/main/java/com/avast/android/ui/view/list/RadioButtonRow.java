package com.avast.android.ui.view.list;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class RadioButtonRow extends CompoundRow {

    public RadioButtonRow(final Context context) {
        super(context);
    }

    public RadioButtonRow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButtonRow(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public CompoundButton createCompoundButton(final Context context) {
        return new AppCompatRadioButton(context);
    }

    @Override
    public void toggle() {
        // A radio row can only be checked by toggling; a checked row stays checked until something
        // else unchecks it.
        if (!isChecked()) {
            super.toggle();
        }
    }
}
