package com.avast.android.batterysaver.core;

import com.google.protobuf.MessageLite;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one request to the protocol server: the request type, the request message and the extension
 * data, posted to the service's address; the server's answer is read as the episode. A server that
 * can't be reached or doesn't answer 200 fails the request with an IOException, as on a network error.
 */
public class ProtocolClient {

    private final String address;

    ProtocolClient(String address) {
        this.address = address;
    }

    public Protocol.Message2 createRequest(MessageLite request, ProtocolConfig config, int type, DataSource extension)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address + config.path).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                out.writeInt(type);
                if (request != null) {
                    request.writeDelimitedTo(out);
                }
                if (extension != null) {
                    copy(extension.openStream(null, null, null), out);
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Protocol server answered " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return Protocol.Message2.parseFrom(in);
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
