package com.avast.android.batterysaver.core;

import android.util.Base64;

import com.google.protobuf.ByteString;

public class ProtoBase64 {

	public static String encodeBase64(byte[] data) {
		// Base64.DEFAULT adds line breaks and a trailing newline; trim removes the surrounding
		// whitespace.
		return Base64.encodeToString(data, Base64.DEFAULT).trim();
	}

	public static String encodeProto(ByteString data) {
		return encodeBase64(data.toByteArray());
	}

	public static ByteString decodeProto(String bytes)  {
		// Base64.decode throws IllegalArgumentException on malformed input.
		return ByteString.copyFrom(Base64.decode(bytes, Base64.DEFAULT));
	}
}
