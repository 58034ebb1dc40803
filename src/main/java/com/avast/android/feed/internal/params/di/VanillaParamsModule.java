/*
 * Dagger module that maps the params provider interfaces to their vanilla implementations.
 */
package com.avast.android.feed.internal.params.di;

import com.avast.android.batterysaver.common.ExtraParamsProvider;
import com.avast.android.batterysaver.common.ParamsProvider;
import com.avast.android.batterysaver.common.VanillaExtraParamsProvider;
import com.avast.android.batterysaver.common.VanillaParamsProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class VanillaParamsModule {

    /**
     * Carries no scope, so whether injections share an instance depends on how
     * VanillaParamsProvider itself is provided.
     */
    @Provides
    ParamsProvider provideParamsProvider(VanillaParamsProvider vanillaParamsProvider) {
        return vanillaParamsProvider;
    }

    @Provides
    ExtraParamsProvider provideExtraParamsProvider(VanillaExtraParamsProvider vanillaExtraParamsProvider) {
        return vanillaExtraParamsProvider;
    }

}
