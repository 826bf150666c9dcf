/*
 * Points the shared alert screen at MyService as the service class it uses.
 */
package com.zenritia.find.subway.free.activity;

import app.result.StationNotifyActivity;

import com.zenritia.find.subway.free.service.MyService;

public class NotifyActivity extends StationNotifyActivity {

	@Override
	protected Class<?> getTargetClass() {
		return MyService.class;
	}
}
