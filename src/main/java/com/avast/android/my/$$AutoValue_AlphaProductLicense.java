package com.avast.android.my;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value type with three fields: getToken returns productEdition, getKey returns walletKey and
 * getSignature returns containerId. Only productEdition may be null.
 */
abstract class $$AutoValue_AlphaProductLicense extends AlphaProductLicense {

  private final String productEdition;
  private final String walletKey;
  private final String containerId;

  /**
   * A null walletKey or containerId fails construction with NullPointerException, so equals and
   * hashCode need no null check on them.
   */
  $$AutoValue_AlphaProductLicense(
      @Nullable String productEdition,
      String walletKey,
      String containerId) {
    this.productEdition = productEdition;
    if (walletKey == null) {
      throw new NullPointerException("Null walletKey");
    }
    this.walletKey = walletKey;
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
  }

  @Nullable
  @Override
  public String getToken() {
    return productEdition;
  }

  @NotNull
  @Override
  public String getKey() {
    return walletKey;
  }

  @NotNull
  @Override
  public String getSignature() {
    return containerId;
  }

  @Override
  public String toString() {
    return "AlphaProductLicense{"
        + "productEdition=" + productEdition + ", "
        + "walletKey=" + walletKey + ", "
        + "containerId=" + containerId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters, so any AlphaProductLicense with equal values counts as equal,
    // not only this class.
    if (o instanceof AlphaProductLicense) {
      AlphaProductLicense that = (AlphaProductLicense) o;
      return ((this.productEdition == null) ? (that.getToken() == null) : this.productEdition.equals(that.getToken()))
           && (this.walletKey.equals(that.getKey()))
           && (this.containerId.equals(that.getSignature()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field multiplies by 1000003 and then XORs in its hash. A null productEdition adds 0.
    int h = 1;
    h *= 1000003;
    h ^= (productEdition == null) ? 0 : productEdition.hashCode();
    h *= 1000003;
    h ^= walletKey.hashCode();
    h *= 1000003;
    h ^= containerId.hashCode();
    return h;
  }

}
