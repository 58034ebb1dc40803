package com.avast.android.ffl;

public class HexUtils {

    protected static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The 0xff mask stops sign extension, so byte -1 gives 255 and prints as "FF".
            int cVal = (int)bytes[i] & 0xff;
            chars[i * 2] = hexDigits[cVal >>> 4];
            chars[i * 2 + 1] = hexDigits[cVal & 0x0f];
        }
        return new String(chars);
    }

}
