package com.avast.android.batterysaver.tutorial;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class TutorialModule {

    @Provides
    @Named("tutorial_shared_preferences")
    public SharedPreferences provideTutorialPreferences(Context context) {
        // A private preferences file that holds the progress of every tutorial.
        return context.getSharedPreferences("tutorial_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Any request for Tutorial is satisfied with a PermanentTutorial.
     */
    @Provides
    public Tutorial provideTutorial(PermanentTutorial permanentTutorial) {
        return permanentTutorial;
    }
}
