package com.avast.android.my;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

abstract class $$AutoValue_MyAvastConsents extends MyAvastConsents {

  private final Boolean productMarketing;
  private final Boolean productDevelopment;
  private final Boolean thirdPartyApplications;
  private final Boolean thirdPartyAnalytics;

  $$AutoValue_MyAvastConsents(
      @Nullable Boolean productMarketing,
      @Nullable Boolean productDevelopment,
      @Nullable Boolean thirdPartyApplications,
      @Nullable Boolean thirdPartyAnalytics) {
    this.productMarketing = productMarketing;
    this.productDevelopment = productDevelopment;
    this.thirdPartyApplications = thirdPartyApplications;
    this.thirdPartyAnalytics = thirdPartyAnalytics;
  }

  @SerializedName("prodMkt")
  @Nullable
  @Override
  public Boolean getProductMarketing() {
    return productMarketing;
  }

  @SerializedName("prodDev")
  @Nullable
  @Override
  public Boolean getProductDev() {
    return productDevelopment;
  }

  /**
   * This JSON key starts with a digit. The type adapter writes and reads the same literal, so the
   * two must change together.
   */
  @SerializedName("3rdPartyApps")
  @Nullable
  @Override
  public Boolean getThirdPartyApps() {
    return thirdPartyApplications;
  }

  @SerializedName("3rdPartyAnalyt")
  @Nullable
  @Override
  public Boolean getThirdPartyAnalytics() {
    return thirdPartyAnalytics;
  }

  @Override
  public String toString() {
    return "MyAvastConsents{"
        + "productMarketing=" + productMarketing + ", "
        + "productDevelopment=" + productDevelopment + ", "
        + "thirdPartyApplications=" + thirdPartyApplications + ", "
        + "thirdPartyAnalytics=" + thirdPartyAnalytics
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MyAvastConsents) {
      MyAvastConsents that = (MyAvastConsents) o;
      // Null matches only null, so an unset flag never equals an explicit false.
      return ((this.productMarketing == null) ? (that.getProductMarketing() == null) : this.productMarketing.equals(that.getProductMarketing()))
           && ((this.productDevelopment == null) ? (that.getProductDev() == null) : this.productDevelopment.equals(that.getProductDev()))
           && ((this.thirdPartyApplications == null) ? (that.getThirdPartyApps() == null) : this.thirdPartyApplications.equals(that.getThirdPartyApps()))
           && ((this.thirdPartyAnalytics == null) ? (that.getThirdPartyAnalytics() == null) : this.thirdPartyAnalytics.equals(that.getThirdPartyAnalytics()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null flag adds 0, while Boolean.FALSE hashes to 1237 and TRUE to 1231, so unset and false
    // hash differently.
    int h = 1;
    h *= 1000003;
    h ^= (productMarketing == null) ? 0 : productMarketing.hashCode();
    h *= 1000003;
    h ^= (productDevelopment == null) ? 0 : productDevelopment.hashCode();
    h *= 1000003;
    h ^= (thirdPartyApplications == null) ? 0 : thirdPartyApplications.hashCode();
    h *= 1000003;
    h ^= (thirdPartyAnalytics == null) ? 0 : thirdPartyAnalytics.hashCode();
    return h;
  }

  /**
   * Every flag starts null. build() passes through whatever was set, and no field is required.
   */
  static final class Builder extends MyAvastConsents.Builder {
    private Boolean productMarketing;
    private Boolean productDevelopment;
    private Boolean thirdPartyApplications;
    private Boolean thirdPartyAnalytics;
    Builder() {
    }
    @Override
    public MyAvastConsents.Builder setProductMarketing(@Nullable Boolean productMarketing) {
      this.productMarketing = productMarketing;
      return this;
    }
    @Override
    public MyAvastConsents.Builder setProductDev(@Nullable Boolean productDevelopment) {
      this.productDevelopment = productDevelopment;
      return this;
    }
    @Override
    public MyAvastConsents.Builder setThirdPartyApps(@Nullable Boolean thirdPartyApplications) {
      this.thirdPartyApplications = thirdPartyApplications;
      return this;
    }
    @Override
    public MyAvastConsents.Builder setThirdPartyAnalytics(@Nullable Boolean thirdPartyAnalytics) {
      this.thirdPartyAnalytics = thirdPartyAnalytics;
      return this;
    }
    @Override
    public MyAvastConsents build() {
      return new AutoValue_MyAvastConsents(
          this.productMarketing,
          this.productDevelopment,
          this.thirdPartyApplications,
          this.thirdPartyAnalytics);
    }
  }

}
