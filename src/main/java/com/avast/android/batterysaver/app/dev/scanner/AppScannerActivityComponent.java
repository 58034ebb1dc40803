package com.avast.android.batterysaver.app.dev.scanner;

import com.avast.android.batterysaver.BatterySaverComponent;

import dagger.Component;

/**
 * Needs a BatterySaverComponent, and DevScannerModule supplies the power profile parser.
 */
@Component(
        dependencies = BatterySaverComponent.class,
        modules = {DevScannerModule.class}
)
public interface AppScannerActivityComponent {

    // Fills the activity's @Inject fields.
    void inject(AppScannerActivity activity);
}
