package com.avast.android.batterysaver.core;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated view bindings (the data-binding library's binding base, which is not served for the
 * support libraries in use): finds the bound views by the tags of the processed layout, observes the bound
 * models and rebinds the views on the next pass of the main loop after a change.
 */
public abstract class DataBindingBase extends PromoItemBase {

    /**
     * Layouts included into a binding's layout; the app's bindings have none.
     */
    protected static class IncludedLayouts {
    }

    private final BindingComponent bindingComponent;

    private final View root;

    private final PromoItemBase[] observed;

    private final OnPropertyChangedCallback[] listeners;

    private boolean pendingRebind;

    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (DataBindingBase.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected DataBindingBase(BindingComponent bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
        this.observed = new PromoItemBase[localFieldCount];
        this.listeners = new OnPropertyChangedCallback[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    /**
     * Marks what changed in the model of a local field; true when the views must be bound again.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /**
     * Binds the changed values to the views now.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        root.post(rebind);
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Observes the model of a local field instead of the one it held; its changes reach onFieldChange.
     */
    protected boolean updateRegistration(final int localFieldId, PromoItemBase observable) {
        if (observed[localFieldId] == observable) {
            return false;
        }
        if (observed[localFieldId] != null) {
            observed[localFieldId].removeOnPropertyChangedCallback(listeners[localFieldId]);
        }
        observed[localFieldId] = observable;
        listeners[localFieldId] = null;
        if (observable != null) {
            listeners[localFieldId] = new OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(PromoItemBase sender, int propertyId) {
                    if (onFieldChange(localFieldId, sender, propertyId)) {
                        requestRebind();
                    }
                }
            };
            observable.addOnPropertyChangedCallback(listeners[localFieldId]);
        }
        return true;
    }

    /**
     * The bound views of a processed layout by their index: the root is tagged "layout/NAME_0", the other
     * bound views "binding_N".
     */
    protected static Object[] mapBindings(BindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings) {
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (text.startsWith("layout/")) {
                bindings[Integer.parseInt(text.substring(text.lastIndexOf('_') + 1))] = view;
            } else if (text.startsWith("binding_")) {
                bindings[Integer.parseInt(text.substring("binding_".length()))] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings);
            }
        }
    }
}
