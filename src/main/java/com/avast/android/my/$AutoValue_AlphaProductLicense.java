package com.avast.android.my;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_AlphaProductLicense extends $$AutoValue_AlphaProductLicense {

    $AutoValue_AlphaProductLicense(
            @Nullable String productEdition,
            String walletKey,
            String containerId) {
        super(productEdition, walletKey, containerId);
    }

    /**
     * Uses the field names productEdition, walletKey and containerId as JSON keys, not the getter
     * names.
     */
    public static final class AlphaProductLicenseTypeAdapter extends TypeAdapter<AlphaProductLicense> {

        private final TypeAdapter<String> stringAdapter;

        public AlphaProductLicenseTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, AlphaProductLicense object) throws IOException {
            if (object == null) {
                jsonWriter.f();
                return;
            }
            jsonWriter.d();
            jsonWriter.a("productEdition");
            // productEdition may be null here and goes to the string adapter as it is.
            this.stringAdapter.write(jsonWriter, object.getToken());
            jsonWriter.a("walletKey");
            this.stringAdapter.write(jsonWriter, object.getKey());
            jsonWriter.a("containerId");
            this.stringAdapter.write(jsonWriter, object.getSignature());
            jsonWriter.e();
        }

        @Override
        public AlphaProductLicense read(JsonReader jsonReader) throws IOException {
            if (jsonReader.f() == JsonToken.NULL) {
                jsonReader.j();
                return null;
            }
            jsonReader.c();
            String productEdition = null;
            String walletKey = null;
            String containerId = null;
            while (jsonReader.e()) {
                String _name = jsonReader.g();
                // A field with a null value skips the switch, so its local stays null.
                if (jsonReader.f() == JsonToken.NULL) {
                    jsonReader.j();
                    continue;
                }
                switch (_name) {
                    case "productEdition": {
                        productEdition = this.stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "walletKey": {
                        walletKey = this.stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "containerId": {
                        containerId = this.stringAdapter.read(jsonReader);
                        continue;
                    }
                    // Keys other than the three above reach this branch and leave every field
                    // unchanged.
                    default: {
                        jsonReader.n();
                    }
                }
            }
            jsonReader.d();
            // A missing or null walletKey or containerId makes this constructor throw
            // NullPointerException.
            return new AutoValue_AlphaProductLicense(
                    productEdition,
                    walletKey,
                    containerId);
        }
    }
}
