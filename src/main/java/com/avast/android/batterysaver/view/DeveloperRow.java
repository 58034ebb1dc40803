package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.Styleables;

/**
 * Row with a title from XML attributes and a subtitle set in code.
 */
public class DeveloperRow extends LinearLayout {

    @BindView(R.id.developer_row_title) TextView mTitle;
    @BindView(R.id.developer_row_subtitle) TextView mSubtitle;

    private String title;

    public DeveloperRow(Context context) {
        this(context, null);
    }

    public DeveloperRow(Context context, AttributeSet attrs) {
        // Defaults to the theme's developerRowStyle attribute.
        this(context, attrs, R.attr.developerRowStyle);
    }

    public DeveloperRow(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);

        // Attributes must be read before initView, which shows the title.
        readAttributes(context, attrs, style);
        initView(context);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.StyleableResources.DeveloperRow, defStyleAttr, 0);
        int titleRes = a.getResourceId(0, 0);
        // A string resource is loaded through getString; otherwise the raw value is used, which is
        // null when the attribute is absent.
        if (titleRes != 0) {
            title = context.getString(titleRes);
        } else {
            title = a.getString(0);
        }
        a.recycle();
    }

    private void initView(Context context) {
        // The value goes under the title.
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_developer_row, this);
        // Binding must follow inflation because the fields are looked up among the inflated
        // children.
        ButterKnife.bind(this);

        mTitle.setText(title);
    }

    /**
     * Sets the subtitle text.
     */
    public void setSubtitleText(String text) {
        mSubtitle.setText(text);
    }
}
