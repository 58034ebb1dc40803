/*
 * Drives the feedback form from an empty start to a failed send and back. Submit stays disabled
 * until a message is typed, a malformed address shows an inline error and keeps the form open, and
 * a valid one sends. The backend property points at a port nothing listens on, so the send fails
 * and posts a notification. The test polls for that notification, confirms the form has closed,
 * then fires its content intent and checks that the reopened form carries the typed text. A
 * lifecycle-callback helper records each activity created so the reopened form can be found.
 */
package com.avast.android.batterysaver.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Sending feedback (route 5): the form checks the address, builds the ticket and hands it to StreamBack; the
 * backend can't be reached (the setting points it at a closed port), so the send fails as a network error and a
 * notification offers the form again, filled with what was typed. (Own sandbox: the libraries' singletons start
 * with this test's application.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class,
        instrumentedPackages = "com.avast.android.streamback")
public class FeedbackJobTest {

    private final Phone phone = new Phone();
    /**
     * System.setProperty returns the property's previous value, so this field keeps whatever was
     * set before the redirect, or null if nothing was. The field initializer runs for each test
     * instance, before the test method.
     */
    private final String server = System.setProperty("protocol.server.url", "http://127.0.0.1:9/");

    @After
    public void tearDown() {
        // Only an earlier value is written back; when the property had none, the redirect stays in
        // place after the test.
        if (server != null) {
            System.setProperty("protocol.server.url", server);
        }
    }

    @Test
    public void offlineSendEndsInANotificationThatReopensTheFilledForm() throws Exception {
        phone.launch();
        // The licence screen has to be accepted before the app will host the form.
        phone.act("tap:eula_accept");
        // what Help's premium row routes to (route 5)
        FeedbackActivity.start(phone.app());
        phone.settle();
        assertTrue(phone.activity() instanceof FeedbackActivity);
        // With the message still empty, the submit button must be disabled.
        assertFalse(phone.find("feedback_submit").isEnabled());

        phone.act("type:feedback_message_content=Drains overnight");
        phone.act("type:feedback_email_content=user@mail");
        phone.act("tap:Send");
        // An address without a dotted domain part is rejected: the error view shows and no send
        // happens, so the form stays on top.
        assertEquals(View.VISIBLE, phone.find("feedback_email_error").getVisibility());
        assertTrue(phone.activity() instanceof FeedbackActivity);

        phone.act("type:feedback_email_content=user@mail.example");
        // Once the address is corrected, the error is hidden as INVISIBLE rather than GONE, so it
        // keeps its place in the layout.
        assertEquals(View.INVISIBLE, phone.activity().findViewById(R.id.feedback_email_error).getVisibility());
        phone.act("tap:Send");

        // The failed send is reported asynchronously, so this polls the notification shadow every
        // 20 ms for up to 10 seconds.
        NotificationManager notifications = (NotificationManager) phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification failed = null;
        for (long deadline = System.currentTimeMillis() + 10000; failed == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            for (Notification n : shadowOf(notifications).getAllNotifications()) {
                // String.valueOf turns a missing big text into "null", so notifications without
                // one are skipped instead of throwing.
                if ("Sending feedback failed".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)))) {
                    failed = n;
                }
            }
        }
        assertNotNull("the failed send is notified", failed);
        // Settling drains the main looper so the form's own close is visible before it is checked.
        phone.settle();
        assertFalse("the form is closed", phone.activity() instanceof FeedbackActivity);

        // tapping it opens the back stack it carries, the form last
        final List<Activity> opened = new ArrayList<>();
        // The callbacks are registered before the intent fires, so every activity it creates lands
        // in the list.
        phone.app().registerActivityLifecycleCallbacks(new ActivityCreations(opened));
        failed.contentIntent.send();
        phone.settle();
        Activity form = null;
        // The loop keeps the last FeedbackActivity created. The intent rebuilds a back stack with
        // the form on top, and the form opened last is the one to check.
        for (Activity activity : opened) {
            form = activity instanceof FeedbackActivity ? activity : form;
        }
        assertNotNull(form);
        assertEquals("Drains overnight", ((TextView) form.findViewById(R.id.feedback_message_content)).getText().toString());
        assertEquals("user@mail.example", ((TextView) form.findViewById(R.id.feedback_email_content)).getText().toString());
    }

    /**
     * Collects each created activity into the caller's list; the other lifecycle callbacks
     * deliberately do nothing.
     */
    private static class ActivityCreations implements Application.ActivityLifecycleCallbacks {
        private final List<Activity> created;

        ActivityCreations(List<Activity> created) {
            this.created = created;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            created.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
