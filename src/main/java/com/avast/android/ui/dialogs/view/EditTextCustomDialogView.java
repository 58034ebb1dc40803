package com.avast.android.ui.dialogs.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.core.ResourceIds;

/**
 * Dialog body with a message and an editable text field, built from its own layout.
 */
public class EditTextCustomDialogView extends LinearLayout {

    @BindView(ResourceIds.ViewIds.message)
    TextView mMessage;

    @BindView(ResourceIds.ViewIds.edit)
    AppCompatEditText mEditText;

    /**
     * Only the three-argument constructor exists, so this view is created in code; XML inflation
     * uses the two-argument form.
     */
    public EditTextCustomDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);
    }

    private void setupView(Context context) {
        final View root = inflate(context, ResourceIds.LayoutIds.ui_in_app_edittext_dialog, this);
        // Binding must follow inflation or the fields stay null.
        ButterKnife.bind(this, root);
    }

    public void setMessage(int textResId) {
        mMessage.setText(textResId);
    }

    public void setMessage(CharSequence text) {
        mMessage.setText(text);
    }

    public void setEditTextString(int textResId) {
        mEditText.setText(textResId);
    }

    public void setEditTextString(CharSequence text) { mEditText.setText(text); }

    public void setEditTextHint(int textResId) {
        mEditText.setHint(textResId);
    }

    public void setEditTextHint(String text) { mEditText.setHint(text); }

    public CharSequence getEditTextString() {
        // toString gives an immutable String, so later typing doesn't change the returned value.
        return mEditText.getText().toString();
    }

    public AppCompatEditText getEditText() {
        // The field itself is returned for callers that need more than these setters, such as
        // listeners or input type.
        return mEditText;
    }
}
