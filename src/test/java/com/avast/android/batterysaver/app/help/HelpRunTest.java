package com.avast.android.batterysaver.app.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.app.subscription.PurchaseActivity;
import com.avast.android.batterysaver.host.Phone;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Job 26: Help (route 7, from the Tools tab) lists the topics of the help server (stubs/servers) in the phone's
 * language; a topic opens to its description, and "Read more" opens its link in the in-app web page (route 8).
 * Feedback opens the feedback form's web page (route 16) and, for an unpaid user, the premium row the purchase
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@Category(Phone.class)
public class HelpRunTest {

    private final Phone phone = new Phone();

    @Test
    public void topicsFromTheServerOpenTheirLinksAndFeedbackAndPremiumWork() throws Exception {
        Person.firstRun(phone);
        Person.tab(phone, 4);
        phone.act("tap:Feedback");
        assertTrue(phone.activity() instanceof HelpActivity);
        Person.waitFor(phone, "How is the remaining time estimated?");
        ExpandableListView topics = (ExpandableListView) phone.find("settings_help_topics");
        // the premium header, four topics and the feedback footer
        assertEquals(6, topics.getAdapter().getCount());
        assertEquals(View.GONE, phone.activity().findViewById(com.avast.android.batterysaver.R.id.settings_help_progress).getVisibility());

        // the list takes the tap on the third topic's text
        phone.act("tap:How is the remaining time estimated?");
        assertTrue(phone.texts().toString(), phone.texts().toString().contains("The estimate comes from how fast the battery drained"));
        phone.act("tap:Read more");
        assertTrue(phone.activity() instanceof HelpWebViewActivity);
        assertEquals("https://help.example/battery-saver/en/remaining-time",
                shadowOf((WebView) phone.find("help_webview_content")).getLastLoadedUrl());
        phone.act("back");

        phone.act("tap:Send feedback");
        assertTrue(phone.activity() instanceof HelpWebViewActivity);
        String page = shadowOf((WebView) phone.find("help_webview_content")).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://docs.google.com/forms/"));
        phone.act("back");

        phone.act("tap:Get rid of ads");
        assertTrue(phone.activity() instanceof PurchaseActivity);
    }
}
