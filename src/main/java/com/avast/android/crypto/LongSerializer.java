package com.avast.android.crypto;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Serializes a long to its 8 big-endian bytes (the salt form KeyDeriver hashes).
 */
public class LongSerializer {

  public static byte[] serialize(long value) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(8);
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeLong(value);
    out.close();
    return bytes.toByteArray();
  }
}
