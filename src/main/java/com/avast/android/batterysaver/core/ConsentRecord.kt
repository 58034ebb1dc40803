package com.avast.android.batterysaver.core

import com.avast.android.my.MyAvastConsents
import com.google.gson.Gson
import com.google.gson.TypeAdapter

abstract class ConsentRecord {
    abstract val license: License
    abstract val id: String?
    abstract val consents: MyAvastConsents

    companion object ConsentRecordFactory {
        /**
         * Gson cannot instantiate this abstract type, so this adapter is needed to read or write
         * records.
         */
        @JvmStatic fun createTypeAdapter(gson: Gson): TypeAdapter<ConsentRecord> = SetApplicationConsentsRequestPayloadImpl.SetApplicationConsentsRequestPayloadTypeAdapter(gson)

        fun create(id: String?, license: License, consents: MyAvastConsents): ConsentRecord = SetApplicationConsentsRequestPayloadImpl(id, license, consents)
    }
}
