/*
 * Station details screen that takes its data from a fresh SubwayStations instance.
 */
package com.zenritia.find.subway.free.activity;

import app.subway.model.StationData;

import com.zenritia.find.subway.free.data.SubwayStations;

public class StationInfoActivity extends app.result.StationInfoActivity {

    @Override
    protected StationData getStationData() {
        return new SubwayStations();
    }
}
