package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.Styleables;

/**
 * Clickable, focusable row with an optional icon, a title and an optional label, all set from the
 * ToolsButton styleable attributes.
 */
public class ToolsButton extends LinearLayout {

    @BindView(R.id.tools_button_icon)
    ImageView mIcon;
    @BindView(R.id.tools_button_title)
    TextView mTitle;
    @BindView(R.id.tools_button_label)
    TextView mLabel;

    private String title;
    private int iconResId;
    private String labelText;

    public ToolsButton(Context context) {
        this(context, null);
    }

    public ToolsButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.toolsButtonStyle);
    }

    public ToolsButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read first because setupView fills the inflated views from iconResId,
        // title and labelText.
        readAttributes(context, attrs, defStyle);
        applyPadding(context);
        setupView(context);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.StyleableResources.ToolsButton, defStyle, 0);
        // Attribute indices: 0 = icon, 1 = title, 2 = label
        iconResId = a.getResourceId(0, 0);

        // A title given as a string resource takes precedence over a literal value; with neither,
        // title stays null.
        int titleResId = a.getResourceId(1, 0);
        if (titleResId != 0) {
            title = context.getString(titleResId);
        } else {
            title = a.getString(1);
        }
        setContentDescription(context.getString(R.string.a11y_desc_tools_button, title));

        int labelResId = a.getResourceId(2, 0);
        if (labelResId != 0) {
            labelText = context.getString(labelResId);
        } else {
            labelText = a.getString(2);
        }

        // The TypedArray has to be recycled once read; nothing is taken from it after this.
        a.recycle();
    }

    private void applyPadding(Context context) {
        int padding = context.getResources().getDimensionPixelSize(R.dimen.tools_button_padding_horizontal);
        setPadding(padding, 0, padding, 0);

        setClickable(true);
        setFocusable(true);
    }

    private void setupView(Context context) {
        setClickable(true);
        setFocusable(true);

        inflate(context, R.layout.view_tools_button, this);
        ButterKnife.bind(this);

        if (iconResId != 0) {
            mIcon.setImageResource(iconResId);
        } else {
            mIcon.setVisibility(GONE);
        }

        mTitle.setText(title);
        setLabelText(labelText);
    }

    @Override
    public void setEnabled(boolean enabled) {
        boolean wasEnabled = isEnabled();
        super.setEnabled(enabled);

        if (wasEnabled != enabled) {
            // Alpha changes only when the state actually changes: 1.0 when enabled, 0.4 when
            // disabled.
            mIcon.setAlpha(enabled ? 1.0f : 0.4f);
        }
    }

    public void setLabelText(String labelText) {
        mLabel.setText(labelText);
        // Null or empty text hides the label so it takes no space.
        mLabel.setVisibility(TextUtils.isEmpty(labelText) ? GONE : VISIBLE);
    }

}
