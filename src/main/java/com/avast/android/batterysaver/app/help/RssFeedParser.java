package com.avast.android.batterysaver.app.help;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import com.avast.android.batterysaver.logging.LogTags;

/**
 * Simple Rss parser used to parse topics for information screen. It collects list of {@link HelpTopic}.
 */
class RssFeedParser {

    /**
     * Url of the rss feed.
     */
    private final String url;

    /**
     * List of parsed entries.
     */
    private final List<HelpTopic> entries;

    /**
     * Parser factory.
     */
    private XmlPullParserFactory factory;

    RssFeedParser(String url) {
        this.url = url;
        entries = new ArrayList<>();
    }

    /**
     * Downloads and parses the feed in one call. It blocks, so it must run off the main thread, as
     * TopicsLoadTask does.
     */
    List<HelpTopic> fetchEntries() {
        try {
            OkHttpClient client = new OkHttpClient();
            OkUrlFactory okUrlFactory = new OkUrlFactory(client);
            HttpURLConnection urlConnection = okUrlFactory.open(new URL(url));
            urlConnection.connect();

            InputStream stream = urlConnection.getInputStream();

            // No encoding is given to setInput, so the parser works out the encoding from the
            // stream.
            factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xpp.setInput(stream, null);

            parseEntries(xpp);

            stream.close();
        } catch (IOException e) {
            // On any failure the entries gathered so far are returned, which is an empty list if
            // the connection or parser setup failed.
            LogTags.HELP.error(e, "Failed to open connection");
        } catch (XmlPullParserException e) {
            LogTags.HELP.error(e, "Failed to initialize Xml parser");
        }

        return entries;
    }

    private void parseEntries(XmlPullParser parser) {
        // Holds the most recent text node; an element's value is whatever text came last before
        // its end tag.
        String text = null;
        // These values are not reset between items, so an item missing a tag reuses the previous
        // item's value.
        String title = "";
        String link = "";
        String description = "";
        boolean isInsideItem = false;

        try {
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (name.equals("item")) {
                            isInsideItem = true;
                        }
                        break;
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // Channel-level title, link and description are skipped because they
                        // appear outside any item.
                        if (name.equals("title") && isInsideItem) {
                            title = text;
                        } else if (name.equals("link") && isInsideItem) {
                            link = text;
                        } else if (name.equals("description") && isInsideItem) {
                            description = text;
                        } else if (name.equals("item")) {
                            entries.add(new HelpTopic(title, link, description));
                            isInsideItem = false;
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (IOException e) {
            LogTags.HELP.error(e, "Failure while getting next parsing event.");
        } catch (XmlPullParserException e) {
            LogTags.HELP.error(e, "Failure during parsing.");
        }
    }
}
