/*
 * Launches the app through Phone and accepts the EULA, then drives the notification library's
 * controller directly and reads back what reached the shadowed NotificationManager. Two
 * notifications are shown under the same SLOT with different second arguments. The test then
 * checks that the slot holds the later one and that a cancel giving the earlier one's value leaves
 * it there.
 */
package com.avast.android.batterysaver.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.avast.android.notification.AvastNotifications;
import com.avast.android.notification.NotificationController;
import com.avast.android.notification.TrackedNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Notifications through the library as the Application's NotificationCenterManager initializes it: after the
 * EULA the app's notifications are posted by its NotificationController; a notification shown in a slot that
 * holds another replaces it, and a cancel naming the replaced one leaves the newer in place. (Own sandbox:
 * the libraries' singletons start with this test's application.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class, instrumentedPackages = "com.avast.android.notification")
public class NotificationJobTest {

    /**
     * The same id is used for both notifications, and it is the key that getNotification reads
     * back from the shadow manager.
     */
    private static final int SLOT = 7;

    private final Phone phone = new Phone();

    @Test
    public void appNotificationsGoThroughTheControllerAndASlotKeepsTheNewest() {
        phone.launch();
        // The library must be initialized after this tap; the controller fetched below comes from
        // that instance.
        phone.act("tap:eula_accept");
        assertTrue(AvastNotifications.isInitialized());
        // The shadow records what was posted, so a size above zero shows that the app's own
        // notifications went out before the test posts any.
        ShadowNotificationManager posted = shadowOf((NotificationManager) phone.app().getSystemService(Context.NOTIFICATION_SERVICE));
        assertTrue("the app's notifications are up", posted.size() > 0);

        NotificationController controller = AvastNotifications.getInstance().getNotificationCenter();
        controller.showNotification(SLOT, 1, notification("first"));
        controller.showNotification(SLOT, 2, notification("second"));
        Notification shown = posted.getNotification(SLOT);
        // String.valueOf turns the CharSequence title into a String that can equal "second"; a
        // missing title would show up as "null" and fail.
        assertEquals("second", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));

        // Cancelling with the replaced notification's value must not remove the newer one that now
        // holds the slot.
        controller.cancelNotification(SLOT, 1);
        assertNotNull("the newer one stays", posted.getNotification(SLOT));
        controller.cancelNotification(SLOT, 2);
        assertNull(posted.getNotification(SLOT));
    }

    /**
     * The title is passed both to the builder and as the content title; the EXTRA_TITLE read in
     * the test is the content title.
     */
    private static TrackedNotification notification(String title) {
        return new TrackedNotification.Builder(R.drawable.ic_notification_sysbar_white, title).setContentTitle(title).build();
    }
}
