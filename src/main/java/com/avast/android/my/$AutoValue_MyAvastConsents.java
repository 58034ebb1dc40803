package com.avast.android.my;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_MyAvastConsents extends $$AutoValue_MyAvastConsents {

    $AutoValue_MyAvastConsents(
		    @Nullable Boolean productMarketing,
		    @Nullable Boolean productDevelopment,
		    @Nullable Boolean thirdPartyApplications,
		    @Nullable Boolean thirdPartyAnalytics) {
        super(productMarketing, productDevelopment, thirdPartyApplications, thirdPartyAnalytics);
    }

    public static final class MyAvastConsentsTypeAdapter extends TypeAdapter<MyAvastConsents> {

        private final TypeAdapter<Boolean> booleanAdapter;

        public MyAvastConsentsTypeAdapter(Gson gson) {
            this.booleanAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, MyAvastConsents object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("prodMkt");
            // Null flags pass to the Boolean adapter unchanged.
            this.booleanAdapter.write(jsonWriter, object.getProductMarketing());
            jsonWriter.name("prodDev");
            this.booleanAdapter.write(jsonWriter, object.getProductDev());
            jsonWriter.name("3rdPartyApps");
            this.booleanAdapter.write(jsonWriter, object.getThirdPartyApps());
            jsonWriter.name("3rdPartyAnalyt");
            this.booleanAdapter.write(jsonWriter, object.getThirdPartyAnalytics());
            jsonWriter.endObject();
        }

        @Override
        public MyAvastConsents read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Boolean productMarketing = null;
            Boolean productDevelopment = null;
            Boolean thirdPartyApplications = null;
            Boolean thirdPartyAnalytics = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value leaves the flag null, the same as an absent key. All four flags are
                // optional, so no input key is required.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "prodMkt": {
                        productMarketing = this.booleanAdapter.read(jsonReader);
                        continue;
                    }
                    case "prodDev": {
                        productDevelopment = this.booleanAdapter.read(jsonReader);
                        continue;
                    }
                    case "3rdPartyApps": {
                        thirdPartyApplications = this.booleanAdapter.read(jsonReader);
                        continue;
                    }
                    case "3rdPartyAnalyt": {
                        thirdPartyAnalytics = this.booleanAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys land here and leave every flag unchanged.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_MyAvastConsents(
                    productMarketing,
                    productDevelopment,
                    thirdPartyApplications,
                    thirdPartyAnalytics);
        }
    }
}
