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
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("productEdition");
            // productEdition may be null here and goes to the string adapter as it is.
            this.stringAdapter.write(jsonWriter, object.getToken());
            jsonWriter.name("walletKey");
            this.stringAdapter.write(jsonWriter, object.getKey());
            jsonWriter.name("containerId");
            this.stringAdapter.write(jsonWriter, object.getSignature());
            jsonWriter.endObject();
        }

        @Override
        public AlphaProductLicense read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String productEdition = null;
            String walletKey = null;
            String containerId = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A field with a null value skips the switch, so its local stays null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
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
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // A missing or null walletKey or containerId makes this constructor throw
            // NullPointerException.
            return new AutoValue_AlphaProductLicense(
                    productEdition,
                    walletKey,
                    containerId);
        }
    }
}
