package com.avast.android.crypto;

/**
 * Carries either a wrapped cause or a plain message.
 */
public class PayloadException extends Exception {
  public PayloadException(Exception e) {
    super(e);
  }

  public PayloadException(String message) {
    super(message);
  }
}
