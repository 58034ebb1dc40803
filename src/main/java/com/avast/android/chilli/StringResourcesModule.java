/*
 * Dagger module that binds StringProvider to one ChilliStringify built from the application
 * Context, and requests static injection for StringResources.
 */
package com.avast.android.chilli;

import android.content.Context;

import com.avast.android.chilli.layout.ChilliLayoutModule;
import com.avast.android.dagger.Application;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(complete = false, includes = ChilliLayoutModule.class, staticInjections = StringResources.class)
public class StringResourcesModule {

    @Provides
    @Singleton
    public StringProvider provideStringProvider(@Application Context context) {
        // ChilliStringify reads its asset packs in the constructor, so that cost is paid when the
        // singleton is first requested.
        return new ChilliStringify(context);
    }

}
