/*
 * Holds one feed entry's title, date and description, fixed at construction. The date is kept as
 * whatever text was given, including an empty string.
 */
package com.belvitec.hackng.news;

/** One row of the feed list. */
public class NewsItem {
    private final String title;
    private final String date;
    private final String description;

    public NewsItem(String title, String date, String description) {
        this.title = title;
        this.date = date;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }
}
