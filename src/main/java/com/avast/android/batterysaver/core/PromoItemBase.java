package com.avast.android.batterysaver.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A bindable model that tells its bindings when one of its properties changed (the data-binding
 * library's observable base, which is not served for the support libraries in use).
 */
public class PromoItemBase {

    /**
     * Hears the property changes of an observed model.
     */
    public interface OnPropertyChangedCallback {
        void onPropertyChanged(PromoItemBase sender, int propertyId);
    }

    private final List<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();

    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Tells every callback that the property with this id changed.
     */
    public void notifyPropertyChanged(int propertyId) {
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, propertyId);
        }
    }
}
