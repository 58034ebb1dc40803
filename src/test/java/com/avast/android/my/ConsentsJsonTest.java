package com.avast.android.my;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The consents config as ConsentsManager persists it: AppInfo2 written and read through the
 * library's own adapters (AppInfo2, MyAvastConsents, ProductLicense by its licenseType).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentsJsonTest {

    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (ProductLicense.class.isAssignableFrom(raw)) {
                return (TypeAdapter<T>) ProductLicense.Companion.typeAdapter(gson);
            }
            if (MyAvastConsents.class.isAssignableFrom(raw)) {
                return (TypeAdapter<T>) MyAvastConsents.typeAdapter(gson);
            }
            if (AppInfo2.class.isAssignableFrom(raw)) {
                return (TypeAdapter<T>) AppInfo2.typeAdapter(gson);
            }
            return null;
        }
    }).serializeNulls().create();

    @Test
    public void consentsConfigSurvivesItsJson() {
        AppInfo2 config = AppInfo2.builder()
                .setPackageName("com.example.saver")
                .setVersion(42)
                .setSku("abs")
                .setProductMode("FREE")
                .setPartnerId("avast")
                .setLicense(GoogleProductLicense.create("GPA.1234"))
                .setConsents(MyAvastConsents.builder().setProductMarketing(true).setThirdPartyAnalytics(false).build())
                .build();

        String json = gson.toJson(config, AppInfo2.class);
        assertTrue(json, json.contains("\"licenseType\":\"GOOGLE\""));
        assertTrue(json, json.contains("\"prodMkt\":true"));

        AppInfo2 restored = gson.fromJson(json, AppInfo2.class);
        assertEquals(config, restored);
        assertNull(restored.getConsents().getProductDev());
    }

    @Test
    public void unknownLicenseTypeReadsAsNoLicense() {
        String json = "{\"licenseType\":\"OTHER\",\"license\":{\"x\":1}}";
        assertNull(gson.fromJson(json, ProductLicense.class));
    }

    @Test(expected = IllegalStateException.class)
    public void googleLicenseNeedsAnOrderId() {
        GoogleProductLicense.create("");
    }
}
