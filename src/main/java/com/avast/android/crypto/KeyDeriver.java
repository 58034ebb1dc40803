package com.avast.android.crypto;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

/**
 * Derive key using HmacSha1 based on given salt and seed.
 * 
 */
public class KeyDeriver {

  public static byte[] derive(byte[] seed, long salt) throws KeyUtilityException {
    // The output is seed.length bytes long. The HMAC of the seed under the serialized salt serves
    // as the derivation key.
    try {
      return HmacSha1Utils.deriveBytes(
          HmacSha1Utils.hmac(LongSerializer.serialize(salt), seed), Charset.defaultCharset()
              .encode("").array(), seed.length);
    } catch (IOException e1) {
      // Every checked failure is wrapped, so callers handle only KeyUtilityException.
      throw new KeyUtilityException(e1);
    } catch (InvalidKeyException e1) {
      throw new KeyUtilityException(e1);
    } catch (NoSuchAlgorithmException e1) {
      throw new KeyUtilityException(e1);
    }
  }
}
