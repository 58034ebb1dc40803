package com.avast.android.batterysaver.core;

import java.util.List;

public interface ObservableList<T> extends List<T> {

    /**
     * Empty base class that declares no callback methods to override.
     */
    abstract class Callback<T extends ObservableList> {

    }

    void addCallback(Callback<? extends ObservableList<T>> callback);

    void removeCallback(Callback<? extends ObservableList<T>> callback);
}
