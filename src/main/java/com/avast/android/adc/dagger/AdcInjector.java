package com.avast.android.adc.dagger;

import com.avast.android.adc.Adc;
import com.avast.android.adc.sched.AdcJob;

/**
 * Members-injection entry points: each fills the injectable fields of an object that already
 * exists.
 */
public interface AdcInjector {
    void injectAdc(Adc obj);

    void injectJob(AdcJob job);
}
