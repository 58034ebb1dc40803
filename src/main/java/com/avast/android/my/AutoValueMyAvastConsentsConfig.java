package com.avast.android.my;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValueMyAvastConsentsConfig extends AbstractMyAvastConsentsConfig {

  AutoValueMyAvastConsentsConfig(String packageName, int version, String sku,
                                 String productMode, String partnerId, String deviceName,
                                 MyAvastConsents consents, ProductLicense license) {
    super(packageName, version, sku, productMode, partnerId, deviceName, consents, license);
  }

  /**
   * Maps AppInfo2 to a JSON object with the keys guid, ipmProductId, brand, productMode,
   * partnerId, deviceName, consents and productLicense.
   */
  public static final class ConsentsConfigTypeAdapter extends TypeAdapter<AppInfo2> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<MyAvastConsents> consentsAdapter;
    private final TypeAdapter<ProductLicense> licenseAdapter;

    public ConsentsConfigTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.intAdapter = gson.getAdapter(Integer.class);
      this.consentsAdapter = gson.getAdapter(MyAvastConsents.class);
      this.licenseAdapter = gson.getAdapter(ProductLicense.class);
    }

    @Override
    public void write(JsonWriter out, AppInfo2 model) throws IOException {
      // A null model is written as JSON null, and read() turns JSON null back into null.
      if (model == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("guid");
      stringAdapter.write(out, model.getPackageName());
      out.name("ipmProductId");
      intAdapter.write(out, model.getVersion());
      out.name("brand");
      stringAdapter.write(out, model.getSku());
      out.name("productMode");
      stringAdapter.write(out, model.getProductMode());
      out.name("partnerId");
      stringAdapter.write(out, model.getPartnerId());
      out.name("deviceName");
      stringAdapter.write(out, model.getDeviceName());
      out.name("consents");
      consentsAdapter.write(out, model.getConsents());
      out.name("productLicense");
      licenseAdapter.write(out, model.getLicense());
      out.endObject();
    }

    @Override
    public AppInfo2 read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String packageName = null;
      // An absent ipmProductId stays 0. Absent reference fields stay null and make the constructor
      // throw NullPointerException naming that field.
      int version = 0;
      String sku = null;
      String productMode = null;
      String partnerId = null;
      String deviceName = null;
      MyAvastConsents consents = null;
      ProductLicense productLicense = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // An explicit JSON null is treated like an absent key. This also keeps a null Integer from
        // being unboxed into version.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // Key order does not matter. If a key repeats, the last value wins.
        switch (_name) {
          case "guid": {
            packageName = stringAdapter.read(in);
            break;
          }
          case "ipmProductId": {
            version = intAdapter.read(in);
            break;
          }
          case "brand": {
            sku = stringAdapter.read(in);
            break;
          }
          case "productMode": {
            productMode = stringAdapter.read(in);
            break;
          }
          case "partnerId": {
            partnerId = stringAdapter.read(in);
            break;
          }
          case "deviceName": {
            deviceName = stringAdapter.read(in);
            break;
          }
          case "consents": {
            consents = consentsAdapter.read(in);
            break;
          }
          case "productLicense": {
            productLicense = licenseAdapter.read(in);
            break;
          }
          // Unknown keys are skipped so that extra fields in the input do not break reading.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValueMyAvastConsentsConfig(packageName, version, sku, productMode, partnerId, deviceName, consents, productLicense);
    }
  }

}
