/*
 * The first test gives Burger an OkHttpClient whose DNS lookup fails for every host and checks
 * that a second create is refused. It tracks an event, picks the started-service intent that
 * carries its bytes and runs BurgerMessageService on it until the service stops itself. It then
 * expects one BurgerJob request and the same result from two sends in a row. The other tests feed
 * number lists to ProfileRuleSet with "-" and "+" rules.
 */
package com.avast.android.burger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.batterysaver.core.BundleSource;
import com.avast.android.batterysaver.core.ProfileRuleSet;
import com.avast.android.burger.event.IntTypeEvent;
import com.avast.android.burger.internal.BurgerMessageService;
import com.evernote.android.job.JobManager;

import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Telemetry: an event goes through the message service into the record queue, and a send fails offline. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BurgerTest {

    @Test
    public void trackedEventIsQueuedAndAnOfflineSendKeepsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No network here: every host lookup fails as it does offline.
        OkHttpClient offline = new OkHttpClient.Builder().dns(host -> {
            throw new UnknownHostException(host);
        }).build();
        BurgerConfig config = BurgerConfig.builder()
                .setProductCode(23)
                .setProductEventTypePrefix(17)
                .setProfileId("profile")
                .setGuid(UUID.randomUUID().toString())
                .setProductVersion("1.0")
                .setOkHttpClient(offline)
                .build();
        // The source turns every item into an empty Bundle.
        Burger burger = Burger.create(app, config, new BundleSource<Object>() {
            @Override
            protected Bundle toBundle(Object item) {
                return new Bundle();
            }
        });
        try {
            // Once one Burger exists, create throws IllegalStateException whatever source it is
            // given, null included.
            Burger.create(app, config, null);
            fail("a second Burger must be refused");
        } catch (IllegalStateException expected) {
        }

        IntTypeEvent event = IntTypeEvent.create(3);
        burger.track(event);

        Intent sent = null;
        // Drains every started service; if none carries the event, sent stays null and the start
        // call below receives null.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            // Matches the intent by comparing the event's serialized bytes with its
            // "intent.RECORD_EVENT" extra.
            if (Arrays.equals(event.getEvent().toByteArray(), i.getByteArrayExtra("intent.RECORD_EVENT"))) {
                sent = i;
            }
        }
        BurgerMessageService service = Robolectric.setupService(BurgerMessageService.class);
        // Flags 0 and start id 1, as for a first start.
        service.onStartCommand(sent, 0, 1);
        long deadline = System.currentTimeMillis() + 10000;
        // Waits up to 10 s of real time for the service to call stopSelf after handling the
        // record.
        while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }

        assertEquals("a send is scheduled for the new record", 1,
                JobManager.instance().getAllJobRequestsForTag("BurgerJob").size());
        assertEquals("network error", 8, burger.mDataSenderHelper.sendPendingEnvelopes());
        // The second call returns the same 8, because the failed send left the record in the
        // queue.
        assertEquals("the record stays queued for the next attempt", 8, burger.mDataSenderHelper.sendPendingEnvelopes());
    }

    @Test
    public void negativeRulesFilterEventTypesOut() {
        // A null list means no rules, so no list matches.
        ProfileRuleSet filter = new ProfileRuleSet(null);
        assertFalse("no rules, nothing is filtered", filter.matches(Arrays.asList(17, 42, 3)));

        // [42, 1, 3] matches "-42.*"; [17, 1, 3] meets only "+17.*" and does not match.
        filter.setIgnoredTypes(Arrays.asList("-42.*", "+17.*"));
        assertTrue(filter.matches(Arrays.asList(42, 1, 3)));
        assertFalse("positive rules do not filter", filter.matches(Arrays.asList(17, 1, 3)));

        // null leaves the earlier rules in place, while an empty list removes them.
        filter.setIgnoredTypes(null);
        assertTrue("a null list keeps the rules", filter.matches(Arrays.asList(42, 1, 3)));
        filter.setIgnoredTypes(Collections.<String>emptyList());
        assertFalse(filter.matches(Arrays.asList(42, 1, 3)));
    }

    @Test
    public void aRuleStartingWithAWildcardFiltersItsTypes() {
        // The rule matches 42 as a whole element: [17, 42, 3] matches, while [17, 4, 2] does not,
        // even though 4 is followed by 2.
        ProfileRuleSet filter = new ProfileRuleSet(Arrays.asList("-*.42.*"));
        assertTrue(filter.matches(Arrays.asList(17, 42, 3)));
        assertFalse(filter.matches(Arrays.asList(17, 4, 2)));
    }
}
