package com.avast.android.subscription.premium;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.avast.android.subscription.premium.exception.ProductIdParseException;
import com.avast.android.subscription.premium.model.ProductBundle;
import com.avast.android.subscription.premium.model.ProductId;
import com.avast.android.subscription.premium.model.SubscriptionPeriod;

/**
 * Builds and parses ids of the form {bundle}.{period}.v{version}.{tier}[.{suffix}], with a
 * fallback for older ids.
 */
class ProductIdCodec {

    private final int version;

    /**
     * Version 0 is only good for parsing, because formatProductId rejects it.
     */
    public ProductIdCodec() {
        this(0);
    }

    public ProductIdCodec(final int version) {
        this.version = version;
    }

    String formatProductId(final int discountTier,
                           final SubscriptionPeriod subscriptionPeriod,
                           final ProductBundle bundle,
                           @Nullable final String suffix) {

        if (version < 1) {
            throw new IllegalStateException("For format productId is necessary to setup product version > 0 by constructor value");
        }
        // Example: AMS, YEAR, version 2, tier 3 and suffix "x" give "ams.year.v2.3.x". A null
        // suffix drops the last segment.
        return bundle.getCode() + "." + subscriptionPeriod.getCode() + ".v" + version + "." + discountTier + (suffix != null ? "." + suffix : "");
    }

    ProductId parseProductId(final String productId) throws ProductIdParseException {
        try {
            // The dot is escaped because split takes a regex. Segments past the fifth are ignored.
            final String[] parts = productId.split("\\.");

            if (parts.length < 4) {
                throw new ProductIdParseException("Invalid parts count, it must be " +
                        "{product/bundle}.{subscription period}.{product version}.{price discount as tier}, but is " + productId);
            }

            final ProductBundle bundle = ProductBundle.fromCode(parts[0]);
            final SubscriptionPeriod subscriptionPeriod = SubscriptionPeriod.fromCode(parts[1]);

            // Removes every "v", not only the leading one.
            final String versionPart = parts[2].replace("v", "");
            if (!TextUtils.isDigitsOnly(versionPart)) {
                throw new ProductIdParseException("Version parts has invalid format, it should be vX (X is number), but is is:" + parts[2]);
            }
            // A number too large for int throws NumberFormatException, which the generic catch
            // wraps without trying the legacy form.
            final int version = Integer.parseInt(versionPart);

            if (!TextUtils.isDigitsOnly(parts[3])) {
                throw new ProductIdParseException("Discount tier must be positive number or 0, but it is :" + parts[3]);
            }
            final int discountTier = Integer.parseInt(parts[3]);

            final String suffix = parts.length > 4 ? parts[4] : null;

            return new ProductId(discountTier, subscriptionPeriod, bundle, version, suffix, productId);
        } catch (final ProductIdParseException pe) {
            final ProductId legacyProductId = parseLegacyProductId(productId);
            if (legacyProductId != null) {
                return legacyProductId;
            }
            throw pe;
        } catch (final Exception e) {
            throw new ProductIdParseException("Unknown error.", e);
        }
    }

    /**
     * Returns null unless the id contains "mobilesecurity". A match gives AMS with tier 0 and
     * version 0, yearly if "year" appears anywhere.
     */
    ProductId parseLegacyProductId(final String productId) {
        ProductId legacyProduct = null;
        if (productId.contains("mobilesecurity")) {
            final ProductBundle bundle = ProductBundle.AMS;
            final SubscriptionPeriod subscriptionPeriod = productId.contains("year") ? SubscriptionPeriod.YEAR
                    : SubscriptionPeriod.MONTH;
            //noinspection ConstantConditions
            legacyProduct = new ProductId(0, subscriptionPeriod, bundle, 0, productId, null);
        }
        return legacyProduct;
    }


}
