package com.avast.android.batterysaver.app.offerwall;

import com.avast.android.batterysaver.BatterySaverComponent;

import dagger.Component;

/**
 * Depends only on AppComponent and offers member injection for OfferwallActivity alone.
 */
@Component(
        dependencies = BatterySaverComponent.class
)
public interface OfferwallActivityComponent {

    void inject(OfferwallActivity offerwallActivity);

}
