package com.avast.android.batterysaver.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A message GCM delivers (the RECEIVE broadcast) reaches the handler of its module: the notification center
 * shows a pushed notification, and drops one without payload. An app-start test (category Phone).
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class PushMessageTest {

    private final Phone phone = new Phone();

    @Test
    public void aPushedNotificationIsShownAndOneWithoutPayloadIsDropped() {
        phone.launch();
        phone.act("tap:eula_accept");
        phone.act("push:NOTIFICATION/SHOW?title=Battery tip&text=Dim the screen");
        phone.act("push:NOTIFICATION/SHOW");

        NotificationManager manager = (NotificationManager) phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> pushed = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (notification.extras.getCharSequence(Notification.EXTRA_TITLE) != null) {
                pushed.add(notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                        + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        assertEquals(Collections.singletonList("Battery tip / Dim the screen"), pushed);
    }
}
