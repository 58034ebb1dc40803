package com.avast.android.my;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GoogleProductLicense extends $$AutoValue_GoogleProductLicense {

    $AutoValue_GoogleProductLicense(String orderId) {
        super(orderId);
    }

    /**
     * Reads and writes an object whose only key is orderId.
     */
    public static final class GoogleProductLicenseTypeAdapter extends TypeAdapter<GoogleProductLicense> {

        private final TypeAdapter<String> stringAdapter;

        public GoogleProductLicenseTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, GoogleProductLicense object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("orderId");
            this.stringAdapter.write(jsonWriter, object.getOrderId());
            jsonWriter.endObject();
        }

        @Override
        public GoogleProductLicense read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String orderId = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value leaves orderId null, the same as an absent key, and the constructor
                // then throws NullPointerException.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "orderId": {
                        orderId = this.stringAdapter.read(jsonReader);
                        continue;
                    }
                    // Any other key lands here and leaves orderId unchanged.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GoogleProductLicense(
                    orderId);
        }
    }
}
