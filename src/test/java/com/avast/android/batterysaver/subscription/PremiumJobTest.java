package com.avast.android.batterysaver.subscription;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.subscription.PurchaseActivity;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The premium subscription as the app offers it: the Upgrade button of the first run opens the purchase
 * screen (PurchaseActivity, the screen of route 17) over the PremiumService that SubscriptionProvider built;
 * this phone has no Google Play services, so the screen says so, and a tap on the purchase button buys
 * nothing: the user stays unpaid. (Own sandbox: the libraries' singletons start with this test's
 * application.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class, instrumentedPackages = "com.avast.android.subscription")
public class PremiumJobTest {

    private final Phone phone = new Phone();

    @Test
    public void purchaseScreenOpensAndNothingCanBeBought() {
        phone.launch();
        phone.act("tap:eula_accept");
        phone.act("tap:ad_consent_upgrade");
        assertTrue(phone.activity() instanceof PurchaseActivity);
        boolean playServicesMessage = false;
        for (String text : phone.texts()) {
            playServicesMessage |= text.contains("Google Play services");
        }
        assertTrue(playServicesMessage);

        phone.act("back");
        assertNotNull(phone.find("btn_purchase"));
        phone.act("tap:btn_purchase");
        assertTrue(phone.activity() instanceof PurchaseActivity);
        assertFalse(BatterySaverApplication.fromContext(phone.app()).getComponent().premiumSubscription().isPremium());
    }
}
