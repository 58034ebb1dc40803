package com.avast.android.crypto;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utilities for working with HmacSHA1 signature.
 */
public class HmacSha1Utils {

  /**
   * Get the hmac sha1 key based on the key material.
   * 
   * <p/>
   * If the key is empty, we generate a new one consisting of just zeroes.
   * 
   * @param key key material
   * @return apropriate key for hmac sha1 function in java.
   */
  private static Key makeKey(byte[] key) {
    if (key.length == 0) {
      key = new byte[20];
    }

    return new SecretKeySpec(key, "HmacSHA1");
  }

  /**
   * Calculate hmac sha1 signature using a {@link Mac}. The instance is reset afterwards, so it can
   * be reused.
   * 
   * @param input bytes to calculate the signature from
   * @param mac an initialized cipher
   * @return the signature bytes
   */
  private static byte[] hmacWithMac(byte[] input, Mac mac) {
    // The reset leaves the Mac ready for the next input, which deriveBytes relies on across its
    // loop.
    mac.update(input);
    byte[] signature = mac.doFinal();
    mac.reset();
    return signature;
  }

  /**
   * Create a MAC instance for the algorithm.
   * 
   * @param key key
   * @return initialized Mac instance
   * @throws NoSuchAlgorithmException
   * @throws InvalidKeyException
   */
  private static Mac createMac(byte[] key) throws NoSuchAlgorithmException, InvalidKeyException {
    Mac mac = Mac.getInstance("HmacSHA1");
    assert mac != null;
    mac.init(makeKey(key));
    return mac;
  }

  /**
   * Convert literal hex representation into raw bytes.
   * 
   * @param hex string representation
   * @return raw bytes
   */
  private static byte[] hexToBytes(String hex) {
    // An odd-length string gets a leading zero, so "abc" becomes "0abc" and yields {0x0a, 0xbc}.
    if (hex.length() % 2 != 0) {
      hex = "0" + hex;
    }
    byte[] result = new byte[hex.length() / 2];
    for (int i = 0; i < result.length; i++) {
      result[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
    }
    return result;
  }

  /**
   * Concat some byte arrays into one.
   * 
   * @param arg array
   * @param args list of arrays
   * @return concatenated array
   */
  private static byte[] concatArrays(byte[] arg, byte[]... args) {
    int size = 0;
    size += arg.length;

    for (byte[] array : args) {
      size += array.length;
    }

    byte[] concat = new byte[size];
    int offset = 0;
    System.arraycopy(arg, 0, concat, offset, arg.length);
    offset += arg.length;

    for (byte[] array : args) {
      System.arraycopy(array, 0, concat, offset, array.length);
      offset += array.length;
    }
    return concat;
  }

  /**
   * Calculate HmacSHA1 signature.
   * 
   * @param key key material
   * @param plaintext plaintext
   * @return hmac signature
   * @throws NoSuchAlgorithmException
   * @throws InvalidKeyException
   */
  public static byte[] hmac(byte[] key, byte[] plaintext) throws NoSuchAlgorithmException,
      InvalidKeyException {
    Mac mac = createMac(key);
    return hmacWithMac(plaintext, mac);
  }

  /**
   * Derive the given number of bytes from the key and plaintext by chaining HmacSHA1 blocks.
   * 
   * @param key HmacSHA1 derived key
   * @param plaintext raw bytes plaintext expected by the algorithm.
   * @param size how many bytes should be derived
   * @return derived key
   * @throws NoSuchAlgorithmException
   * @throws InvalidKeyException
   */
  public static byte[] deriveBytes(byte[] key, byte[] plaintext, int size)
      throws NoSuchAlgorithmException, InvalidKeyException {
    Mac mac = createMac(key);

    byte[] concatResult = new byte[] {};
    byte[] lastResult = new byte[] {};

    // Each step adds one 20-byte HmacSHA1 block. A size of 45 needs ceil(45/20) = 3 blocks, or 60
    // bytes, which are cut to 45 below. A size of 0 runs no step and returns an empty array.
    for (int i = 0; i < Math.ceil(size / 20d); i++) {
      // Each block hashes the previous block, the plaintext and the 1-based counter as big-endian
      // bytes: 1 becomes {0x01} and 256 becomes {0x01, 0x00}.
      byte[] array = concatArrays(lastResult, plaintext, hexToBytes(Integer.toHexString(i + 1)));
      lastResult = hmacWithMac(array, mac);
      concatResult = concatArrays(concatResult, lastResult);
    }

    // limit
    byte[] result = new byte[size];
    // Drops the tail of the last block. A negative size has already failed when result was
    // allocated.
    System.arraycopy(concatResult, 0, result, 0, size);
    return result;
  }
}
