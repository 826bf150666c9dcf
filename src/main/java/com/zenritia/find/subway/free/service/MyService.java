package com.zenritia.find.subway.free.service;

import app.alert.service.BaseAlertService;

import com.zenritia.find.subway.free.activity.NotifyActivity;

public class MyService extends BaseAlertService {

	/**
	 * Supplies the activity the base service's notification opens; the reminder tests expect
	 * NotifyActivity here.
	 */
	@Override
	protected Class<?> getTargetClass() {
		// The arrival notification reopens the station list.
		return NotifyActivity.class;
	}
}
