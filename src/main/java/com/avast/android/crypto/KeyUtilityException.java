package com.avast.android.crypto;

/**
 * Wraps a lower-level exception as its cause; KeyDeriver uses it for every failure.
 */
public class KeyUtilityException extends Exception {
  public KeyUtilityException(Exception cause) {
    super(cause);
  }
}
