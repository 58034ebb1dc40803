package com.avast.android.batterysaver.app.dev.scanner;

import com.avast.android.batterysaver.AppComponent;

import dagger.Component;

/**
 * Needs an AppComponent, and DevScannerModule supplies the power profile parser.
 */
@Component(
        dependencies = AppComponent.class,
        modules = {DevScannerModule.class}
)
public interface AppScannerActivityComponent {

    // Fills the activity's @Inject fields.
    void inject(AppScannerActivity activity);
}
