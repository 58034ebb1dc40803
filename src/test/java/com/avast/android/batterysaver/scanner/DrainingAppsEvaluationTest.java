/*
 * Checks how DefaultDrainingAppsEvaluator ranks apps by their share of CPU use. Its context is
 * given only the app's own package name, and a proxy Settings2 answers 0.05f to every call. Its
 * consumption evaluator returns fixed figures whatever time it is asked about. The last test feeds
 * DefaultPowerProfileProvider loaders that return a good profile, return null, return a profile
 * with one figure too low, or throw, and checks which figures it hands out.
 */
package com.avast.android.batterysaver.scanner;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;

import com.avast.android.batterysaver.scanner.consumption.DefaultPowerProfileProvider;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumption;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluator;
import com.avast.android.batterysaver.scanner.consumption.PowerProfile;
import com.avast.android.batterysaver.scanner.consumption.PowerProfileLoader;
import com.avast.android.batterysaver.scanner.consumption.PowerProfileParsingException;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.drainers.DefaultDrainingAppsEvaluator;
import com.avast.android.batterysaver.scanner.drainers.DrainingApp;
import com.avast.android.batterysaver.settings.Settings2;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The draining-apps alert ranks apps by their share of the measured consumption; the share rests on
 * the power profile, which falls back to fixed figures when the device's one is unusable.
 */
public class DrainingAppsEvaluationTest {

    /**
     * Only the total and foreground CPU figures are set; the other four consumption figures are
     * zero, so the shares below come from CPU alone.
     */
    private static PowerConsumption usage(String packageName, float cpu, float cpuForeground) {
        return new PowerConsumption(new AppInfo(packageName, AppInfo.AppType.ANDROID_APP), cpu, cpuForeground, 0f, 0f, 0f, 0f);
    }

    /**
     * The context answers only getPackageName, with the same name as the second usage in the first
     * test, which is how the evaluator knows which app is its own.
     */
    private static DefaultDrainingAppsEvaluator evaluator(final PowerConsumption... usages) {
        ContextWrapper context = new ContextWrapper(null) {
            @Override
            public String getPackageName() {
                return "com.avast.android.batterysaver";
            }
        };
        // the limit the draining-apps limit dialog leaves when nothing is picked: 5 %
        Settings2 settings = (Settings2) Proxy.newProxyInstance(Settings2.class.getClassLoader(), new Class<?>[]{Settings2.class},
                (proxy, method, args) -> 0.05f);
        return new DefaultDrainingAppsEvaluator(context, settings, new PowerConsumptionEvaluator() {
            @Override
            public List<PowerConsumption> evaluate(long since) {
                return Arrays.asList(usages);
            }
        });
    }

    @Test
    public void drainingAppsAreRankedByBackgroundShareWithoutOwnAppOrSmallOnes() throws Exception {
        // The asserted shares fit this trace: leaving the own app out, the CPU figures total 3 +
        // 60 + 37 = 100. The game's background use, 60 − 20 = 40, gives 0.40, and the mail app's
        // 37 gives 0.37. The small app's 0.03 falls under the 5 % limit.
        List<DrainingApp> apps = evaluator(
                usage("com.example.small", 3f, 0f),
                usage("com.avast.android.batterysaver", 500f, 0f),
                usage("com.example.game", 60f, 20f),
                usage("com.example.mail", 37f, 0f)).evaluate(0L, false);

        assertEquals(2, apps.size());
        assertEquals("com.example.game", apps.get(0).getAppInfo().getPackageName());
        assertEquals(0.40f, apps.get(0).getConsumption(), 0.0001f);
        assertEquals("com.example.mail", apps.get(1).getAppInfo().getPackageName());
        assertEquals(0.37f, apps.get(1).getConsumption(), 0.0001f);
    }

    @Test
    public void showAllKeepsSmallAppsAndNothingMeasuredGivesZeroShares() throws Exception {
        // With showAll true, the app at 0.03 is kept too, so all three are returned.
        assertEquals(3, evaluator(usage("a", 3f, 0f), usage("b", 60f, 0f), usage("c", 37f, 0f)).evaluate(0L, true).size());

        List<DrainingApp> idle = evaluator(usage("a", 0f, 0f), usage("b", 0f, 0f)).evaluate(0L, true);
        // With nothing measured the total is zero, and every share is asserted to be exactly 0
        // rather than the result of a division by zero.
        assertEquals(0f, idle.get(0).getConsumption(), 0f);
        // A zero share is under the 5 % limit, so without showAll nothing is returned.
        assertEquals(0, evaluator(usage("a", 0f, 0f)).evaluate(0L, false).size());
    }

    @Test
    public void unusableDevicePowerProfileFallsBackToDefaults() {
        // A profile with plausible figures is used as read: its 900 comes back unchanged.
        PowerProfile read = new DefaultPowerProfileProvider(loader(new PowerProfile(900f, 300f, 120f))).get();
        assertEquals(900f, read.getCpuActive(), 0f);

        // Three unusable sources fall back to the same 400/200/200 defaults: a loader returning
        // null, a profile that differs from the good one only in its last figure (5 instead of
        // 120), and a loader that throws.
        for (PowerProfileLoader broken : Arrays.asList(loader(null), loader(new PowerProfile(900f, 300f, 5f)), failing())) {
            PowerProfile profile = new DefaultPowerProfileProvider(broken).get();
            assertEquals(400f, profile.getCpuActive(), 0f);
            assertEquals(200f, profile.getRadioActive(), 0f);
            assertEquals(200f, profile.getWifiActive(), 0f);
        }
    }

    /**
     * Returns the given profile as it is, null included.
     */
    private static PowerProfileLoader loader(final PowerProfile profile) {
        return new PowerProfileLoader() {
            @Override
            public PowerProfile load() {
                return profile;
            }
        };
    }

    private static PowerProfileLoader failing() {
        return new PowerProfileLoader() {
            @Override
            public PowerProfile load() throws PowerProfileParsingException {
                // The test method declares no checked exceptions, so the provider's get() must
                // absorb this PowerProfileParsingException itself for the test to compile and
                // reach its defaults.
                throw new PowerProfileParsingException("unreadable", new RuntimeException());
            }
        };
    }
}
