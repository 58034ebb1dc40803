package com.avast.android.ui.view.list;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import com.avast.android.batterysaver.core.ResourceIds;

/**
 * This is a multi-line version of {@link CompoundRow} - means it can have multiple lines of titles and subtitles.
 * Apply <code>uiListRowMultiLineStyle</code> to apply default multi-line style. Or you can apply <code>uiListRowStyle</code>
 * but set <code>uiListRowTitleMaxLines</code> and <code>uiListRowSubtitleMaxLines</code> attributes to appropriate values.
 * @see CompoundRow
 */
public abstract class CompoundRowMultiLine extends CompoundRow {

    public CompoundRowMultiLine(Context context) {
        this(context, null);
    }

    public CompoundRowMultiLine(Context context, AttributeSet attrs) {
        this(context, attrs, ResourceIds.AttrIds.uiListRowMultiLineStyle);
    }

    public CompoundRowMultiLine(Context context, AttributeSet attrs, int defStyleAttr) {
        // The base constructor has already inflated the multi-line layout, limited the title to
        // one line and read the common attributes. This second read applies the line limits on
        // top.
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CompoundRowMultiLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Reads attributes from xml and styles.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.UI_List_CompoundRow, defStyleAttr, 0);

        int titleMaxLines = ta.getInt(ResourceIds.StyleableIds.UI_List_CompoundRow_uiListRowTitleMaxLines, -1);
        // A missing or non-positive value passes null to the title view.
        setTitleMaxLines(titleMaxLines > 0 ? titleMaxLines : null);

        int subtitleLines = ta.getInt(ResourceIds.StyleableIds.UI_List_CompoundRow_uiListRowSubtitleMaxLines, -1);

        // Without a positive value, the subtitle keeps the limit from its layout or style.
        if (subtitleLines > 0) {
            mSubtitle.setMaxLines(subtitleLines);
        }

        ta.recycle();
    }

    /**
     * This layout should support multi-line rows unlike default implementation.
     */
    @Override
    protected int getLayoutResId() {
        return ResourceIds.LayoutIds.ui_view_compound_row_multi_line;
    }

    /**
     * Override default gravity: gravity of {@link CompoundButton} should be on the top with vertical margins in multi-line mode.
     */
    @Override
    protected LayoutParams createCompoundButtonLayoutParams(Context context) {
        int margin = context.getResources().getDimensionPixelSize(ResourceIds.DimenIds.grid_3);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Top gravity with margins on all four sides keeps the button at the top of a tall row
        // instead of centred.
        lp.gravity = Gravity.TOP;
        lp.setMargins(margin, margin, margin, margin);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp.setMarginStart(margin);
            lp.setMarginEnd(margin);
        }
        return lp;
    }

    /**
     * Set maximum lines of title in multi-lines
     *
     * @param titleMaxLines max lines of title in multi-lines
     */
    public final void setTitleMaxLines(Integer titleMaxLines) {
        mTitle.setTitleMaxLines(titleMaxLines);
    }

    /**
     * Set maximum lines of subtitle in multi-lines
     *
     * @param subtitleMaxLines max lines of subtitle in multi-lines
     */
    public final void setSubtitleMaxLines(Integer subtitleMaxLines) {
        // Null, 0 or a negative value removes the limit by using Integer.MAX_VALUE. The subtitle
        // is used without a null check, so the multi-line layout must contain it.
        if (subtitleMaxLines != null && subtitleMaxLines > 0) {
            mSubtitle.setMaxLines(subtitleMaxLines);
        } else {
            mSubtitle.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Set badge text from string resource.
     *
     * @param resId The resource id.
     */
    @Override
    public void setBadgeText(int resId) {
        // Only multi-line rows show a badge; CompoundRow ignores these calls.
        mTitle.setBadgeText(resId);
    }

    /**
     * Set badge text from string.
     *
     * @param text The string title.
     */
    @Override
    public void setBadgeText(CharSequence text) {
        mTitle.setBadgeText(text);
    }

    @Override
    protected boolean isMultiLine() {
        return true;
    }
}
