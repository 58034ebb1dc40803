package com.avast.android.streamback.dataproviders;

import com.avast.android.streamback.proto.StreamBack;

import java.io.InputStream;

/**
 * Supplies plain data as a stream, optionally a slice of it, and is told how that data was
 * resolved.
 */
public interface PlainDataProvider {

	/**
	 * Opens input stream of plain data
	 * 
	 * @param offset
	 *            optional, null when not used
	 * @param length
	 *            optional, null when not used
	 * @return InputStream of requested plain data
	 */
	InputStream openStream(Long offset, Long length, StreamBack.SbResponse response);

	void onResolution(StreamBack.SbPlainDataResolution.ResolutionType type);

}
