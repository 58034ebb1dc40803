package com.avast.android.ui.view.list;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.core.ResourceIds;

/**
 * Optional header for each section in a list. Its default style attribute is <code>uiListHeaderRowStyle</code>.
 */
public class HeaderRow extends FrameLayout {

    //-------------------------------------------------------- fields & constants

    @BindView(ResourceIds.ViewIds.header_row_action_container)
    ViewGroup mActionContainer;

    @BindView(ResourceIds.ViewIds.header_row_action_icon)
    ImageView mActionIcon;

    @BindView(ResourceIds.ViewIds.header_row_action_text)
    TextView mActionText;

    @BindView(ResourceIds.ViewIds.header_row_end_margin_space)
    Space mEndMarginSpace;

    @BindView(ResourceIds.ViewIds.header_row_focused_overlay)
    View mFocusedOverlay;

    @BindView(ResourceIds.ViewIds.header_row_title)
    TextView mTitle;

    private OnClickListener clickListener;

    //------------------------------------------------------------------- methods

    public HeaderRow(Context context) {
        this(context, null);
    }

    public HeaderRow(Context context, AttributeSet attrs) {
        this(context, attrs, ResourceIds.AttrIds.uiListHeaderRowStyle);
    }

    public HeaderRow(Context context, AttributeSet attrs, int defStyleAttr) {
        // Children are inflated and bound before readAttributes sets the title on them.
        super(context, attrs, defStyleAttr);
        initViews(context);
        readAttributes(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Inflates layout and sets up basic views.
     */
    private void initViews(Context context) {
        // Inflated straight into this FrameLayout. Binding must follow so the fields can find the
        // children.
        inflate(context, ResourceIds.LayoutIds.ui_view_header_row, this);
        ButterKnife.bind(this);
        setupFocusOverlay(context);
        // forward clicks on the action area to the click listener, if any
        mActionContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    private void setupFocusOverlay(Context context) {
        // initialize focus background from accent color
        final TypedValue typedValue = new TypedValue();
        // Without a resolvable colorAccent, the overlay keeps whatever background the layout gave
        // it.
        if (context.getTheme().resolveAttribute(ResourceIds.AttrIds.colorAccent, typedValue, true)) {
            final ShapeDrawable focusDrawable = new ShapeDrawable(new RectShape());
            // Stroke only, so the outline frames the header instead of covering it.
            focusDrawable.getPaint().setStyle(Paint.Style.STROKE);
            focusDrawable.getPaint().setStrokeWidth(getResources().getDimensionPixelSize(ResourceIds.DimenIds.ui_list_row_focus_stroke_width));
            focusDrawable.getPaint().setColor(typedValue.data);
            ViewCompat.setBackground(mFocusedOverlay, focusDrawable);
        }
    }

    /**
     * Reads attributes from xml and styles.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads the UI_List_Row styleable rather than the compound row one, and takes only the
        // title from it.
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.UI_List_Row, defStyleAttr, 0);

        int titleResId = ta.getResourceId(ResourceIds.StyleableIds.UI_List_Row_uiListRowTitle, 0);
        // A string resource id is preferred. Otherwise the literal value is used, which may be
        // null.
        if (titleResId != 0) {
            setTitle(context.getString(titleResId));
        } else {
            setTitle(ta.getString(ResourceIds.StyleableIds.UI_List_Row_uiListRowTitle));
        }

        // Recycled after the last read; the TypedArray must not be used past this point.
        ta.recycle();
    }

    /**
     * Set title of this row from resource string id.
     *
     * @param resId The resource id from resource bundle.
     */
    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    /**
     * Set title of this row from string.
     *
     * @param title The string title.
     */
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    /**
     * Set color of this row's title text.
     *
     * @param color The text color.
     */
    public void setTitleTextColor(@ColorInt int color) {
        mTitle.setTextColor(color);
    }

    /**
     * Set color of this row's action text.
     *
     * @param color The text color.
     */
    public void setActionTextColor(@ColorInt int color) {
        mActionText.setTextColor(color);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mTitle.setEnabled(enabled);
        mActionIcon.setEnabled(enabled);
        mActionText.setEnabled(enabled);
        // The action container is disabled too, so it does not respond to clicks while the header
        // is disabled.
        mActionContainer.setEnabled(enabled);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The overlay is visible only while the header has focus.
        mFocusedOverlay.setVisibility(gainFocus ? VISIBLE : GONE);
    }

    @Override
    public String toString() {
        return "HeaderRow{" +
                "mTitle='" + mTitle.getText() + '\'' +
                '}';
    }
}
