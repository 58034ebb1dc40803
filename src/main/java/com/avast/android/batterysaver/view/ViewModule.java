package com.avast.android.batterysaver.view;

import dagger.Module;

/**
 * Declares no bindings, so it adds nothing to the object graph.
 */
@Module
public class ViewModule {
}
