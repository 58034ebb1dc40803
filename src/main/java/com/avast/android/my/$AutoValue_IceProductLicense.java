package com.avast.android.my;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_IceProductLicense extends $$AutoValue_IceProductLicense {

    $AutoValue_IceProductLicense(String licenseNumber) {
        super(licenseNumber);
    }

    /**
     * The JSON key is licenseNumber, although the getter is getLicenseKey.
     */
    public static final class IceProductLicenseTypeAdapter extends TypeAdapter<IceProductLicense> {

        private final TypeAdapter<String> stringAdapter;

        public IceProductLicenseTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, IceProductLicense object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("licenseNumber");
            this.stringAdapter.write(jsonWriter, object.getLicenseKey());
            jsonWriter.endObject();
        }

        @Override
        public IceProductLicense read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String licenseNumber = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value leaves licenseNumber null, the same as an absent key, and the
                // constructor then throws NullPointerException.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "licenseNumber": {
                        licenseNumber = this.stringAdapter.read(jsonReader);
                        continue;
                    }
                    // Any other key lands here and leaves licenseNumber unchanged.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_IceProductLicense(
                    licenseNumber);
        }
    }
}
