package com.avast.android.my;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the config under its own field names and exposes them through the AppInfo2 getters: guid
 * as package name, ipmProductId as version, brand as sku. Every reference field is non-null once
 * constructed.
 */
abstract class AbstractMyAvastConsentsConfig extends AppInfo2 {
  private final String guid;
  private final int ipmProductId;
  private final String brand;
  private final String productMode;
  private final String partnerId;
  private final String deviceName;
  private final MyAvastConsents consents;
  private final ProductLicense productLicense;

  AbstractMyAvastConsentsConfig(String guid, int ipmProductId, String brand, String productMode, String partnerId,
                                String deviceName, MyAvastConsents consents, ProductLicense productLicense) {
    // Each reference argument is checked in turn, so the first null one names itself in the
    // exception. ipmProductId is primitive and needs no check.
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
    this.ipmProductId = ipmProductId;
    if (brand == null) {
      throw new NullPointerException("Null brand");
    }
    this.brand = brand;
    if (productMode == null) {
      throw new NullPointerException("Null productMode");
    }
    this.productMode = productMode;
    if (partnerId == null) {
      throw new NullPointerException("Null partnerId");
    }
    this.partnerId = partnerId;
    if (deviceName == null) {
      throw new NullPointerException("Null deviceName");
    }
    this.deviceName = deviceName;
    if (consents == null) {
      throw new NullPointerException("Null consents");
    }
    this.consents = consents;
    if (productLicense == null) {
      throw new NullPointerException("Null productLicense");
    }
    this.productLicense = productLicense;
  }

  @NotNull
  @Override
  public String getPackageName() {
    return guid;
  }

  @Override
  public int getVersion() {
    return ipmProductId;
  }

  @NotNull
  @Override
  public String getSku() {
    return brand;
  }

  @NotNull
  @Override
  public String getProductMode() {
    return productMode;
  }

  @NotNull
  @Override
  public String getPartnerId() {
    return partnerId;
  }

  @NotNull
  @Override
  public String getDeviceName() {
    return deviceName;
  }

  @NotNull
  @Override
  public MyAvastConsents getConsents() {
    return consents;
  }

  @NotNull
  @Override
  public ProductLicense getLicense() {
    return productLicense;
  }

  /**
   * The label says MyAvastConsentsConfig even though this is the abstract base, so every subclass
   * prints the same way.
   */
  @Override
  public String toString() {
    return "MyAvastConsentsConfig{guid=" + guid + ", ipmProductId=" + ipmProductId + ", brand=" + brand
        + ", productMode=" + productMode + ", partnerId=" + partnerId + ", deviceName=" + deviceName
        + ", consents=" + consents + ", productLicense=" + productLicense + "}";
  }

  /**
   * Equality is field by field against any AppInfo2 through its getters, not only against this
   * class. A differently built AppInfo2 with the same values compares equal.
   */
  @Override
  public boolean equals(Object o) {
    boolean result = true;
    if (o != this) {
      if (o instanceof AppInfo2) {
        AppInfo2 other = (AppInfo2) o;
        if (!guid.equals(other.getPackageName()) || ipmProductId != other.getVersion()
            || !brand.equals(other.getSku()) || !productMode.equals(other.getProductMode())
            || !partnerId.equals(other.getPartnerId()) || !deviceName.equals(other.getDeviceName())
            || !consents.equals(other.getConsents()) || !productLicense.equals(other.getLicense())) {
          result = false;
        }
      } else {
        result = false;
      }
    }
    return result;
  }

  /**
   * 0xf4243 is 1000003, the same multiplier applied at each step. Every field that equals compares
   * is folded in, so equal objects hash alike.
   */
  @Override
  public int hashCode() {
    return (((((((guid.hashCode() ^ 0xf4243) * 1000003 ^ ipmProductId) * 1000003 ^ brand.hashCode())
        * 1000003 ^ productMode.hashCode()) * 1000003 ^ partnerId.hashCode()) * 1000003 ^ deviceName.hashCode())
        * 1000003 ^ consents.hashCode()) * 1000003 ^ productLicense.hashCode();
  }

