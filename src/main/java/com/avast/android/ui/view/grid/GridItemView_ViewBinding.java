package com.avast.android.ui.view.grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Fills GridItemView's fields from the inflated layout. unbind nulls the view fields and drops the
 * target; a second call throws IllegalStateException.
 */
public class GridItemView_ViewBinding implements Unbinder {

    private GridItemView target;

    public GridItemView_ViewBinding(GridItemView target, View source) {
        this.target = target;

        target.mImage = ViewFinder.find(source, R.id.grid_image,
                "field 'mImage'", ImageView.class);
        target.mTitle = ViewFinder.find(source, R.id.grid_info,
                "field 'mTitle'", TextView.class);
        target.mIcon = ViewFinder.find(source, R.id.grid_icon,
                "field 'mIcon'", ImageView.class);
        target.mSubtitle = ViewFinder.find(source, R.id.grid_title,
                "field 'mSubtitle'", TextView.class);
        target.mCheckboxSimple = ViewFinder.find(source, R.id.grid_check_simple,
                "field 'mCheckboxSimple'", CheckBox.class);
        target.mCheckbox = ViewFinder.find(source, R.id.grid_check,
                "field 'mCheckbox'", CheckBox.class);
        target.mOverlay = ViewFinder.find(source, R.id.grid_overlay,
                "field 'mOverlay'", ViewGroup.class);
        target.mLayoutCheckboxSimple = ViewFinder.find(source, R.id.layout_checkbox_simple,
                "field 'mLayoutCheckboxSimple'", ViewGroup.class);
        // Unlike the other views, this one is looked up with findOptional and without a type.
        target.mCheckboxSimpleLayoutBackground = ViewFinder.findOptional(source, R.id.checkbox_background,
                "field 'mCheckboxSimpleLayoutBackground'");
        target.mBottomLayout = ViewFinder.find(source, R.id.grid_layout_bottom,
                "field 'mBottomLayout'", ViewGroup.class);
        // This is a resource, not a view: it is loaded from the context, and unbind leaves it
        // untouched.
        target.mOverlayNormal = ColorResources.getDrawable(source.getContext(), R.drawable.ui_grid_overlay_normal);
    }

    @Override
    public void unbind() {
        GridItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.mTitle = null;
        target.mIcon = null;
        target.mSubtitle = null;
        target.mCheckboxSimple = null;
        target.mCheckbox = null;
        target.mOverlay = null;
        target.mLayoutCheckboxSimple = null;
        target.mCheckboxSimpleLayoutBackground = null;
        target.mBottomLayout = null;
    }
}
