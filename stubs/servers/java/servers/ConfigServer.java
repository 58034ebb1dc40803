/*
 * Stands in for the remote config service (Shepherd): the app posts a form (product, hardware id, profile id,
 * installation GUID, partner id) and reads a ConfigProto.Config, here built from the product's config file
 * (data/config/<product>.txt: typed values by name, logging rules), to which a file named after the installation's
 * GUID adds entries for that installation alone.
 */
package servers;

import com.avast.android.batterysaver.core.ConfigProto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

final class ConfigServer implements HttpHandler {

    private static final File FOLDER = new File(Servers.DATA, "config");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = Http.params(new String(Http.body(exchange), StandardCharsets.UTF_8));
        File product = new File(FOLDER, form.get("product") + ".txt");
        if (!"POST".equals(exchange.getRequestMethod()) || !product.isFile()) {
            Http.answer(exchange, 404, "text/plain", "no config for this product".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ConfigProto.Config.Builder config = ConfigProto.Config.newBuilder();
        Map<String, ConfigProto.ConfigEntry> entries = new LinkedHashMap<>();
        read(product, config, entries);
        File installation = new File(FOLDER, form.get("intent.extra.common.INSTALLATION_GUID") + ".txt");
        if (installation.isFile()) {
            read(installation, config, entries);
        }
        ConfigProto.Entries.Builder values = ConfigProto.Entries.newBuilder();
        for (ConfigProto.ConfigEntry entry : entries.values()) {
            values.addEntry(entry);
        }
        config.setValues(ConfigProto.Values.newBuilder().setEntries(values.build()).build());
        Http.answer(exchange, 200, "application/octet-stream", config.build().toByteArray());
    }

    /** Each line's entry replaces an earlier one of its name; logging rules add up. */
    private static void read(File file, ConfigProto.Config.Builder config, Map<String, ConfigProto.ConfigEntry> entries)
            throws IOException {
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+", 3);
            if (line.startsWith("#") || parts.length < 3) {
                continue;
            }
            if (parts[0].equals("logging")) {
                config.addLoggingRules(ConfigProto.LoggingRule.newBuilder()
                        .setMatcher(ConfigProto.Matcher.newBuilder().setRegex(parts[1]))
                        .setSeverity(Integer.parseInt(parts[2])).build());
                continue;
            }
            ConfigProto.ConfigEntry.Builder entry = ConfigProto.ConfigEntry.newBuilder()
                    .setName(ConfigProto.StringValue.newBuilder().setValue(parts[0]).build());
            switch (parts[1]) {
                case "bool":
                    entry.setBoolValue(Boolean.parseBoolean(parts[2]));
                    break;
                case "int":
                    entry.setIntValue(Integer.parseInt(parts[2]));
                    break;
                case "long":
                    entry.setLongValue(Long.parseLong(parts[2]));
                    break;
                default:
                    entry.setStringValue(ConfigProto.StringValue.newBuilder().setValue(parts[2]).build());
            }
            entries.put(parts[0], entry.build());
        }
    }
}
