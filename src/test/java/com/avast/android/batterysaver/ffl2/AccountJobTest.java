package com.avast.android.batterysaver.ffl2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.avast.android.account.AvastAccountManager;
import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The account library and FFL2 identity as the Application starts them (initAccount with the FFL2 provider;
 * Ffl2ServiceProvider): before the EULA the FFL2 storage is off and keeps nothing; accepting the EULA enables
 * it, and the account manager lists this device's accounts (none). (Own sandbox: the libraries' singletons
 * start with this test's application.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class, instrumentedPackages = "com.avast.android.account")
public class AccountJobTest {

    private final Phone phone = new Phone();

    @Test
    public void ffl2IsEnabledByTheEulaAndNoAccountIsListed() throws Exception {
        phone.launch();
        FeedbackManager ffl2 = FeedbackManager.getInstance();
        assertFalse(ffl2.isEnabled());
        assertFalse(ffl2.isAccountsRequired());
        assertFalse("storage off: nothing is kept", ffl2.saveValue("probe", "1"));
        assertTrue(AvastAccountManager.getInstance().getAccounts().isEmpty());

        phone.act("tap:eula_accept");
        for (long deadline = System.currentTimeMillis() + 10000; !ffl2.isEnabled() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            phone.settle();
        }
        assertTrue(ffl2.isEnabled());
        assertTrue(ffl2.isAccountsRequired());
        assertTrue(ffl2.saveValue("probe", "1"));
        assertEquals("1", ffl2.getAccountValue("probe"));
        assertTrue(AvastAccountManager.getInstance().getAccounts().isEmpty());
    }
}
