/*
 * Covers the premium feedback path end to end. The billing helper is given an owned subscription,
 * and the test waits until the app's component reports premium. It then opens Help from the Tools
 * tab and takes the premium row to the feedback form. After sending, it expects a thank-you toast
 * and a return to Help. Finally it finds the ticket the feedback server wrote to disk and checks
 * that it carries the purchase's order id.
 */
package com.avast.android.batterysaver.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.app.help.HelpActivity;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PlayServices;
import com.avast.android.subscription.billing.util.IabHelper;
import com.avast.android.subscription.billing.util.Purchase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 27: a premium user sends feedback. This test alone gives the phone's Google account a paid subscription
 * (the billing stand-in) and the phone Google Play services; the start's premium check finds it, so Help's
 * premium row opens the feedback form, and the ticket goes to the feedback server (stubs/servers), which stores
 * it and answers OK: the form thanks the user and closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PlayServices.class)
@Category(Phone.class)
public class FeedbackRunTest {

    private final Phone phone = new Phone();

    @After
    public void tearDown() {
        // The owned purchase is static state on the helper, so it is cleared to keep later tests
        // unpaid.
        IabHelper.setOwnedPurchase(null);
    }

    @Test
    public void premiumUserSendsFeedbackFromHelp() throws Exception {
        // The order id in this purchase JSON is the value the stored ticket must contain at the
        // end.
        IabHelper.setOwnedPurchase(new Purchase(IabHelper.ITEM_TYPE_SUBS,
                "{\"orderId\":\"GPA.3301-2245\",\"productId\":\"abs.year.v1.0\",\"purchaseState\":0}", "signature"));
        Person.firstRun(phone);
        // Help's premium row opens the purchase screen for unpaid users, so the test first waits
        // until the premium check has reported the subscription.
        Person.waitFor(phone, () -> BatterySaverApplication.fromContext(phone.app()).getComponent().premiumSubscription().isPremium());
        Person.tab(phone, 4);
        phone.act("tap:Feedback");
        assertTrue(phone.activity() instanceof HelpActivity);
        phone.act("tap:help_premium");
        assertTrue(phone.activity() instanceof FeedbackActivity);

        phone.act("type:feedback_message_content=Drains overnight since the update");
        phone.act("type:feedback_email_content=user@mail.example");
        phone.act("tap:Send");
        // The send completes off the main thread; the first toast that appears is the server's
        // answer.
        Person.waitFor(phone, () -> ShadowToast.getLatestToast() != null);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.activity() instanceof HelpActivity);
        // The server stores each ticket as a file here, relative to the working directory.
        File[] tickets = new File("stubs/servers/data/feedback/abs2_cases").listFiles();
        String stored = null;
        for (File ticket : tickets) {
            String xml = new String(Files.readAllBytes(ticket.toPath()), StandardCharsets.UTF_8);
            // The ticket is matched on the description typed above, and the match is deleted so
            // later runs cannot pick up a stale ticket.
            if (xml.contains("<description>Drains overnight since the update</description>")) {
                stored = xml;
                ticket.delete();
            }
        }
        // The order id from the purchase must have travelled into the ticket.
        assertTrue(stored, stored.contains("<order_id>GPA.3301-2245</order_id>"));
    }
}
