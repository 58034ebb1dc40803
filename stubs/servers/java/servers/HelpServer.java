/*
 * Stands in for the provider of the help topics: GET ?action=2&...&p_lng=LANGUAGE&p_scr=rss.xml answers an RSS 2.0
 * feed with one item (title, link, description) per topic of that language (data/help/<language>.txt; English
 * for a language it has no topics in).
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

final class HelpServer implements HttpHandler {

    private static final File FOLDER = new File(Servers.DATA, "help");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = Http.params(exchange.getRequestURI().getRawQuery());
        if (!"2".equals(query.get("action")) || !"rss.xml".equals(query.get("p_scr"))) {
            Http.answer(exchange, 404, "text/plain", "unknown request".getBytes(StandardCharsets.UTF_8));
            return;
        }
        File topics = new File(FOLDER, query.get("p_lng") + ".txt");
        if (!topics.isFile()) {
            topics = new File(FOLDER, "en.txt");
        }
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>")
                .append("<title>Help</title><link>").append(escape(exchange.getRequestURI().toString())).append("</link>")
                .append("<description>Help topics</description>\n");
        for (String line : Files.readAllLines(topics.toPath(), StandardCharsets.UTF_8)) {
            String[] topic = line.split("\t");
            if (!line.startsWith("#") && topic.length == 3) {
                rss.append("<item><title>").append(escape(topic[0])).append("</title><link>").append(escape(topic[1]))
                        .append("</link><description>").append(escape(topic[2])).append("</description></item>\n");
            }
        }
        rss.append("</channel></rss>\n");
        Http.answer(exchange, 200, "application/rss+xml; charset=UTF-8", rss.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
