/*
 * Writes a config holding one logging rule into the Shepherd settings, starts Shepherd and
 * InAppLogger on the test application, then logs one info and one warning line. The config is
 * stored before either library is initialized, and logging happens only after both are. The
 * logger's buffer is read back as UTF-8 text and checked for which lines were kept.
 */
package com.avast.android.badnews.logging;

import android.app.Application;

import com.avast.android.badnews.BadNews;
import com.avast.android.batterysaver.core.ConfigProto;
import com.avast.android.shepherd.Shepherd;
import com.avast.android.shepherd.core.internal.ShepherdSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.Charset;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app's own log keeps what the config's logging rules let through: here the rule for this
 * package keeps warnings and errors, and drops lower severities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppLoggerTest {

    @Test
    public void theLoggingRuleOfTheTagDecidesWhatIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        // The regex covers every class under the badnews package, this test class included, whose
        // name prefixes each logged line.
        ConfigProto.Config config = ConfigProto.Config.newBuilder()
                .addLoggingRules(ConfigProto.LoggingRule.newBuilder()
                        .setMatcher(ConfigProto.Matcher.newBuilder().setRegex("com\\.avast\\.android\\.badnews\\..*"))
                        .setSeverity(3)
                        .build())
                .build();
        ShepherdSettings.getInstance(app).setConfigBytes(config.toByteArray());
        Shepherd.init(Shepherd.Type.BATTERY_SAVER, app, null, false);
        InAppLogger.init(new BadNews.App() {
            @Override
            public String getLogTag() {
                return "test";
            }
        }, app);

        InAppLogger logger = new InAppLogger();
        logger.info("info line");
        logger.warning("warning line");

        // The whole log is passed as the assertion message, so a failure shows what was kept.
        String log = new String(InAppLogger.getLogBytes(), Charset.forName("UTF-8"));
        // The kept line is expected to carry the calling class's full name and a colon before the
        // message.
        assertTrue(log, log.contains("com.avast.android.badnews.logging.InAppLoggerTest: warning line"));
        assertFalse(log, log.contains("info line"));
    }
}
