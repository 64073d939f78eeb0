/*
 * An immutable value: the three strings are fixed in the constructor, nulls included, and only
 * read back afterwards.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean.event;

/**
 * A page to share: its url, title and description.
 */
public class ShareEvent {

    private final String url;
    private final String title;
    private final String description;

    public ShareEvent(String url, String title, String description) {
        this.url = url;
        this.title = title;
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
