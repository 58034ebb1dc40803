/*
 * Stands in for the feed server (POST /v1/feed behind the FFL2 frame): an Envelope.Request whose body is a
 * FeedProto.FeedRequest is answered with the feed definition the server keeps for the requested feed id
 * (data/feed/<feed id>.json), stamped with the request's time, in an Envelope.Response {status 0, body
 * FeedResponse}; status 1 (no feed with cards found) when it has no definition with cards for that id.
 */
package servers;

import com.avast.android.batterysaver.core.Envelope;
import com.avast.android.batterysaver.core.FeedProto;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class FeedServer implements FflServer.Service {

    private final File folder = new File(Servers.DATA, "feed");

    @Override
    public byte[] serve(byte[] body, HttpExchange exchange) throws IOException {
        FeedProto.ClientInfo client = FeedProto.FeedRequest.parseFrom(Envelope.Request.parseFrom(body).getBody()).getClientInfo();
        String feedId = client.getFeedId();
        JsonObject feed = feedId.matches("[a-z0-9-]+") ? read(new File(folder, feedId + ".json")) : null;
        Envelope.Response.Builder answer = Envelope.Response.newBuilder();
        if (feed == null || !hasCards(feed.getAsJsonArray("slots"))) {
            System.out.println("Feed server: no feed with cards for " + feedId);
            return answer.setStatus(1).build().toByteArray();
        }
        feed.addProperty("generatedAt", client.getTimestamp());
        System.out.println("Feed server: " + feedId + " for " + client.getGuid());
        return answer.setStatus(0)
                .setBody(FeedProto.FeedResponse.newBuilder()
                        .setContent(ByteString.copyFrom(feed.toString(), StandardCharsets.UTF_8.name()))
                        .build().toByteString())
                .build().toByteArray();
    }

    private static JsonObject read(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static boolean hasCards(JsonArray slots) {
        if (slots != null) {
            for (JsonElement slot : slots) {
                if (slot.getAsJsonArray().size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
