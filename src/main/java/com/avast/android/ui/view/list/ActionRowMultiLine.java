package com.avast.android.ui.view.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.avast.android.batterysaver.core.ResourceIds;

/**
 * ActionRow with the multi-line layout and title and subtitle line limits. It never gets the
 * large-icon minimum height.
 */
public class ActionRowMultiLine extends ActionRow {

    public ActionRowMultiLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionRowMultiLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after ActionRow has inflated the layout and applied the shared attributes, and
        // reads only the max-lines attributes.
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.UI_List_Row, defStyleAttr, 0);

        // -1 marks the attribute as absent. Zero or negative values leave the layout's own limit.
        int titleLines = a.getInt(ResourceIds.StyleableIds.UI_List_Row_uiListRowTitleMaxLines, -1);
        if (titleLines > 0) {
            mTitle.setMaxLines(titleLines);
        }
        int subtitleLines = a.getInt(ResourceIds.StyleableIds.UI_List_Row_uiListRowSubtitleMaxLines, -1);
        if (subtitleLines > 0) {
            mSubtitle.setMaxLines(subtitleLines);
        }

        a.recycle();
    }

    @Override
    protected int getLayoutResId() {
        return ResourceIds.LayoutIds.ui_view_action_row_multi_line;
    }

    public final void setTitleMaxLines(Integer maxLines) {
        // Null, zero or a negative value removes the limit by using Integer.MAX_VALUE.
        if (maxLines != null && maxLines > 0) {
            mTitle.setMaxLines(maxLines);
        } else {
            // No maximum
            mTitle.setMaxLines(Integer.MAX_VALUE);
        }
    }

    public final void setSubtitleMaxLines(Integer maxLines) {
        if (maxLines != null && maxLines > 0) {
            mSubtitle.setMaxLines(maxLines);
        } else {
            // No maximum
            mSubtitle.setMaxLines(Integer.MAX_VALUE);
        }
    }

    @Override
    protected boolean isMultiLine() {
        return true;
    }
}
