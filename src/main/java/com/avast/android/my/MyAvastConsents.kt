package com.avast.android.my

import android.os.Parcelable
import com.google.auto.value.AutoValue
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName

/**
 * User consents related to the usage of personal data.
 */
@AutoValue
abstract class MyAvastConsents : Parcelable {
    /**
     * Whether the user allows the use of their data for product marketing.
     *
     * @return the consent, or null if it was not specified
     */
    @get:SerializedName("prodMkt")
    abstract val productMarketing: Boolean?

    /**
     * Whether the user allows the use of their data for product development.
     *
     * @return the consent, or null if it was not specified
     */
    @get:SerializedName("prodDev")
    abstract val productDev: Boolean?

    /**
     * Whether the user allows the use of their data for 3rd party applications.
     *
     * @return the consent, or null if it was not specified
     */
    @get:SerializedName("3rdPartyApps")
    abstract val thirdPartyApps: Boolean?

    /**
     * Whether the user allows the use of their data for 3rd party analytics.
     *
     * @return the consent, or null if it was not specified
     */
    @get:SerializedName("3rdPartyAnalyt")
    abstract val thirdPartyAnalytics: Boolean?

    /**
     * A builder of immutable [MyAvastConsents] instances.
     */
    @AutoValue.Builder
    abstract class Builder {
        /**
         * Sets the consent to the use of data for product marketing.
         * @param value null if the consent was not specified, true to allow, false to disallow
         *
         * @return This Builder object for any additional configuration
         */
        abstract fun setProductMarketing(value: Boolean?): Builder

        /**
         * Sets the consent to the use of data for product development.
         * @param value null if the consent was not specified, true to allow, false to disallow
         *
         * @return This Builder object for any additional configuration
         */
        abstract fun setProductDev(value: Boolean?): Builder

        /**
         * Sets the consent to the use of data for 3rd party applications.
         * @param value null if the consent was not specified, true to allow, false to disallow
         *
         * @return This Builder object for any additional configuration
         */
        abstract fun setThirdPartyApps(value: Boolean?): Builder

        /**
         * Sets the consent to the use of data for 3rd party analytics.
         * @param value null if the consent was not specified, true to allow, false to disallow
         *
         * @return This Builder object for any additional configuration
         */
        abstract fun setThirdPartyAnalytics(value: Boolean?): Builder

        /**
         * Builds an immutable [MyAvastConsents] instance.
         *
         * @return A newly created [MyAvastConsents] instance.
         */
        abstract fun build(): MyAvastConsents
    }

    companion object {

        /**
         * Null stands for "not specified". builder() starts every consent from this value, so a
         * caller only needs to set the consents it actually knows.
         */
        val defaultConsent: Boolean? = null

        /**
         * Creates a builder that is intended for creation of [MyAvastConsents] instances.
         *
         * @return a newly created instance of Builder with every consent set to [defaultConsent].
         */
        @JvmStatic
        fun builder(): Builder {
            // All four setters are called here, so each consent has a value before build(). A
            // caller then overrides only the ones it has, and the rest stay at defaultConsent.
            return `$$AutoValue_MyAvastConsents`.Builder()
                .setProductMarketing(defaultConsent)
                .setProductDev(defaultConsent)
                .setThirdPartyApps(defaultConsent)
                .setThirdPartyAnalytics(defaultConsent)
        }

        /**
         * Gets a type adapter for Gson serialization and deserialization.
         *
         * @param gson the Gson instance
         * @return [TypeAdapter] for serialization and deserialization
         */
        @JvmStatic
        fun typeAdapter(gson: Gson): TypeAdapter<MyAvastConsents> {
            // The JSON keys come from the SerializedName annotations. For example,
            // productMarketing is written as "prodMkt" and thirdPartyAnalytics as
            // "3rdPartyAnalyt". Renaming a Kotlin property does not change the JSON, but changing
            // a SerializedName does.
            return `$AutoValue_MyAvastConsents`.MyAvastConsentsTypeAdapter(gson)
        }
    }
}
