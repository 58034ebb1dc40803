package com.avast.android.batterysaver.core;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.promo.PromoItem;

/**
 * Binds a PromoItem to a clickable root, an icon and a title. Dirty bits are 0b1 whole promo, 0b10
 * accessibility text, 0b100 icon, 0b1000 icon tint, 0b10000 full rebind.
 */
public class GridItemPromoBinding extends DataBindingBase  {
    private static final DataBindingBase.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final ImageView icon;
    private final TextView title;
    private PromoItem mPromo;

    /**
     * -1 marks every bit dirty until invalidateAll in the constructor narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public GridItemPromoBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setPromo(PromoItem promo) {
        // Local field id 0 must match the case in onFieldChange, so changes to this promo reach
        // onPromoChanged.
        updateRegistration(0, promo);
        this.mPromo = promo;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPromoChanged((PromoItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property to one dirty bit, so executeBindings refreshes only the matching
     * views. fieldId 3 sets the icon bit and fieldId 2 the tint bit. Unknown ids return false and
     * trigger nothing.
     */
    private boolean onPromoChanged(PromoItem Promo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0b1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= 0b10L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                mDirtyFlags |= 0b100L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                mDirtyFlags |= 0b1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so changes arriving during binding stay set
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Promo
        PromoItem promo = mPromo;
        // Promo.iconTint
        int PromoIconTint = 0;
        // Promo.clickListener
        View.OnClickListener PromoClickListener = null;
        // Promo.title
        String PromoTitle = null;
        // Promo.accessibilityDescription
        String PromoAccessibilityDescription = null;
        // Promo.icon
        Drawable PromoIcon = null;

        // Every mask includes 0b1 and 0b10000, so replacing the promo or calling invalidateAll
        // refreshes every view. If only 0b100 is set, just the icon branch runs.
        if ((dirtyFlags & 0b11111L) != 0) {
            // read Promo
                if ((dirtyFlags & 0b11001L) != 0) {
                    // With a null promo the views get defaults: tint 0, and null text, listener
                    // and icon.
                    if (promo != null) {
                        // read Promo.iconTint
                        PromoIconTint = promo.getIconTint();
                    }
                }
                if ((dirtyFlags & 0b10001L) != 0) {
                    if (promo != null) {
                        // read Promo.clickListener
                        PromoClickListener = promo.clickListener;
                        // read Promo.title
                        PromoTitle = promo.getTitle();
                    }
                }
                if ((dirtyFlags & 0b10011L) != 0) {
                    if (promo != null) {
                        // read Promo.accessibilityDescription
                        PromoAccessibilityDescription = promo.getAccessibilityDescription();
                    }
                }
                if ((dirtyFlags & 0b10101L) != 0) {
                    if (promo != null) {
                        // read Promo.icon
                        PromoIcon = promo.getIcon();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0b10001L) != 0) {
            // api target 1
            this.mboundView0.setOnClickListener(PromoClickListener);
            TextViewHelper.setTextIfChanged(this.title, PromoTitle);
        }
        if ((dirtyFlags & 0b10011L) != 0) {
            // api target 4
            if(getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(PromoAccessibilityDescription);
            }
        }
        if ((dirtyFlags & 0b10101L) != 0) {
            // api target 1
            ImageUtils.setDrawable(this.icon, PromoIcon);
        }
        // The title's text colour comes from the promo's icon tint.
        if ((dirtyFlags & 0b11001L) != 0) {
            // api target 1
            this.title.setTextColor(PromoIconTint);
        }
    }
    public static GridItemPromoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingUtil.getDefaultComponent());
    }
    public static GridItemPromoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, BindingComponent bindingComponent) {
        return (GridItemPromoBinding)BindingUtil.inflate(inflater, R.layout.grid_item_promo, root, attachToRoot, bindingComponent);
    }
    public static GridItemPromoBinding bind(View view, BindingComponent bindingComponent) {
        // The root must carry this tag, otherwise binding fails with a RuntimeException.
        if (!"layout/grid_item_promo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GridItemPromoBinding(bindingComponent, view);
    }
}
