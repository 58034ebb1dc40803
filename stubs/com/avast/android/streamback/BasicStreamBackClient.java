package com.avast.android.streamback;

import com.avast.android.streamback.dataproviders.PlainDataProvider;
import com.avast.android.streamback.proto.StreamBack;
import com.google.protobuf.MessageLite;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the StreamBack upload client (the library is not in this tree): posts the message and the
 * data to the backend and reads its answer. The backend is not reachable here, so a send fails with an
 * IOException as on a network error.
 */
public class BasicStreamBackClient {

    private final String url;

    BasicStreamBackClient(String url) {
        this.url = url;
    }

    public StreamBack.SbResponse send(MessageLite addData, SbPlugin plugin, int type, PlainDataProvider data)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                out.writeInt(plugin.getId());
                out.writeInt(type);
                if (addData != null) {
                    addData.writeDelimitedTo(out);
                }
                if (data != null) {
                    copy(data.openStream(null, null, null), out);
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("StreamBack backend answered " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return StreamBack.SbResponse.parseFrom(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
    }
}
