package com.avast.android.streamback.android;

import android.content.Context;

import com.avast.android.streamback.BasicStreamBackClient;
import com.avast.android.streamback.SbPlugin;
import com.avast.android.streamback.StreamBackBackendType;
import com.avast.android.streamback.StreamBackFactory;
import com.avast.android.streamback.dataproviders.BufferDataProvider;
import com.avast.android.streamback.proto.StreamBack;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class StreamBackWrapper {

	/**
	 * Same as the full overload, but always sends to the production backend.
	 */
	public static StreamBack.SbResponse send(Context context, MessageLite addData,
			SbPlugin plugin, StreamBackType type, byte[] streamBackData)
					throws IOException, KeyStoreException, NoSuchAlgorithmException,
					CertificateException {

		return send(context, addData, plugin, type, streamBackData, StreamBackBackendType.PRODUCTION);
	}

	public static StreamBack.SbResponse send(Context context, MessageLite addData,
			SbPlugin plugin, StreamBackType type, byte[] streamBackData, StreamBackBackendType streamBackBackendType)
					throws IOException, KeyStoreException, NoSuchAlgorithmException,
					CertificateException {

		// Returns null instead of throwing when context, plugin or type is missing, or when both
		// payloads are missing. Either addData or streamBackData alone is enough.
		if ((context == null) || ((streamBackData == null) && (addData == null)) ||
				(plugin == null) || (type == null)) {
			return null;
		}

		BasicStreamBackClient streamback =
				StreamBackFactory.createClient(context, streamBackBackendType);
		// Stays null when there is no raw payload, and the client then gets a null provider.
		BufferDataProvider dataProvider = null;
		if (streamBackData != null)
			dataProvider = new BufferDataProvider(streamBackData);
		return streamback.send(addData, plugin, type.getValue(), dataProvider);
	}

}
