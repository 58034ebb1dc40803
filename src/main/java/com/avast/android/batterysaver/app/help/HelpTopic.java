package com.avast.android.batterysaver.app.help;

/**
 * One help topic read from the help feed: a title, the link to its page and a short description.
 */
public class HelpTopic {

    private final String title;
    private final String link;
    private final String description;

    public HelpTopic(String title, String link, String description) {
        this.title = title;
        this.link = link;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }
}
