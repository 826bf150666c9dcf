package com.zenritia.find.subway.free.c;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenritia.find.subway.free.data.News;

import java.util.List;

/**
 * 公告列表: one title per row.
 */
public class NewsAdapter extends ArrayAdapter<News> {

    public NewsAdapter(Context context) {
        // Rows show each item's toString(), the title, in a platform TextView.
        super(context, android.R.layout.simple_list_item_1);
    }

    /**
     * @param clear true replaces the rows, false appends to them
     */
    public void setData(List<News> data, boolean clear) {
        if (clear) {
            clear();
        }
        // Items are appended in the order given.
        addAll(data);
    }
}
