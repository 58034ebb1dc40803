/*
 * Two independent tests share one ticket fixture. The first sends the ticket through
 * StreamBackLauncher with the server URL property redirected, then waits on a latch until one of
 * the two callbacks records an outcome. The second renders the built ticket to bytes and checks
 * the XML header and a set of elements.
 */
package com.avast.android.batterysaver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.nio.charset.Charset;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sending feedback: the ticket is written as XML and posted through the protocol client; with the server out of
 * reach (the setting points it at a closed port), the sender hears of the failure with the ticket's text, as on
 * a network error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamBackLauncherTest {

    /**
     * Shared fixture. No guid or order id is given here, so the XML test expects N/A for both.
     */
    private static FeedbackTicketBuilder ticket() {
        return new FeedbackTicketBuilder("Drains fast", "user@mail.test", "abs2", "Battery", "2.8.3")
                .setLanguage("en").setTablet(false).setPaid(true);
    }

    @Test
    public void unreachableServerReportsFailureWithTheTicketText() throws InterruptedException {
        // System.setProperty returns the value it replaces, or null if there was none. That value
        // is kept so the property can be put back after the callback arrives.
        String server = System.setProperty("protocol.server.url", "http://127.0.0.1:9/");
        final CountDownLatch done = new CountDownLatch(1);
        // One-slot array, because an anonymous class can only capture effectively final locals but
        // still needs to hand back a result.
        final String[] outcome = new String[1];
        new StreamBackLauncher(RuntimeEnvironment.getApplication(), ticket(), "abs2_cases", new StreamBackCallback() {
            @Override
            public void onSuccess() {
                outcome[0] = "success";
                done.countDown();
            }

            @Override
            public void onFailure(String description, String email) {
                // Joins description and email with "/", so this ticket yields exactly the string
                // the assertion expects.
                outcome[0] = description + "/" + email;
                done.countDown();
            }
        }).send();

        // await returns false on timeout instead of throwing, so a callback that never comes fails
        // at assertTrue(heard) instead of hanging. The property is restored before the asserts
        // run.
        boolean heard = done.await(30, TimeUnit.SECONDS);
        if (server != null) {
            System.setProperty("protocol.server.url", server);
        } else {
            System.clearProperty("protocol.server.url");
        }
        assertTrue(heard);
        assertEquals("Drains fast/user@mail.test", outcome[0]);
    }

    @Test
    public void ticketXmlHoldsTheFieldsWithNotAvailableForMissingOnes() {
        // Decoded as UTF-8 to match the encoding the header declares.
        String xml = new String(ticket().build().toBytes(), Charset.forName("UTF-8"));

        assertTrue(xml, xml.startsWith("<?xml version='1.0' encoding='UTF-8' standalone='yes' ?><ticket>"));
        for (String element : new String[]{"<language>en</language>", "<license>paid</license>",
                "<device_type>phone</device_type>", "<guid>N/A</guid>", "<order_id>N/A</order_id>",
                "<email>user@mail.test</email>", "<description>Drains fast</description>"}) {
            // The message carries the missing element and the whole XML, so a failure shows what
            // was actually produced.
            assertTrue(element + " in " + xml, xml.contains(element));
        }
    }
}
