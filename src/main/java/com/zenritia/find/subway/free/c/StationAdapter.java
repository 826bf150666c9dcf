package com.zenritia.find.subway.free.c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.resources.AppDrawableIds;

import java.util.ArrayList;

/**
 * 提醒站点列表: the route's stations; a stop point (trailing "Z") is shown without the mark and
 * labelled, and the selected row is highlighted.
 */
public class StationAdapter extends ArrayAdapter<String> {
    /**
     * Index of the highlighted row. If it lies outside the list, no row is highlighted.
     */
    private int selection;

    public StationAdapter(Context context, int position) {
        super(context, android.R.layout.simple_list_item_1);
        selection = position;
    }

    /**
     * @param clear true replaces the rows, false appends to them
     */
    public void setData(ArrayList<String> stations, boolean clear) {
        if (clear) {
            clear();
        }
        addAll(stations);
    }

    public void setSelection(int position) {
        selection = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        String station = getItem(position);
        // Only the shown text drops the "Z"; getItem still returns it. Example: "FooZ" shows as
        // "Foo  (到站提醒)".
        if (station.endsWith("Z")) {
            row.setText(station.substring(0, station.length() - 1) + "  (到站提醒)");
        }
        // Set on every row in both branches, because recycled rows would otherwise keep an old
        // highlight.
        row.setBackgroundResource(position == selection ? AppDrawableIds.station_text_shape_press : AppDrawableIds.station_text_shape);
        return row;
    }
}
