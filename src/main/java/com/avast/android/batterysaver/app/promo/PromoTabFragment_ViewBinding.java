package com.avast.android.batterysaver.app.promo;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Fills the fragment's view fields from the inflated layout and clears them on unbind.
 */
public class PromoTabFragment_ViewBinding implements Unbinder {
    private PromoTabFragment target;

    public PromoTabFragment_ViewBinding(PromoTabFragment target, View source) {
        this.target = target;

        // Required views: a missing one fails, and the field name is passed for that failure's
        // message.
        target.mGridLayout = ViewFinder.findRequiredViewAsType(source, R.id.promo_apps_grid, "field 'mGridLayout'", GridLayout.class);
        target.mPromotionOptOutMessage = ViewFinder.findRequiredViewAsType(source, R.id.promotions_opt_out_message, "field 'mPromotionOptOutMessage'", TextView.class);
        // Optional views use plain findViewById and may be null, hence the fragment's null checks.
        target.mLogo = source.findViewById(R.id.promo_logo);
        target.mMainView = source.findViewById(R.id.promo_fragment_main_container);
    }

    @Override
    public void unbind() {
        PromoTabFragment target = this.target;
        // Unbind works once; target is cleared, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridLayout = null;
        target.mPromotionOptOutMessage = null;
        target.mLogo = null;
        target.mMainView = null;
    }
}
