/*
 * Configures the shared route-search screen for this app. It supplies SubwayStations as the
 * station data and names the activities for station editing, line picking, results, the map and
 * the menu. It also gives the ad placement ids, and the base activity decides when each class or
 * id is used.
 */
package com.zenritia.find.subway.free.activity;

import app.subway.model.StationData;
import app.result.RouteBaseActivity;

import com.zenritia.find.subway.free.data.SubwayStations;

public class MainActivity extends RouteBaseActivity {
	
	@Override
	protected StationData createProvider() {
		return new SubwayStations();
	}

	@Override
	public Class<?> getStationSelectActivity() {
		return StationEditselectActivity.class;
	}

	@Override
	protected String getBannerPosId() {
		return "YOUR_BANNER_POS_ID";
	}

	@Override
	public Class<?> getLinePickerActivity() {
		return StationselectActivity.class;
	}

	@Override
	public String getAdPosId() {
		// Ad placement id handed to the base activity for its interstitial ad.
		return "YOUR_AD_POS_ID";
	}

	@Override
	public Class<?> getResultActivity() {
		return ShowResultLineActivity.class;
	}

	@Override
	public Class<?> getMapActivity() {
		return MapActivityNew.class;
	}

	@Override
	public Class<?> getMenuActivity() {
		return MyMenuActivity.class;
	}
}
