package com.avast.android.batterysaver.core;

import java.io.IOException;
import java.io.InputStream;

/**
 * Supplies request content as a stream. In ByteArrayDataSource a null offset or len means start or
 * rest.
 */
public interface DataSource {

    InputStream openStream(Long offset, Long len, Protocol.Message2 m2) throws IOException;

    void setListener(Protocol.Callbacks.Listener listener);

}
