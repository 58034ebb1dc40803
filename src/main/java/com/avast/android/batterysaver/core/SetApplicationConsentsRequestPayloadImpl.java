package com.avast.android.batterysaver.core;

import com.avast.android.my.MyAvastConsents;

import java.io.IOException;

import org.jetbrains.annotations.Nullable;

/**
 * SetApplicationConsentsRequestPayload.
 */
final class SetApplicationConsentsRequestPayloadImpl extends BaseSetApplicationConsentsRequestPayload {
    SetApplicationConsentsRequestPayloadImpl(@Nullable String deviceName, License license, MyAvastConsents consents) {
        super(deviceName, license, consents);
    }

    /**
     * Serializes a ConsentRecord as a JSON object with the keys deviceName, license and consents.
     */
    public static final class SetApplicationConsentsRequestPayloadTypeAdapter extends com.google.gson.TypeAdapter<ConsentRecord> {
        private final com.google.gson.TypeAdapter<String> stringAdapter;
        private final com.google.gson.TypeAdapter<License> licenseAdapter;
        private final com.google.gson.TypeAdapter<MyAvastConsents> consentsAdapter;

        /**
         * The nested adapters are whatever the given Gson has registered for License and
         * MyAvastConsents.
         */
        public SetApplicationConsentsRequestPayloadTypeAdapter(com.google.gson.Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
            this.licenseAdapter = gson.getAdapter(License.class);
            this.consentsAdapter = gson.getAdapter(MyAvastConsents.class);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter writer, ConsentRecord object) throws IOException {
            if (object == null) {
                writer.nullValue();
            }
            else {
                writer.beginObject();
                writer.name("deviceName");
                // The "deviceName" key holds the value of getId().
                stringAdapter.write(writer, object.getId());
                writer.name("license");
                licenseAdapter.write(writer, object.getLicense());
                writer.name("consents");
                consentsAdapter.write(writer, object.getConsents());
                writer.endObject();
            }
        }

        @Override
        public ConsentRecord read(com.google.gson.stream.JsonReader reader) throws IOException {
            ConsentRecord payload = null;
            // A JSON null reads back as a null record.
            if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                reader.nextNull();
            }
            else {
                reader.beginObject();
                String deviceName = null;
                License license = null;
                MyAvastConsents consents = null;
                while (reader.hasNext()) {
                    String _name = reader.nextName();
                    // A null value leaves the field unset. A null license or consents then fails
                    // in the constructor.
                    if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    switch (_name) {
                        case "deviceName": {
                            deviceName = stringAdapter.read(reader);
                            break;
                        }
                        case "license": {
                            // A nested license without "type" throws NullPointerException from
                            // inside this read.
                            license = licenseAdapter.read(reader);
                            break;
                        }
                        case "consents": {
                            consents = consentsAdapter.read(reader);
                            break;
                        }
                        default: {
                            // Unknown keys are skipped so that extra fields are tolerated.
                            reader.skipValue();
                        }
                    }
                }
                reader.endObject();
                // A missing "license" or "consents" key makes this throw NullPointerException.
                payload = new SetApplicationConsentsRequestPayloadImpl(deviceName, license, consents);
            }
            return payload;
        }
    }
}
