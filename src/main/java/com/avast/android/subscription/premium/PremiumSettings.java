package com.avast.android.subscription.premium;

import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.batterysaver.core.LibraryLogTags;
import com.avast.android.batterysaver.core.PurchaseStateHolder;
import com.avast.android.batterysaver.core.StorageProvider;
import com.avast.android.subscription.premium.model.PromoConfig;
import com.securepreferences.SecurePreferences;
import com.tozny.crypto.android.AesCbcWithIntegrity;

import java.security.NoSuchAlgorithmException;
import java.util.Date;

/**
 * Persistent premium and promo state. Storage is encrypted with a key derived from the API key, or
 * uses plain preferences if encryption is unavailable.
 */
public class PremiumSettings implements StorageProvider, PurchaseStateHolder.StateListener {
    private static final int PBKDF_ROUNDS = 1000;
    private static final String PREF_NAME = "premium";
    private static final String PREF_VALIDITY = "validity";
    private static final String VALIDITY_STATE = "valid";
    private static final String PREF_ENABLED = "premium_enabled";
    private static final String PREF_LAST_CHECK_TIME = "premium_last_check_time";
    private static final String PREF_LAST_VERIFIED_TIME = "premium_last_verified_time";
    private static final String PREF_DISABLE_NEXT_RUN = "premium_disable_next_run";
    private static final String PREF_ORDER_ID = "premium_order_id";
    private static final String PREF_CAMPAIGN = "promo_campaign";
    private static final String PREF_SHOW_NOTIFICATION = "promo_show_notification";
    private static final String PREF_END_DATE = "promo_end";
    private static final String PREF_DISCOUNT_TIER = "promo_discount_tier";
    private static final String PREF_PRODUCTID_SUFFIX = "promo_productid_suffix";
    private static final String PREF_FUNNEL_START_SCREEN = "pref_funnel_start_screen";

    private final Context context;
    private SharedPreferences preferences;

    PremiumSettings(Context context, String apiKey) {
        this.context = context;
        initPreferences(apiKey);
    }

    private void initPreferences(String apiKey) {
        try {
            // The same apiKey always derives the same key. Data written under another apiKey is
            // therefore wiped by validatePreferences().
            AesCbcWithIntegrity.SecretKeys masterKey = AesCbcWithIntegrity.generateKeyFromPassword("PromoSecure", apiKey,
                    PBKDF_ROUNDS);
            preferences = new SecurePreferences(context, masterKey, PREF_NAME);
            validatePreferences();
        } catch (NoSuchAlgorithmException | SecurityException e) {
            // Falls back to plain preferences under the same name. Validation is skipped on this
            // path, so existing plain data is kept. Any other failure is fatal.
            LibraryLogTags.premiumTag.fatal(e, "PremiumSettings.initPrefs() - " + e.getClass().getSimpleName());

            // fall back to plain preferences
            preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        } catch (Exception e) {
            // unexpected
            throw new RuntimeException("PremiumSettings.initPrefs() - Init SecurePreferences failed", e);
        }
    }

    /**
     * Writes a marker so later starts can tell whether the data was written under the current key.
     */
    private void validatePreferences() {
        if (preferences.contains(PREF_VALIDITY)) {
            // A marker that reads back as anything other than VALIDITY_STATE means the stored data
            // is unusable, so everything is cleared.
            if (!VALIDITY_STATE.equals(preferences.getString(PREF_VALIDITY, null))) {
                LibraryLogTags.premiumTag.error("PremiumSettings.initPrefs() - encrypted with different key - clear all data");
                preferences.edit().clear().apply();
            }
        } else {
            LibraryLogTags.premiumTag.info("PremiumSettings.initPrefs() - initial usage of preference");
            // No marker means first use, so leftover entries are cleared too.
            preferences.edit().clear().apply();
        }

        // Rewritten on every start, also after a clear.
        preferences.edit().putString(PREF_VALIDITY, VALIDITY_STATE).apply();
    }

    boolean isPremiumEnabled() {
        return preferences.getBoolean(PREF_ENABLED, false);
    }

    void setPremiumEnabled(boolean enabled) {
        // apply() updates memory at once and writes to disk asynchronously. A sequence of setters
        // is not one atomic write.
        preferences.edit().putBoolean(PREF_ENABLED, enabled).apply();
    }

    void setLastCheckTime(long timestamp) {
        preferences.edit().putLong(PREF_LAST_CHECK_TIME, timestamp).apply();
    }

    long getLastCheckTime() {
        return preferences.getLong(PREF_LAST_CHECK_TIME, 0);
    }

    void setLastVerifiedTime(long timestamp) {
        preferences.edit().putLong(PREF_LAST_VERIFIED_TIME, timestamp).apply();
    }

    long getLastVerifiedTime() {
        return preferences.getLong(PREF_LAST_VERIFIED_TIME, 0);
    }

    boolean isDisableNextRun() {
        return preferences.getBoolean(PREF_DISABLE_NEXT_RUN, false);
    }

    void setDisableNextRun(boolean value) {
        preferences.edit().putBoolean(PREF_DISABLE_NEXT_RUN, value).apply();
    }

    void setOrderId(String newId) {
        preferences.edit().putString(PREF_ORDER_ID, newId).apply();
    }

    String getOrderId() {
        return preferences.getString(PREF_ORDER_ID, null);
    }

    void savePromoConfig(PromoConfig config) {
        // getEndDate() must not be null.
        preferences
                .edit()
                .putString(PREF_CAMPAIGN, config.getCampaign())
                .putBoolean(PREF_SHOW_NOTIFICATION, config.isShowNotification())
                .putLong(PREF_END_DATE, config.getEndDate().getTime())
                .putInt(PREF_DISCOUNT_TIER, config.getDiscountTier())
                .putString(PREF_PRODUCTID_SUFFIX, config.getProductIdSuffix()).apply();
    }

    void clearPromoConfig() {
        preferences.edit().remove(PREF_CAMPAIGN).remove(PREF_END_DATE).remove(PREF_SHOW_NOTIFICATION).remove(PREF_DISCOUNT_TIER).remove(PREF_PRODUCTID_SUFFIX).apply();
    }

    /**
     * Missing values become a campaign of null, end date 0, tier 0 and a suffix of null. An
     * invalid result also deletes the stored promo keys, so this read can modify storage.
     */
    PromoConfig getPromoConfig() {
        PromoConfig promoConfig = new PromoConfig(
                preferences.getString(PREF_CAMPAIGN, null),
                new Date(preferences.getLong(PREF_END_DATE, 0)),
                preferences.getBoolean(PREF_SHOW_NOTIFICATION, false),
                preferences.getInt(PREF_DISCOUNT_TIER, 0),
                preferences.getString(PREF_PRODUCTID_SUFFIX,null)
        );

        // clean promo config if it's not valid
        if (!promoConfig.isValid()) {
            clearPromoConfig();
            promoConfig = new PromoConfig();
        }
        return promoConfig;
    }

    @Override
    public void onStateChanged(String state) {
        preferences.edit().putString(PREF_FUNNEL_START_SCREEN, state).apply();
    }

    @Override
    public String getCurrentState() {
        // Returns "NOT_SET" until a state has been stored.
        return preferences.getString(PREF_FUNNEL_START_SCREEN, "NOT_SET");
    }
}
