package com.avast.android.my;

import org.jetbrains.annotations.NotNull;

abstract class $$AutoValue_GoogleProductLicense extends GoogleProductLicense {

  private final String orderId;

  $$AutoValue_GoogleProductLicense(
      String orderId) {
    // A null orderId fails construction, so getOrderId never returns null.
    if (orderId == null) {
      throw new NullPointerException("Null orderId");
    }
    this.orderId = orderId;
  }

  @NotNull
  @Override
  public String getOrderId() {
    return orderId;
  }

  @Override
  public String toString() {
    return "GoogleProductLicense{"
        + "orderId=" + orderId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GoogleProductLicense) {
      GoogleProductLicense that = (GoogleProductLicense) o;
      return (this.orderId.equals(that.getOrderId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, orderId "a" (hash 97) gives 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= orderId.hashCode();
    return h;
  }

}
