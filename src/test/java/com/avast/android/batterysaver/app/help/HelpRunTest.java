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
 * Job 26: Help (route 7, from the Tools tab): with the topics server out of reach the topic list ends
 * empty and the rest of the screen works: feedback opens the in-app web page (route 16) and the premium
 * row the purchase screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@Category(Phone.class)
public class HelpRunTest {

    private final Phone phone = new Phone();

    @Test
    public void topicsFailAndFeedbackAndPremiumWork() throws Exception {
        Person.firstRun(phone);
        Person.tab(phone, 4);
        phone.act("tap:Feedback");
        assertTrue(phone.activity() instanceof HelpActivity);
        // the topics' server can't be had: the progress goes
        Person.waitFor(phone, () -> phone.activity().findViewById(com.avast.android.batterysaver.R.id.settings_help_progress).getVisibility() == View.GONE);
        ExpandableListView topics = (ExpandableListView) phone.find("settings_help_topics");
        // only the premium header and the feedback footer
        assertEquals(2, topics.getAdapter().getCount());

        phone.act("tap:Send feedback");
        assertTrue(phone.activity() instanceof HelpWebViewActivity);
        String page = shadowOf((WebView) phone.find("help_webview_content")).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://docs.google.com/forms/"));
        phone.act("back");

        phone.act("tap:Get rid of ads");
        assertTrue(phone.activity() instanceof PurchaseActivity);
    }
}
