package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.resources.ResourceIds;

import java.util.List;

/**
 * 搜索结果列表: one row per station in the given layout. The adapter shows the list it is
 * given, so the caller refills that list in place.
 */
public class StationListAdapter extends ArrayAdapter<String> {

    /**
     * The layout must hold a TextView with id item_search_tv_title; each string is shown there.
     */
    public StationListAdapter(Context context, List<String> stations, int layout) {
        super(context, layout, ResourceIds.item_search_tv_title, stations);
    }
}
