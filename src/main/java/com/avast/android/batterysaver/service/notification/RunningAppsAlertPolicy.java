package com.avast.android.batterysaver.service.notification;

import com.avast.android.batterysaver.core.AppStateRefreshNeededEvent;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.RunningAppsThresholdsEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.settings.Settings2;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton that holds the running-app thresholds. The defaults are warning 11 and problem 15
 * until a thresholds event replaces them.
 */
@Singleton
public class RunningAppsAlertPolicy
{
  private final Settings2 settings;
  private final EventBus eventBus;
  private final DevSettings devSettings;
  private int warningLevel;
  private int problemLevel;

  @Inject
  public RunningAppsAlertPolicy(Settings2 settings, EventBus eventBus, DevSettings devSettings)
  {
    this.warningLevel = 11;
    this.problemLevel = 15;

    this.settings = settings;
    this.eventBus = eventBus;
    this.devSettings = devSettings;
  }

  @Subscribe
  public void onRunningAppsThresholdsChangedEvent(RunningAppsThresholdsEvent event) {
    // AppStateRefreshNeededEvent is posted only when at least one threshold actually changes, so
    // repeated identical events cause no refresh.
    boolean changed = false;
    if (this.warningLevel != event.getWarningThreshold()) {
      this.warningLevel = event.getWarningThreshold();
      changed = true;
    }
    if (this.problemLevel != event.getProblemThreshold()) {
      this.problemLevel = event.getProblemThreshold();
      changed = true;
    }
    if (changed)
      this.eventBus.post(new AppStateRefreshNeededEvent());
  }

  /**
   * With the defaults and no overrides, 15 or more apps give PROBLEM, or WARNING if problem
   * notifications are off. 11 to 14 apps give WARNING, and fewer than 11 give NORMAL. Each dev
   * override replaces its own level separately.
   */
  public RunningAppsAlertPolicy.AlertLevel classify(int runningAppsCount)
  {
    int systemProblemLevel = this.problemLevel;
    int systemWarningLevel = this.warningLevel;

    // -1 means no developer override is set
    int devProblemLevel = this.devSettings.getMinProblemCount();
    if (devProblemLevel == -1) {
      devProblemLevel = systemProblemLevel;
    }
    int devWarningLevel = this.devSettings.getMinWarningCount();
    if (devWarningLevel == -1) {
      devWarningLevel = systemWarningLevel;
    }
    boolean problemNotificationEnabled = this.settings.isShowRunningAppsNotification();

    return ((runningAppsCount >= devProblemLevel) && (problemNotificationEnabled)) ? RunningAppsAlertPolicy.AlertLevel.PROBLEM : (runningAppsCount >= devWarningLevel) ? RunningAppsAlertPolicy.AlertLevel.WARNING : RunningAppsAlertPolicy.AlertLevel.NORMAL;
  }

  public static enum AlertLevel {
    NORMAL, WARNING, PROBLEM;
  }
}
