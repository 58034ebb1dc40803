/*
 * Each test wires a policy to its own bus, to settings backed by "preferences" and to developer
 * settings backed by "preferences-dev". Both the policy and the test are registered on that bus,
 * so thresholds events reach the policy. The refresh events the policy posts in reply land in
 * onRefresh. The tests read the level through classify after each change.
 */
package com.avast.android.batterysaver.service.notification;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.batterysaver.core.AppStateRefreshNeededEvent;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.RunningAppsThresholdsEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.ThreadMode2;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy.AlertLevel;
import com.avast.android.batterysaver.settings.DeveloperSettingsImpl;
import com.avast.android.batterysaver.settings.SharedPreferencesSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The alert level of the running-apps count that picks the permanent notification and the stop
 * screen's background: thresholds from the bus, the user's running-apps notification switch and
 * the developer overrides.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RunningAppsAlertPolicyTest {

    private SharedPreferencesSettings settings;
    private SharedPreferences devPreferences;
    private EventBus bus;
    private RunningAppsAlertPolicy policy;
    /**
     * Counts the AppStateRefreshNeededEvent posts this test object receives; it starts at zero for
     * every test.
     */
    private int refreshes;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // A bus per test, so posts from one test never reach another test's subscribers.
        bus = new EventBus(ThreadMode2.ANY, "test");
        settings = new SharedPreferencesSettings(context.getSharedPreferences("preferences", 0), bus);
        devPreferences = context.getSharedPreferences("preferences-dev", 0);
        policy = new RunningAppsAlertPolicy(settings, bus, new DeveloperSettingsImpl(context, devPreferences, bus));
        // Registered before any post; otherwise the thresholds events below would not reach the
        // policy, and classify would keep the defaults.
        bus.register(policy);
        bus.register(this);
    }

    @Subscribe
    public void onRefresh(AppStateRefreshNeededEvent event) {
        refreshes++;
    }

    @Test
    public void thresholdsFromTheBusDecideTheLevel() {
        // With the default thresholds, 10 gives NORMAL, 11 gives WARNING and 15 gives PROBLEM.
        assertEquals(AlertLevel.NORMAL, policy.classify(10));
        assertEquals(AlertLevel.WARNING, policy.classify(11));
        assertEquals(AlertLevel.PROBLEM, policy.classify(15));

        bus.post(new RunningAppsThresholdsEvent(4, 6));
        // Posting the same thresholds a second time must not trigger another refresh, so the count
        // stays at 1.
        bus.post(new RunningAppsThresholdsEvent(4, 6));

        assertEquals("a repeated event changes nothing", 1, refreshes);
        // After (4, 6): 3 gives NORMAL, 5 gives WARNING and 6 gives PROBLEM.
        assertEquals(AlertLevel.NORMAL, policy.classify(3));
        assertEquals(AlertLevel.WARNING, policy.classify(5));
        assertEquals(AlertLevel.PROBLEM, policy.classify(6));
    }

    @Test
    public void notificationSwitchAndDeveloperOverrides() {
        settings.setShowRunningAppsNotification(false, false);
        // With the switch off, even 20 apps stop at WARNING.
        assertEquals("no problem level while its notification is off", AlertLevel.WARNING, policy.classify(20));

        settings.setShowRunningAppsNotification(true, false);
        // apply updates the in-memory SharedPreferences at once and only writes to disk later, so
        // the classify calls below already see 3 and 2.
        devPreferences.edit().putInt("dev_min_problem_count", 3).putInt("dev_min_warning_count", 2).apply();
        // The developer values replace the thresholds: 2 apps give WARNING, where the default
        // would give NORMAL, and 3 give PROBLEM.
        assertEquals(AlertLevel.WARNING, policy.classify(2));
        assertEquals(AlertLevel.PROBLEM, policy.classify(3));
    }
}
