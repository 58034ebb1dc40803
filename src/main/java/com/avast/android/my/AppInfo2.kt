package com.avast.android.my

import android.os.Build
import android.os.Bundle
import com.google.auto.value.AutoValue
import com.google.gson.Gson
import com.google.gson.TypeAdapter

/**
 * The base information about the app and the device that is passed to the backend services.
 */
@AutoValue
abstract class AppInfo2 {

    /**
     * A mode of the product the requests are made in.
     */
    abstract val productMode: String

    /**
     * A sku code of the product.
     */
    abstract val sku: String

    /**
     * A partner ID which the product belongs to.
     */
    abstract val partnerId: String

    /**
     * A human readable name of the device (the manufacturer + model)
     */
    abstract val deviceName: String

    /**
     * A full package name of the product.
     */
    abstract val packageName: String

    /**
     * A version code of the product.
     */
    abstract val version: Int

    /**
     * A [ProductLicense] instance of the current product, such as [AlphaProductLicense] or [GoogleProductLicense].
     */
    abstract val license: ProductLicense

    /**
     * A [com.avast.android.my.MyAvastConsents] user consents instance.
     */
    abstract val consents: MyAvastConsents

    /**
     * Shortcut method for merging this AppInfo instance with a runtime configuration [Bundle] provided.
     *
     * @return new [AppInfo2] instance which is an immutable build result of this instance and included runtime configuration.
     * @see AppInfo2.toBuilder
     * @see AppInfo2.Builder.fromBundle
     */
    fun withBundle(runtimeConfig: Bundle): AppInfo2 {
        // toBuilder() copies all current values, so any field missing from the bundle keeps this
        // instance's value.
        return toBuilder().fromBundle(runtimeConfig).build()
    }

    /**
     * Converts this instance of AppInfo to a builder preserving all its fields.
     *
     * @return a Builder instance that was populated with all values from this app info instance.
     */
    abstract fun toBuilder(): AppInfo2.Builder

    /**
     * A builder of [AppInfo2] intended for convenient creation of its immutable instances.
     */
    @AutoValue.Builder
    abstract class Builder {
        /**
         * Sets a mode of the product the requests are made in.
         */
        abstract fun setProductMode(productMode: String): Builder

        /**
         * The product mode currently set, kept when a bundle has no value for it.
         */
        protected abstract val productMode: String

        /**
         * Sets a sku code of the product.
         */
        abstract fun setSku(sku: String): Builder

        /**
         * Sets a partner ID which the product belongs to.
         */
        abstract fun setPartnerId(partnerId: String): Builder

        /**
         * The partner ID currently set, kept when a bundle has no value for it.
         */
        protected abstract val partnerId: String

        /**
         * Sets a human readable name of the device (the manufacturer + model)
         */
        abstract fun setDeviceName(deviceName: String): Builder

        /**
         * The device name currently set.
         */
        abstract val deviceName: String

        /**
         * Sets a full package name of the product.
         */
        abstract fun setPackageName(packageName: String): Builder

        /**
         * Sets a version code of the product.
         */
        abstract fun setVersion(version: Int): Builder

        /**
         * Sets a [ProductLicense] instance of the current product, such as
         * [com.avast.android.my.AlphaProductLicense] or [GoogleProductLicense].
         */
        abstract fun setLicense(license: ProductLicense): Builder

        /**
         * Sets a [com.avast.android.my.MyAvastConsents] user consents instance.
         */
        abstract fun setConsents(consents: MyAvastConsents): Builder

        /**
         * Builds an immutable instance of [AppInfo2] set with all the values provided to this builder.
         */
        abstract fun build(): AppInfo2

        /**
         * Populates this builder instance with values provided via Android [Bundle] instance. Only the keys
         * present in the bundle are applied.
         *
         * @return this Builder instance with set values from the Bundle provided.
         */
        fun fromBundle(bundle: Bundle): Builder {
            // Only keys present in the bundle are applied. The current value is the default for
            // getString, so a key mapped to null keeps it. The current productMode is read here,
            // so it must already be set on this builder.
            if (bundle.containsKey("productMode")) {
                setProductMode(bundle.getString("productMode", productMode))
            }
            if (bundle.containsKey("partnerId")) {
                // Like productMode, the current partnerId must already be set, because it is read
                // as the default.
                setPartnerId(bundle.getString("partnerId", partnerId))
            }
            if (bundle.containsKey("deviceName")) {
                // The current device name is the default. builder() presets it, and toBuilder()
                // copies it.
                setDeviceName(bundle.getString("deviceName", deviceName))
            }
            if (bundle.containsKey("productLicense")) {
                // A key holding null leaves the license unchanged, because setLicense does not
                // accept null.
                bundle.getParcelable<ProductLicense>("productLicense")?.let {
                    setLicense(it)
                }
            }
            if (bundle.containsKey("myConsents")) {
                // A key holding null leaves the consents unchanged.
                bundle.getParcelable<MyAvastConsents>("myConsents")?.let {
                    setConsents(it)
                }
            }
            return this
        }
    }

    companion object {

        /**
         * The brand and model of the device, or only the model if the brand is blank.
         */
        val defaultDeviceName2: String
            get() {
                // A blank or null brand is dropped, and a blank model becomes "Unknown device".
                // For example, brand "B" with model "M" gives "B M", and a blank brand with model
                // "M" gives "M".
                val brand = if (Build.BRAND.isNullOrBlank()) "" else Build.BRAND
                val model = if (Build.MODEL.isNullOrBlank()) "Unknown device" else Build.MODEL
                return if (brand.isEmpty()) model else "$brand $model"
            }

        /**
         * Creates a builder that is intended for creation of [AppInfo2] instances.
         *
         * @return a newly created instance of Builder with the device name set to [defaultDeviceName2]
         */
        @JvmStatic
        fun builder(): AppInfo2.Builder {
            // Only the device name is preset. Every other field must be set before build().
            return AbstractMyAvastConsentsConfig.Builder().setDeviceName(defaultDeviceName2)
        }

        @JvmStatic
        fun typeAdapter(gson: Gson): TypeAdapter<AppInfo2> {
            return AutoValueMyAvastConsentsConfig.ConsentsConfigTypeAdapter(gson)
        }
    }
}
