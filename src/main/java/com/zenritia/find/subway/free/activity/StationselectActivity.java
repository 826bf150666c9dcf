package com.zenritia.find.subway.free.activity;

import app.result.StationSelectActivity;

import com.zenritia.find.subway.free.data.SubwayStations;

public class StationselectActivity extends StationSelectActivity {
    
	@Override
	protected Class<?> getReturnActivityClass() {
		// After a station is chosen, control returns to the main route screen.
		return MainActivity.class;
	}

	@Override
	protected String[][] getStationsByLine() {
		return new SubwayStations().getSubwayStations();
	}
}
