/*
 * Backs an expandable list with two parallel arrays: entry i of lineSummaries is group i, and
 * stationLists[i] holds the rows under it. The group count comes only from lineSummaries, while
 * child counts and child text index stationLists by the same group position. Both group and child
 * views are single TextViews built from platform layouts by the shared textRow helper.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

/**
 * 换乘结果列表: group i is the summary of leg i, its rows are that leg's stations.
 */
public class ResultAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Must have an entry for every index of lineSummaries, each one non-null, because
     * getChildrenCount and getChild index it by group position.
     */
    private final String[][] stationLists;
    private final String[] lineSummaries;

    public ResultAdapter(Context context, String[][] stationLists, String[] lineSummaries) {
        this.context = context;
        this.stationLists = stationLists;
        this.lineSummaries = lineSummaries;
    }

    @Override
    public int getGroupCount() {
        return lineSummaries.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return stationLists[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return lineSummaries[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return stationLists[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return textRow(android.R.layout.simple_expandable_list_item_1, lineSummaries[groupPosition], convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return textRow(android.R.layout.simple_list_item_1, stationLists[groupPosition][childPosition], convertView, parent);
    }

    private View textRow(int layout, String text, View convertView, ViewGroup parent) {
        // Reuses convertView as it is, so it must be a TextView; both platform layouts passed in
        // here have a TextView as their root.
        TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false));
        row.setText(text);
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Station rows cannot be selected, so tapping a station does nothing.
        return false;
    }
}
