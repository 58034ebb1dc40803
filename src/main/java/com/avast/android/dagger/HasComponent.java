package com.avast.android.dagger;

/**
 * A screen that builds its own Dagger component and hands it to the fragments it hosts.
 */
public interface HasComponent<C> {

    C getComponent();
}
