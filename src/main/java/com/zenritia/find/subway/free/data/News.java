package com.zenritia.find.subway.free.data;

/**
 * 公告: a title, its paragraphs and the addresses of its pictures; either array may be null.
 */
public class News {
    private final String title;
    private final String[] content;
    private final String[] bitmap_url;

    /**
     * The arrays are stored as passed, not copied, and the getters hand out those same arrays.
     */
    public News(String title, String[] content, String[] bitmap_url) {
        this.title = title;
        this.content = content;
        this.bitmap_url = bitmap_url;
    }

    public String getTitle() {
        return title;
    }

    public String[] getContent() {
        return content;
    }

    public String[] getBitmap_url() {
        return bitmap_url;
    }

    /**
     * The list rows show the title.
     */
    @Override
    public String toString() {
        return title;
    }
}
