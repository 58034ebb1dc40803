package com.avast.android.batterysaver.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.batterysaver.R;

/**
 * Inflates a bound layout and creates its binding (the data-binding library's entry point and its
 * layout-to-binding map, for the app's one bound layout).
 */
public final class BindingUtil {

    private BindingUtil() {
    }

    /**
     * No binding component is configured.
     */
    public static BindingComponent getDefaultComponent() {
        return null;
    }

    public static DataBindingBase inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot,
                                          BindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        if (attachToRoot) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        if (layoutId == R.layout.grid_item_promo) {
            return GridItemPromoBinding.bind(view, bindingComponent);
        }
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
