package com.avast.android.my;

import org.jetbrains.annotations.NotNull;

abstract class $$AutoValue_IceProductLicense extends IceProductLicense {

  private final String licenseNumber;

  $$AutoValue_IceProductLicense(
      String licenseNumber) {
    // A null licenseNumber fails construction, so getLicenseKey never returns null.
    if (licenseNumber == null) {
      throw new NullPointerException("Null licenseNumber");
    }
    this.licenseNumber = licenseNumber;
  }

  @NotNull
  @Override
  public String getLicenseKey() {
    return licenseNumber;
  }

  @Override
  public String toString() {
    return "IceProductLicense{"
        + "licenseNumber=" + licenseNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any IceProductLicense by getLicenseKey, not only instances of this class.
    if (o instanceof IceProductLicense) {
      IceProductLicense that = (IceProductLicense) o;
      return (this.licenseNumber.equals(that.getLicenseKey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= licenseNumber.hashCode();
    return h;
  }

}
