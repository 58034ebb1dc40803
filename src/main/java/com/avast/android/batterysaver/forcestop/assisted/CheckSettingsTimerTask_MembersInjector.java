package com.avast.android.batterysaver.forcestop.assisted;

import com.avast.android.batterysaver.util.ForegroundUtil;

import dagger.MembersInjector;

import java.util.TimerTask;

import javax.inject.Provider;

public final class CheckSettingsTimerTask_MembersInjector implements MembersInjector<CheckSettingsTimerTask> {
  private final MembersInjector<TimerTask> taskInjector;
  private final Provider<ForegroundUtil> foregroundUtilProvider;

  public CheckSettingsTimerTask_MembersInjector(MembersInjector<TimerTask> taskInjector, Provider<ForegroundUtil> foregroundUtilProvider) {  
    assert taskInjector != null;
    this.taskInjector = taskInjector;
    assert foregroundUtilProvider != null;
    this.foregroundUtilProvider = foregroundUtilProvider;
  }

  /**
   * Throws on a null instance, injects the TimerTask members first, then takes a fresh
   * ForegroundUtil from the provider on each call. The constructor checks are asserts and run only
   * with assertions enabled.
   */
  @Override
  public void injectMembers(CheckSettingsTimerTask instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    taskInjector.injectMembers(instance);
    instance.mForegroundUtil = foregroundUtilProvider.get();
  }

  public static MembersInjector<CheckSettingsTimerTask> create(MembersInjector<TimerTask> taskInjector, Provider<ForegroundUtil> foregroundUtilProvider) {  
    return new CheckSettingsTimerTask_MembersInjector(taskInjector, foregroundUtilProvider);
  }
}
