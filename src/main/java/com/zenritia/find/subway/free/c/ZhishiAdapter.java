package com.zenritia.find.subway.free.c;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenritia.find.subway.free.data.Zhishi;

import java.util.List;

/**
 * 地铁小知识列表: one title per row.
 */
public class ZhishiAdapter extends ArrayAdapter<Zhishi> {

    public ZhishiAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    /**
     * @param clear true replaces the rows, false appends to them
     */
    public void setData(List<Zhishi> data, boolean clear) {
        if (clear) {
            clear();
        }
        addAll(data);
    }
}
