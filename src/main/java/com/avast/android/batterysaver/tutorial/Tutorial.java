package com.avast.android.batterysaver.tutorial;

/**
 * The name must be set first; then call start, and completeStep once for each step.
 */
public interface Tutorial {

    void setName(String name);

    void setListener(TutorialListener listener);

    void addStep(String step);

    void start();

    boolean isStarted();

    void completeStep();

    boolean isFinished();

    /**
     * onTutorialFinished follows the last step or an empty step list.
     */
    interface TutorialListener {

        void onStepStarted(Tutorial tutorial, String step);

        void onTutorialFinished(Tutorial tutorial);
    }
}
