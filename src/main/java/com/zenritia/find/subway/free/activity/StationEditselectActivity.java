/*
 * Station editing screen backed by SubwayStations for both the station data and the per-line
 * arrays, with a short fixed list of suggestion names.
 */
package com.zenritia.find.subway.free.activity;

import app.subway.model.StationData;
import app.result.StationEditActivity;

import android.widget.ArrayAdapter;

import com.zenritia.find.subway.free.data.SubwayStations;

import java.util.ArrayList;

public class StationEditselectActivity extends StationEditActivity {

    @Override
    protected StationData getStationData() {
        return new SubwayStations();
    }

    @Override
    protected String[][] getStationsByLine() {
        return new SubwayStations().getSubwayStations();
    }

    @Override
    protected void initTipsData() {
        // Each call builds a new list, replacing any earlier one, and the adapter is built over
        // that same list, so the six names it shows come straight from it.
        fullStationList = new ArrayList<>();
        fullStationList.add("汉口北");
        fullStationList.add("天河机场");
        fullStationList.add("五环大道");
        fullStationList.add("汉阳火车站");
        fullStationList.add("武汉商务区");
        fullStationList.add("后湖大道");


        tipsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, fullStationList);

    }
}
