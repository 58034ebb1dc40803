package com.avast.android.ffl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.client.Client;

public abstract class BaseFflClient {

    protected final FflLogger logger;

    protected final Client client;

    protected final String host;

    public BaseFflClient(Client client, FflLogger logger, String host) {
        this.logger = logger;
        this.client = client;
        this.host = host;
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns every byte. The stream is left
     * open for the caller to close.
     */
    protected static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        int length;
        while ((length = in.read(buffer)) != -1) {
            os.write(buffer, 0, length);
        }

        return os.toByteArray();
    }
}
