package com.avast.android.streamback.dataproviders;

import com.avast.android.bytecompressor.ByteBufferBackedInputStream;
import com.avast.android.streamback.proto.StreamBack;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class BufferDataProvider implements PlainDataProvider {
	private final byte[] data;

	public BufferDataProvider(byte[] data) {
		// The array is copied, so later changes by the caller don't alter the streamed bytes.
		this.data = new byte[data.length];
		System.arraycopy(data, 0, this.data, 0, data.length);
	}

	@Override
	public InputStream openStream(Long offset, Long length,
			StreamBack.SbResponse response) {
		if (offset == null)
			offset = 0L;

		// A missing length, or one running past the end, is clipped to the remaining bytes. For
		// example, 10 bytes with offset 4 and length 8 gives 6.
		if (length == null || offset + length > data.length)
			length = data.length - offset;

		return new ByteBufferBackedInputStream(ByteBuffer.wrap(data,
				offset.intValue(), length.intValue()));
	}

	@Override
	public void onResolution(StreamBack.SbPlainDataResolution.ResolutionType type) {
	}
}
