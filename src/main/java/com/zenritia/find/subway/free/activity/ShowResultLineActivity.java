/*
 * Result screen that names each line by index from the inherited lineNames array and targets
 * NotifyActivity.
 */
package com.zenritia.find.subway.free.activity;

import app.result.BaseResultActivity;

public class ShowResultLineActivity extends BaseResultActivity {

	@Override
	protected String getLineName(int i) {
		return lineNames[i];
	}

	@Override
	protected Class<?> getTargetActivity() {
		return NotifyActivity.class;
	}
}
