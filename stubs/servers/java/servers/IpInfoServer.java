/*
 * Stands in for the ip-info server (POST /v1/ipinfo behind the FFL2 frame): with no body it answers where the
 * caller's own address is, with {"ip": [...]} each address asked for, as JSON {ip, latitude, longitude} from
 * the server's table of addresses (data/ipinfo/addresses.properties: address = latitude,longitude).
 */
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

final class IpInfoServer implements FflServer.Service {

    private final Properties places = new Properties();

    IpInfoServer() {
        try (InputStream in = new FileInputStream(new File(Servers.DATA, "ipinfo/addresses.properties"))) {
            places.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] serve(byte[] body, HttpExchange exchange) throws IOException {
        JsonElement answer;
        if (body.length == 0) {
            answer = lookUp(exchange.getRemoteAddress().getAddress().getHostAddress());
        } else {
            JsonArray list = new JsonArray();
            for (JsonElement ip : new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("ip")) {
                list.add(lookUp(ip.getAsString()));
            }
            answer = list;
        }
        System.out.println("IP info server: " + answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The address with its place, or alone when the table doesn't know it. */
    private JsonObject lookUp(String ip) {
        JsonObject info = new JsonObject();
        info.addProperty("ip", ip);
        String place = places.getProperty(ip);
        if (place != null) {
            String[] latLon = place.split(",");
            info.addProperty("latitude", Double.parseDouble(latLon[0].trim()));
            info.addProperty("longitude", Double.parseDouble(latLon[1].trim()));
        }
        return info;
    }
}
