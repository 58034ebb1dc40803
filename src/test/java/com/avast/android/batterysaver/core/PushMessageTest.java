package com.avast.android.batterysaver.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;

import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A message GCM delivers (the RECEIVE broadcast) reaches the handler of its module: the notification center
 * shows a pushed notification, and drops one without payload. An app-start test (category Phone), on the phone's
 * clock (Phone.Host) in an afternoon: no Night profile is offered meanwhile.
 */
@RunWith(Phone.Host.class)
@Category(Phone.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class PushMessageTest {

    private final Phone phone = new Phone();

    @Test
    public void aPushedNotificationIsShownAndOneWithoutPayloadIsDropped() {
        Calendar afternoon = Calendar.getInstance();
        afternoon.set(2026, Calendar.JUNE, 3, 14, 0, 0);
        SystemClock.setCurrentTimeMillis(afternoon.getTimeInMillis());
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
