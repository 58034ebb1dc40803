/*
 * Stands in for the protocol server's aggregation service that the feedback form's ticket goes to: POST
 * .../aggregation with the 4-byte event type, the delimited StreamBackRequestProto.Request (directory, storage) and
 * the <ticket> XML; the ticket is stored in data/feedback/<directory>/ and the answer is a Protocol.Message2 whose
 * response type is OK (ERROR for a body that holds no ticket).
 */
package servers;

import com.avast.android.batterysaver.core.Protocol;
import com.avast.android.batterysaver.core.StreamBackRequestProto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

final class FeedbackServer implements HttpHandler {

    static final File FOLDER = new File(Servers.DATA, "feedback");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("/aggregation")) {
            Http.answer(exchange, 404, "text/plain", "unknown service".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = Http.body(exchange);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        int eventType = in.readInt();
        StreamBackRequestProto.Request.Builder builder = StreamBackRequestProto.Request.newBuilder();
        builder.mergeDelimitedFrom(in);
        StreamBackRequestProto.Request request = builder.build();
        byte[] ticket = Arrays.copyOfRange(body, body.length - in.available(), body.length);
        String xml = new String(ticket, StandardCharsets.UTF_8);
        Protocol.ResponseType type = Protocol.ResponseType.ERROR;
        if (xml.contains("<ticket>") && xml.trim().endsWith("</ticket>")) {
            File folder = new File(FOLDER, request.getDirectoryName());
            folder.mkdirs();
            Files.write(new File(folder, "ticket-" + System.currentTimeMillis() + "-" + eventType + ".xml").toPath(), ticket);
            type = Protocol.ResponseType.OK;
        }
        Protocol.Message2 episode = Protocol.Message2.newBuilder()
                .setResponse(Protocol.Response.newBuilder().setType(type).build()).build();
        Http.answer(exchange, 200, "application/octet-stream", episode.toByteArray());
    }
}
