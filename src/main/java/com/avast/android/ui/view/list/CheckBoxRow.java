package com.avast.android.ui.view.list;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class CheckBoxRow extends CompoundRow {

    public CheckBoxRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Supplies an AppCompatCheckBox, built with the given context, as this row's compound button.
     */
    @Override
    public CompoundButton createCompoundButton(Context context) {
        return new AppCompatCheckBox(context);
    }

}
