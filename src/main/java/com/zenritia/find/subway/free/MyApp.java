package com.zenritia.find.subway.free;

import app.resources.MainApplication;

import android.content.Context;

import androidx.multidex.MultiDex;

public class MyApp extends MainApplication {
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Must run after the base context is attached and before any class from a secondary dex is
		// loaded.
		MultiDex.install(base);
	}

}
