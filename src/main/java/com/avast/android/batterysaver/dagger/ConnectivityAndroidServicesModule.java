package com.avast.android.batterysaver.dagger;

/**
 * Declares no bindings, so including it adds nothing.
 */
@dagger.Module
public class ConnectivityAndroidServicesModule {
}
