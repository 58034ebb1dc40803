package com.avast.android.subscription.premium.model;

import com.avast.android.subscription.premium.exception.ProductIdParseException;

public enum ProductBundle {

    /**
     * Codes must not contain a dot, since product ids are split on dots.
     */
    ABS("abs"),
    ACL("acl"),
    ACL_TRIAL("acl_trial"),
    AMS("ams"),
    AMS_TRIAL("ams_trial");

    private final String code;

    ProductBundle(final String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match. An unknown code throws, which lets the codec try the legacy
     * form.
     */
    public static ProductBundle fromCode(final String code) throws ProductIdParseException {
        for (ProductBundle type : ProductBundle.values()) {
            if (code.equals(type.getCode())) {
                return type;
            }
        }
        throw new ProductIdParseException("Unknown bundle type: " + code);
    }
}
