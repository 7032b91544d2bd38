package com.VALTALIA.supermarketrammal;

/**
 * One card of the home screen grid: a branch title and the drawable shown above it. The category
 * and description are not shown anywhere, so they are not kept.
 */
public class Book {

    private final String Title;
    private final int Thumbnail;

    public Book(String title, String category, String description, int thumbnail) {
        Title = title;
        Thumbnail = thumbnail;
    }

    public String getTitle() {
        return Title;
    }

    public int getThumbnail() {
        return Thumbnail;
    }
}
