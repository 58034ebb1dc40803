package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * Settings row that opens something when tapped: icon, title and an optional subtitle, laid out
 * like SwitchRow without the switch. The texts and the icon come from android:icon, android:title
 * and android:subtitle in the layout, or from the setters.
 */
public class ActionRow extends RelativeLayout {

    /**
     * Indices 0 icon, 1 title, 2 subtitle, the order SwitchRow reads its own attributes in (the
     * framework ids are ascending, as obtainStyledAttributes needs).
     */
    private static final int[] ATTRS = {android.R.attr.icon, android.R.attr.title, android.R.attr.subtitle};

    @BindView(R.id.action_row_icon)
    ImageView mIcon;

    @BindView(R.id.action_row_title)
    TextView mTitle;

    @BindView(R.id.action_row_subtitle)
    TextView mSubtitle;

    public ActionRow(Context context) {
        this(context, null);
    }

    public ActionRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final Resources res = context.getResources();
        setMinimumHeight(res.getDimensionPixelSize(R.dimen.row_height));
        final int horizontalPadding = res.getDimensionPixelSize(R.dimen.row_margin_horizontal);
        final int verticalPadding = res.getDimensionPixelSize(R.dimen.row_margin_vertical);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setClickable(true);
        setFocusable(true);

        inflate(context, R.layout.view_action_row, this);
        ButterKnife.bind(this);

        final TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyle, 0);
        setIcon(a.getDrawable(0));
        setTitleText(a.getString(1));
        setSubtitleText(a.getString(2));
        a.recycle();
    }

    public void setIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        mIcon.setVisibility(icon != null ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    public String getTitleText() {
        return mTitle.getText().toString();
    }

    /**
     * An empty subtitle hides its line, so the title centres in the row.
     */
    public void setSubtitleText(String text) {
        mSubtitle.setText(text);
        mSubtitle.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public String getSubtitleText() {
        return mSubtitle.getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mTitle.setEnabled(enabled);
        mSubtitle.setEnabled(enabled);
    }
}
