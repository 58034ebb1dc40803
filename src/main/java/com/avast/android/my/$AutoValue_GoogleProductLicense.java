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
                jsonWriter.f();
                return;
            }
            jsonWriter.d();
            jsonWriter.a("orderId");
            this.stringAdapter.write(jsonWriter, object.getOrderId());
            jsonWriter.e();
        }

        @Override
        public GoogleProductLicense read(JsonReader jsonReader) throws IOException {
            if (jsonReader.f() == JsonToken.NULL) {
                jsonReader.j();
                return null;
            }
            jsonReader.c();
            String orderId = null;
            while (jsonReader.e()) {
                String _name = jsonReader.g();
                // A null value leaves orderId null, the same as an absent key, and the constructor
                // then throws NullPointerException.
                if (jsonReader.f() == JsonToken.NULL) {
                    jsonReader.j();
                    continue;
                }
                switch (_name) {
                    case "orderId": {
                        orderId = this.stringAdapter.read(jsonReader);
                        continue;
                    }
                    // Any other key lands here and leaves orderId unchanged.
                    default: {
                        jsonReader.n();
                    }
                }
            }
            jsonReader.d();
            return new AutoValue_GoogleProductLicense(
                    orderId);
        }
    }
}
