package com.avast.android.batterysaver.core;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Required fields come in through the constructor and are checked only in build(). Optional fields
 * use chained setters.
 */
public class FeedbackTicketBuilder {

    private final String description;
    private final String productCode;
    private final String productName;
    private final String version;
    private String vpsVersion;
    private String guid;
    private String language;
    private String operator;
    private List<String> avastAccounts;
    private String[] deviceAccounts;
    /**
     * Defaults keep the unboxing of tablet and paid in FeedbackTicket from seeing null until a
     * setter passes null.
     */
    private Boolean tablet = false;

    private Boolean paid = false;
    private final String email;
    private String orderId;
    private String tags;

    private final HashMap<String, String> customFields;

    public FeedbackTicketBuilder(String description, String email, String productCode, String productName,
                                 String version) {
        this.description = description;
        this.email = email;

        this.productCode = productCode;
        this.productName = productName;
        this.version = version;

        customFields = new HashMap<>();
    }

    String getDescription() {
        return description;
    }

    String getEmail() {
        return email;
    }

    String getProductCode() {
        return productCode;
    }

    String getProductName() {
        return productName;
    }

    String getVersion() {
        return version;
    }

    String getVpsVersion() {
        return vpsVersion;
    }

    public FeedbackTicketBuilder setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    String getGuid() {
        return guid;
    }

    public FeedbackTicketBuilder setLanguage(String language) {
        this.language = language;
        return this;
    }

    String getLanguage() {
        return language;
    }

    public FeedbackTicketBuilder setOperator(String operator) {
        this.operator = operator;
        return this;
    }

    String getOperator() {
        return operator;
    }

    public FeedbackTicketBuilder setAvastAccounts(List<String> accounts) {
        this.avastAccounts = accounts;
        return this;
    }

    List<String> getAvastAccounts() {
        return avastAccounts;
    }

    /**
     * The array is copied, so later changes by the caller do not affect the ticket. A null array
     * throws.
     */
    public FeedbackTicketBuilder setDeviceAccounts(String[] accounts) {
        this.deviceAccounts = Arrays.copyOf(accounts, accounts.length);
        return this;
    }

    String[] getDeviceAccounts() {
        return deviceAccounts;
    }

    public FeedbackTicketBuilder setTablet(Boolean tablet) {
        this.tablet = tablet;
        return this;
    }

    Boolean getTablet() {
        return tablet;
    }

    public FeedbackTicketBuilder setPaid(Boolean paid) {
        this.paid = paid;
        return this;
    }

    Boolean getPaid() {
        return paid;
    }

    String getOrderId() {
        return orderId;
    }

    public FeedbackTicketBuilder setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    String getTags() {
        return tags;
    }

    HashMap<String, String> getCustomFields() {
        return customFields;
    }

    /**
     * TextUtils.isEmpty treats null and "" the same. Checks run in this order, and only the first
     * missing field is reported.
     */
    public FeedbackTicket build() throws IllegalStateException {
        if (TextUtils.isEmpty(productCode)) {
            throw new IllegalStateException("Mandatory parameter Product code is not set.");
        }
        if (TextUtils.isEmpty(productName)) {
            throw new IllegalStateException("Mandatory parameter Product name is not set.");
        }
        if (TextUtils.isEmpty(description)) {
            throw new IllegalStateException("Mandatory parameter Description is not set.");
        }
        if (TextUtils.isEmpty(email)) {
            throw new IllegalStateException("Mandatory parameter Email is not set.");
        }
        if (TextUtils.isEmpty(version)) {
            throw new IllegalStateException("Mandatory parameter Product version is not set.");
        }
        return new FeedbackTicket(this);
    }
}
