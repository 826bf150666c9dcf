package com.zenritia.find.subway.free.data;

/**
 * 地铁小知识: one title, or one body, as the list that holds it says.
 */
public class Zhishi {
    private final String title;

    /**
     * DataLoader keeps either a title or a body here, depending on the list.
     */
    public Zhishi(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The list rows show the title.
     */
    @Override
    public String toString() {
        return title;
    }
}
