package com.avast.android.ui.view.maintile;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.core.ResourceIds;

/**
 * Status view with a title and a subtitle. Xml attributes: <br/>
 * app:uiMainStatusViewTitle="string or string reference" <br/>
 * app:uiMainStatusViewSubtitle="string or string reference" <br/>
 */
public class MainStatusView extends LinearLayout {

    @BindView(ResourceIds.ViewIds.main_status_title)
    TextView mTitle;
    @BindView(ResourceIds.ViewIds.main_status_subtitle)
    TextView mSubtitle;

    public MainStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The child views are inflated and bound before attributes are read, because the setters write
     * to mTitle and mSubtitle.
     */
    public MainStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateViews(context);

        // use animation transitions when changing visibility
        setLayoutTransition(new LayoutTransition());

        readAttributes(context, attrs);
    }

    private void inflateViews(Context context) {
        inflate(context, ResourceIds.LayoutIds.ui_view_main_status_title, this);
        ButterKnife.bind(this);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // read attributes
        final TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.UI_MainStatusView);

        // title
        int resourceId = ta.getResourceId(ResourceIds.StyleableIds.UI_MainStatusView_uiMainStatusViewTitle, -1);
        // A resource reference takes precedence. An absent attribute gives a null string, which
        // hides that text view.
        if (resourceId != -1) {
            setTitle(resourceId);
        }
        else {
            setTitle(ta.getString(ResourceIds.StyleableIds.UI_MainStatusView_uiMainStatusViewTitle));
        }

        // subtitle
        resourceId = ta.getResourceId(ResourceIds.StyleableIds.UI_MainStatusView_uiMainStatusViewSubtitle, -1);
        if (resourceId != -1) {
            setSubtitle(resourceId);
        }
        else {
            setSubtitle(ta.getString(ResourceIds.StyleableIds.UI_MainStatusView_uiMainStatusViewSubtitle));
        }

        ta.recycle();
    }

    /**
     * The resource overloads always show the view, even for an empty string resource.
     */
    public void setTitle(int titleRes) {
        mTitle.setText(titleRes);
        mTitle.setVisibility(VISIBLE);
    }

    /**
     * Null or empty text sets the view to GONE, so it takes no space in the layout.
     */
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setTitleColor(int titleColor) {
        mTitle.setTextColor(titleColor);
    }

    public void setSubtitle(int subtitleRes) {
        mSubtitle.setText(subtitleRes);
        mSubtitle.setVisibility(VISIBLE);
    }

    public void setSubtitle(CharSequence subtitle) {
        mSubtitle.setText(subtitle);
        mSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }

    public void setSubtitleColor(int subtitleColor) {
        mSubtitle.setTextColor(subtitleColor);
    }
}
