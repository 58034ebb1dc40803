package com.avast.android.crypto;

import java.io.IOException;

/**
 * Being an IOException, it passes through code that declares only IOException.
 */
public class CipherInitializationException extends IOException {
  public CipherInitializationException(String detailMessage) {
    super(detailMessage);
  }
}
