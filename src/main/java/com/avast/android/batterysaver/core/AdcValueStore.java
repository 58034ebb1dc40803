package com.avast.android.batterysaver.core;

import android.text.TextUtils;
import android.util.SparseArray;

import com.avast.android.adc.AdcConfig;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Persists config values in the account store under string keys. Writes always go under this app's
 * package; reads can name any package.
 */
public final class AdcValueStore {

    private final FeedbackManager store;
    private final String packageName;

    @Inject
    public AdcValueStore(AdcConfig config) {
        store = config.getOptions();
        packageName = config.getContext().getPackageName();

        // Both fields must be set before this call, because every setter writes through store
        // under packageName.
        loadConfig(config);
    }

    private void loadConfig(AdcConfig config) {
        setGuid(config.getApiKey());
        setProductCode(config.getAppId());
        setAdditionalProductCodes(config.getIds());

        SparseArray<ByteString> customTypes = config.getMessageTypes();
        if (customTypes != null) {
            for (int i = 0; i < customTypes.size(); i++) {
                setCustomType(customTypes.keyAt(i), customTypes.valueAt(i));
            }
        }
    }

    public void setGuid(String guid) {
        setAppValue("guid", guid);
    }

    public void setProductCode(int productCode) {
        setAppIntValue("productCode", productCode);
    }

    public void setAdditionalProductCodes(List<Integer> additionalProductCodes) {
        if (additionalProductCodes == null || additionalProductCodes.size() == 0) {
            return;
        }

        // Only codes not yet stored are appended, so a call with nothing new writes nothing.
        List<Integer> saved = getAdditionalProductCodes(packageName);
        if (saved.containsAll(additionalProductCodes)) {
            return;
        }

        for (Integer additionalProductCode : additionalProductCodes) {
            if (!saved.contains(additionalProductCode)) {
                appendListValue("additionalProductCode", additionalProductCode);
            }
        }
    }

    /**
     * The type id is added to the list once; its value is overwritten on every call.
     */
    public void setCustomType(int type, ByteString traits) {
        if (!getCustomTypes(packageName).contains(type)) {
            appendListValue("customTypes", type);
        }

        setCustomValue(type, traits);
    }

    /**
     * Lists are stored as underscore-terminated ints: appending 5 then 12 gives "5_12_".
     */
    private void appendListValue(String key, Integer value) {
        // append new value to the list
        String val = getAppValue(packageName, key);
        if (val == null) {
            // store ${value} if the list is empty
            setAppValue(key, value + "_");
        } else {
            // concat ${value} to the list
            setAppValue(key, val + value + "_");
        }
    }

    public void recordLastMessageTime() {
        setGlobalValue("lastMessageTime", System.currentTimeMillis());
    }

    public String getGuid(String packageName) {
        return getAppValue(packageName, "guid");
    }

    public String getLegacyAuid() {
        return getGlobalValue("legacyAuid");
    }

    public int getProductCode(String packageName) {
        return getAppInt(packageName, "productCode");
    }

    public List<Integer> getCustomTypes(String packageName) {
        return readIntList(packageName, "customTypes");
    }

    public List<Integer> getAdditionalProductCodes(String packageName) {
        return readIntList(packageName, "additionalProductCode");
    }

    /**
     * Splits on "_" and drops empty parts, so the trailing separator is harmless. A missing key
     * gives an empty list; a non-numeric part throws NumberFormatException.
     */
    private List<Integer> readIntList(String packageName, String key) {
        String listString = getAppValue(packageName, key);
        List<Integer> list = new ArrayList<>();

        if (listString != null) {
            String[] parts = listString.split("_");
            for (String part : parts) {
                if (!TextUtils.isEmpty(part)) {
                    list.add(Integer.parseInt(part));
                }
            }
        }
        return list;
    }

    public ByteString getCustomValue(String packageName, int type) {
        String raw = getCustomValueRaw(packageName, type);
        // Returns null when no value was stored for this type.
        return raw == null ? null : ProtoBase64.decodeProto(raw);
    }

    /**
     * @return Returns number of minutes since the last message sent
     */
    public long getMinutesSinceLastMessage() {
        // With no stored time, getGlobalLong returns -1, so the result is roughly the minutes
        // since the epoch. toMinutes truncates: 119,999 ms gives 1.
        long waitMillis = System.currentTimeMillis() - getGlobalLong("lastMessageTime");
        return TimeUnit.MILLISECONDS.toMinutes(waitMillis);
    }

    private void setGlobalValue(String key, long value) {
        // Save failures are only logged, never thrown.
        if (!store.saveValue(globalKey(key), String.valueOf(value))) {
            AdcLog.LOG.debug("Failed to set GlobalVal:" + key);
        }
    }

    private void setAppValue(String key, String value) {
        if (!store.saveValue(appKey(packageName, key), value)) {
            AdcLog.LOG.debug("Failed to set AppVal:" + key);
        }
    }

    private void setAppIntValue(String key, int value) {
        setAppValue(key, String.valueOf(value));
    }

    private void setCustomValue(int type, ByteString traits) {
        String value = ProtoBase64.encodeProto(traits);
        if (!store.saveValue(customKey(packageName, type), value)) {
            AdcLog.LOG.debug("Failed to set Val type:" + type);
        }
    }

    private String getGlobalValue(String key) {
        return store.getAccountValue(globalKey(key));
    }

    private long getGlobalLong(String key) {
        String valueString = getGlobalValue(key);
        if (valueString == null) {
            return -1;
        } else {
            return Long.parseLong(valueString);
        }
    }

    private String getAppValue(String packageName, String key) {
        return store.getAccountValue(appKey(packageName, key));
    }

    /**
     * -1 means the key was never stored.
     */
    private int getAppInt(String packageName, String key) {
        String intString = getAppValue(packageName, key);
        if (intString == null) {
            return -1;
        }
        return Integer.parseInt(intString);
    }

    private String getCustomValueRaw(String packageName, int type) {
        return store.getAccountValue(customKey(packageName, type));
    }

    private String globalKey(String key) {
        return "adc_" + key;
    }

    /**
     * Package "com.x" with key "guid" gives "adc_com.x_guid".
     */
    private String appKey(String packageName, String key) {
        return "adc_" + packageName + "_" + key;
    }

    private String customKey(String packageName, int type) {
        return "adc_" + packageName + "_customValue_" + type;
    }
}
