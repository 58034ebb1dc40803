package com.avast.android.ui.dialogs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.core.ResourceIds;

/**
 * Dialog body with a message and a checkbox, built from its own layout.
 */
public class CheckBoxCustomDialogView extends LinearLayout {

    @BindView(ResourceIds.ViewIds.message)
    TextView mMessage;

    @BindView(ResourceIds.ViewIds.checkbox)
    CheckBox mCheckBox;

    /**
     * Only the three-argument constructor exists, so this view is created in code; XML inflation
     * uses the two-argument form.
     */
    public CheckBoxCustomDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);
    }

    private void setupView(Context context) {
        // Passing this as root attaches the layout's children here; binding must follow inflation
        // or the views aren't found.
        final View root = inflate(context, ResourceIds.LayoutIds.ui_in_app_checkbox_dialog, this);
        ButterKnife.bind(this, root);
    }

    /**
     * The listener also fires when setChecked changes the state, not only on user taps.
     */
    public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener) {
        mCheckBox.setOnCheckedChangeListener(listener);
    }

    public void setMessage(int textResId) {
        mMessage.setText(textResId);
    }
    public void setMessage(CharSequence text) {
        mMessage.setText(text);
    }

    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
    }

    public void setCheckboxText(int textResId) {
        mCheckBox.setText(textResId);
    }

    public void setCheckboxText(CharSequence text) {
        mCheckBox.setText(text);
    }
}