  /**
   * The builder starts from a copy of every current value, so build() succeeds without setting
   * anything further.
   */
  @Override
  public AppInfo2.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends AppInfo2.Builder {
    private String guid;
    /**
     * Boxed so that build() can tell an unset version (null) from an explicit 0.
     */
    private Integer ipmProductId;
    private String brand;
    private String productMode;
    private String partnerId;
    private String deviceName;
    private MyAvastConsents consents;
    private ProductLicense productLicense;

    Builder() {}

    /**
     * Copies through the AppInfo2 getters, so any AppInfo2 can seed a builder.
     */
    private Builder(AppInfo2 source) {
      guid = source.getPackageName();
      ipmProductId = source.getVersion();
      brand = source.getSku();
      productMode = source.getProductMode();
      partnerId = source.getPartnerId();
      deviceName = source.getDeviceName();
      consents = source.getConsents();
      productLicense = source.getLicense();
    }

    @Override
    public AppInfo2.Builder setPackageName(String guid) {
      if (guid == null) {
        throw new NullPointerException("Null guid");
      }
      this.guid = guid;
      return this;
    }

    /**
     * No null check is needed because the parameter is a primitive int.
     */
    @Override
    public AppInfo2.Builder setVersion(int ipmProductId) {
      this.ipmProductId = ipmProductId;
      return this;
    }

    @Override
    public AppInfo2.Builder setSku(String brand) {
      if (brand == null) {
        throw new NullPointerException("Null brand");
      }
      this.brand = brand;
      return this;
    }

    @Override
    public AppInfo2.Builder setProductMode(String productMode) {
      if (productMode == null) {
        throw new NullPointerException("Null productMode");
      }
      this.productMode = productMode;
      return this;
    }

    /**
     * Throws IllegalStateException until setProductMode has been called; there is no fallback
     * value here.
     */
    @Override
    protected String getProductMode() {
      if (productMode == null) {
        throw new IllegalStateException("Property \"productMode\" has not been set");
      }
      return productMode;
    }

    @Override
    public AppInfo2.Builder setPartnerId(String partnerId) {
      if (partnerId == null) {
        throw new NullPointerException("Null partnerId");
      }
      this.partnerId = partnerId;
      return this;
    }

    @Override
    protected String getPartnerId() {
      if (partnerId == null) {
        throw new IllegalStateException("Property \"partnerId\" has not been set");
      }
      return partnerId;
    }

    @Override
    public AppInfo2.Builder setDeviceName(String deviceName) {
      if (deviceName == null) {
        throw new NullPointerException("Null deviceName");
      }
      this.deviceName = deviceName;
      return this;
    }

    /**
     * Returns deviceName and throws IllegalStateException until setDeviceName has been called.
     */
    @Override
    public String getDeviceName() {
      if (deviceName == null) {
        throw new IllegalStateException("Property \"deviceName\" has not been set");
      }
      return deviceName;
    }

    @Override
    public AppInfo2.Builder setConsents(MyAvastConsents consents) {
      if (consents == null) {
        throw new NullPointerException("Null consents");
      }
      this.consents = consents;
      return this;
    }

    @Override
    public AppInfo2.Builder setLicense(ProductLicense productLicense) {
      if (productLicense == null) {
        throw new NullPointerException("Null productLicense");
      }
      this.productLicense = productLicense;
      return this;
    }

    /**
     * Every property is required. For example, a builder missing guid and brand fails with
     * "Missing required properties: guid brand".
     */
    @Override
    public AppInfo2 build() {
      // collect the names of all properties that were not set
      String missing = "";
      // Each missing name is appended with a leading space, so the message reads correctly after
      // the colon.
      if (guid == null) {
        missing = missing + " guid";
      }
      if (ipmProductId == null) {
        missing = missing + " ipmProductId";
      }
      if (brand == null) {
        missing = missing + " brand";
      }
      if (productMode == null) {
        missing = missing + " productMode";
      }
      if (partnerId == null) {
        missing = missing + " partnerId";
      }
      if (deviceName == null) {
        missing = missing + " deviceName";
      }
      if (consents == null) {
        missing = missing + " consents";
      }
      if (productLicense == null) {
        missing = missing + " productLicense";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValueMyAvastConsentsConfig(guid, ipmProductId, brand, productMode, partnerId, deviceName,
          consents, productLicense);
    }
  }
}
