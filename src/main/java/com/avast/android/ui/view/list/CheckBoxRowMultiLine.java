package com.avast.android.ui.view.list;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class CheckBoxRowMultiLine extends CompoundRowMultiLine {

    public CheckBoxRowMultiLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Same as CheckBoxRow: supplies an AppCompatCheckBox as the compound button, here for the
     * multi-line row.
     */
    @Override
    public CompoundButton createCompoundButton(Context context) {
        return new AppCompatCheckBox(context);
    }
}
