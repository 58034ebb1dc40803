/*
 * Singleton helper whose constructor takes three ChilliViewHandler instances and registers each
 * one, under TextView, EditText and ToggleButton, in its injected ChilliViewHandlerFactory, so the
 * factory is filled as soon as the helper is built.
 */
package com.avast.android.chilli.layout;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.avast.android.dagger.Application;
import com.avast.android.dagger.DaggerUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChilliLayoutHelper {

    @Inject
    ChilliViewHandlerFactory mViewHandlerFactory;

    @Inject
    public ChilliLayoutHelper(@Application Context context, ChilliViewHandler textViewHandler, ChilliViewHandler editTextHandler, ChilliViewHandler toggleButtonHandler) {

        // The registerHandler calls below read mViewHandlerFactory, and the constructor does not
        // assign that field itself, so this call has to fill it first.
        DaggerUtils.inject(context, this);

        mViewHandlerFactory.registerHandler(TextView.class, textViewHandler);
        mViewHandlerFactory.registerHandler(EditText.class, editTextHandler);
        mViewHandlerFactory.registerHandler(ToggleButton.class, toggleButtonHandler);

    }

}
