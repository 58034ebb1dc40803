package com.avast.android.batterysaver.burger;

import com.avast.android.burger.Burger;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class BurgerModule {

    @Provides
    @Singleton
    public BurgerEventTracker provideBurgerEventTracker(BurgerEventTrackerImpl eventTrackerImpl) {
        return eventTrackerImpl;
    }

    /**
     * Each call goes through the manager, which builds the shared Burger on first use.
     */
    @Provides
    @Singleton
    public Burger provideBurger(BurgerManager burgerManager) {
        return burgerManager.getBurger();
    }

}
