package com.avast.android.batterysaver.core;

import java.io.IOException;

import org.jetbrains.annotations.Nullable;

/**
 * License.
 */
final class LicenseImpl extends BaseLicense {
    LicenseImpl(String licenseType, @Nullable String walletKey, @Nullable String containerId, @Nullable String orderId, @Nullable String licenseNumber) {
        super(licenseType, walletKey, containerId, orderId, licenseNumber);
    }

    /**
     * Writes and reads a License as a JSON object with the keys type, walletKey, containerId,
     * orderId and licenseNumber.
     */
    public static final class LicenseTypeAdapter extends com.google.gson.TypeAdapter<License> {
        private final com.google.gson.TypeAdapter<String> stringAdapter;

        public LicenseTypeAdapter(com.google.gson.Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter writer, License object) throws IOException {
            if (object == null) {
                writer.nullValue();
            }
            else {
                writer.beginObject();
                writer.name("type");
                // Null getter values still go through stringAdapter, so Gson decides whether the
                // key is written as null.
                stringAdapter.write(writer, object.getType());
                writer.name("walletKey");
                stringAdapter.write(writer, object.getAlphaId());
                writer.name("containerId");
                stringAdapter.write(writer, object.getAlphaKey());
                writer.name("orderId");
                stringAdapter.write(writer, object.getGoogleToken());
                writer.name("licenseNumber");
                stringAdapter.write(writer, object.getIceToken());
                writer.endObject();
            }
        }

        @Override
        public License read(com.google.gson.stream.JsonReader reader) throws IOException {
            License license = null;
            // A JSON null reads back as a null License.
            if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                reader.nextNull();
            }
            else {
                reader.beginObject();
                String licenseType = null;
                String walletKey = null;
                String containerId = null;
                String orderId = null;
                String licenseNumber = null;
                while (reader.hasNext()) {
                    String _name = reader.nextName();
                    // A null value leaves the field at null without calling the string adapter.
                    if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    // If a key appears more than once, the last value wins.
                    switch (_name) {
                        case "type": {
                            licenseType = this.stringAdapter.read(reader);
                            break;
                        }
                        case "walletKey": {
                            walletKey = this.stringAdapter.read(reader);
                            break;
                        }
                        case "containerId": {
                            containerId = this.stringAdapter.read(reader);
                            break;
                        }
                        case "orderId": {
                            orderId = this.stringAdapter.read(reader);
                            break;
                        }
                        case "licenseNumber": {
                            licenseNumber = this.stringAdapter.read(reader);
                            break;
                        }
                        // Unknown keys are skipped, so extra fields do not make the read fail.
                        default: {
                            reader.skipValue();
                        }
                    }
                }
                reader.endObject();
                // A missing or null "type" makes the constructor throw NullPointerException.
                license = new LicenseImpl(licenseType, walletKey, containerId, orderId, licenseNumber);
            }
            return license;
        }
    }
}
