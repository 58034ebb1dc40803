package com.avast.android.batterysaver.tutorial;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Completed steps and the finished flag are kept in preferences under keys that carry the tutorial
 * name. This lets progress outlive the instance.
 */
public class PermanentTutorial implements Tutorial {

    private SharedPreferences preferences;

    private TutorialListener listener;

    private String tutorialName;

    private List<String> steps;

    private int stepIndex;

    private boolean started;

    @Inject
    public PermanentTutorial(@Named("tutorial_shared_preferences") SharedPreferences preferences) {
        this.preferences = preferences;
        steps = new ArrayList<>();
    }

    @Override
    public void setName(String name) {
        this.tutorialName = name;
    }

    @Override
    public void setListener(TutorialListener listener) {
        this.listener = listener;
    }

    @Override
    public void addStep(String step) {
        // A repeated step is moved to the end, so each step appears once and the order follows its
        // last add.
        if (steps.contains(step)) {
            steps.remove(step);
        }

        steps.add(step);
    }

    @Override
    public void start() {
        checkName();

        // Must be set before rewind, because getCurrentStep returns null while not started. With
        // no steps the tutorial finishes at once.
        started = true;
        rewind();
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void completeStep() {
        // Throws IllegalStateException if start was not called.
        checkStarted();
        saveFinishedStep();
        advance();
    }

    private void saveFinishedStep() {
        String currentStep = getCurrentStep();
        if (currentStep != null) {
            // Works on a copy, since the set returned by getStringSet must not be modified in
            // place.
            Set<String> finishedSteps = new HashSet<>(preferences.getStringSet("finished_steps_" + tutorialName,
                    new HashSet<String>()));
            finishedSteps.add(currentStep);
            preferences.edit().putStringSet("finished_steps_" + tutorialName, finishedSteps).apply();
        }
    }

    private void rewind() {
        // Starting at -1 lets advance land on index 0.
        stepIndex = -1;
        advance();
    }

    private void advance() {
        if (steps.size() > stepIndex + 1) {
            stepIndex++;
            String currentStep = getCurrentStep();
            if (currentStep != null) {
                if (listener != null) {
                    listener.onStepStarted(this, currentStep);
                }
            }
        } else {
            if (listener != null) {
                markFinished();
                started = false;
                listener.onTutorialFinished(this);
            }
        }
    }

    private void markFinished() {
        preferences.edit().putBoolean("tutorial_finished_" + tutorialName, true).apply();
    }

    public String getCurrentStep() {
        // Returns null before start, after finishing, or once the index has passed the last step.
        if (started && stepIndex >= 0 && steps.size() > stepIndex) {
            return steps.get(stepIndex);
        }

        return null;
    }

    @Override
    public boolean isFinished() {
        // Reads the persisted flag, so it can be true before start is ever called. Throws if no
        // name is set.
        checkName();
        return preferences.getBoolean("tutorial_finished_" + tutorialName, false);
    }

    private void checkName() {
        if (TextUtils.isEmpty(tutorialName)) {
            throw new IllegalStateException("Tutorial name must be set.");
        }
    }

    private void checkStarted() {
        if (!started) {
            throw new IllegalStateException("Tutorial was not started.");
        }
    }
}
