/*
 * Stands in for the weather service the weather cards ask (OpenWeatherMap's API 2.5): GET weather?lat&lon&appid&units
 * and forecast/daily?...&cnt=N, answered for the place of its table (data/weather/places.txt) nearest to lat/lon, in
 * the units asked for (metric: °C and m/s, imperial: °F and mph, none: kelvin and m/s).
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Strips the context path, then picks the table row whose great-circle angle to lat/lon is
 * smallest (clamping the cosine at 1 stops rounding from making acos return NaN), and builds
 * current or daily JSON from that row's tab-separated columns. A missing lat or lon, a malformed
 * row or an empty table raises an exception that becomes 400, and any other path becomes 404.
 */
final class WeatherServer implements HttpHandler {

    private static final File PLACES = new File(Servers.DATA, "weather/places.txt");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
        Map<String, String> query = Http.params(exchange.getRequestURI().getRawQuery());
        JSONObject answer = null;
        try {
            // appid is ignored here, whereas OpenWeatherMap rejects a missing or invalid key with
            // 401.
            String[] place = nearest(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
            String units = query.containsKey("units") ? query.get("units") : "";
            if (path.equals("weather")) {
                answer = current(place, units);
            } else if (path.equals("forecast/daily")) {
                answer = daily(place, units, query.containsKey("cnt") ? Integer.parseInt(query.get("cnt")) : 7);
            }
        } catch (RuntimeException | JSONException e) {
            Http.answer(exchange, 400, "application/json", "{\"cod\":\"400\",\"message\":\"wrong request\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (answer == null) {
            Http.answer(exchange, 404, "application/json", "{\"cod\":\"404\",\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            Http.answer(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The table's place with the shortest great-circle distance to the point. */
    private static String[] nearest(double lat, double lon) throws IOException {
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String line : Files.readAllLines(PLACES.toPath(), StandardCharsets.UTF_8)) {
            if (line.startsWith("#") || line.trim().isEmpty()) {
                continue;
            }
            String[] place = line.split("\t");
            double lat2 = Math.toRadians(Double.parseDouble(place[1]));
            double lat1 = Math.toRadians(lat);
            double dLon = Math.toRadians(Double.parseDouble(place[2]) - lon);
            double distance = Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon)));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }

    private static JSONObject current(String[] place, String units) throws JSONException {
        // OpenWeatherMap's answer carries more fields, such as id, dt, sys, and weather's id and
        // main; this one has only these.
        JSONObject answer = new JSONObject()
                .put("coord", new JSONObject().put("lat", Double.parseDouble(place[1])).put("lon", Double.parseDouble(place[2])))
                .put("weather", new JSONArray().put(new JSONObject().put("description", place[3]).put("icon", place[4])))
                .put("main", new JSONObject().put("temp", temperature(place[5], units))
                        .put("humidity", Integer.parseInt(place[6])).put("pressure", Integer.parseInt(place[7])))
                .put("clouds", new JSONObject().put("all", Integer.parseInt(place[8])))
                .put("wind", new JSONObject().put("speed", speed(place[9], units)))
                .put("name", place[0]);
        if (Double.parseDouble(place[10]) > 0) {
            answer.put("rain", new JSONObject().put("3h", Double.parseDouble(place[10])));
        }
        return answer;
    }

    /** The next days from today, each dated at noon UTC. */
    private static JSONObject daily(String[] place, String units, int count) throws JSONException {
        String[] days = place[11].split(" ");
        long noon = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) * TimeUnit.DAYS.toSeconds(1) + TimeUnit.HOURS.toSeconds(12);
        JSONArray list = new JSONArray();
        for (int i = 0; i < Math.min(count, days.length); i++) {
            String[] day = days[i].split("/");
            JSONObject forecast = new JSONObject()
                    .put("dt", noon + i * TimeUnit.DAYS.toSeconds(1))
                    .put("temp", new JSONObject().put("min", temperature(day[0], units)).put("max", temperature(day[1], units)))
                    .put("weather", new JSONArray().put(new JSONObject().put("icon", day[2])));
            if (Double.parseDouble(day[3]) > 0) {
                forecast.put("rain", Double.parseDouble(day[3]));
            }
            list.put(forecast);
        }
        return new JSONObject()
                .put("city", new JSONObject().put("name", place[0]))
                .put("cnt", list.length())
                .put("list", list);
    }

    private static double temperature(String celsius, String units) {
        double value = Double.parseDouble(celsius);
        switch (units) {
            case "metric":
                return value;
            case "imperial":
                return Math.round((value * 9 / 5 + 32) * 100) / 100.0;
            default:
                return Math.round((value + 273.15) * 100) / 100.0;
        }
    }

    private static double speed(String metresPerSecond, String units) {
        double value = Double.parseDouble(metresPerSecond);
        return "imperial".equals(units) ? Math.round(value * 2.23694 * 100) / 100.0 : value;
    }
}
