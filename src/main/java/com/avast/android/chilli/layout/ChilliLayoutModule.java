/*
 * Supplies one singleton ChilliViewHandler each for TextView, EditText and ToggleButton, which
 * ChilliLayoutHelper receives and registers; complete = false lets its Context come from another
 * module.
 */
package com.avast.android.chilli.layout;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = ChilliLayoutHelper.class,
        complete = false
)
public class ChilliLayoutModule {

    @Singleton
    @Provides
    public ChilliViewHandler provideTextViewHandler() {
        return new TextViewHandler();
    }

    @Singleton
    @Provides
    public ChilliViewHandler provideEditTextHandler() {
        return new EditTextHandler();
    }

    @Singleton
    @Provides
    public ChilliViewHandler provideToggleButtonHandler() {
        return new ToggleButtonHandler();
    }

}
