package com.zenritia.find.subway.free;

import app.resources.MainApplication;

import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.zenritia.find.subway.free.data.News;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends MainApplication {
	// Screens that are open, added in onCreate and removed in onDestroy.
	public static List<Activity> activities = new ArrayList<>();
	// List and page state of the notice screens; their back controls reset them to 1 and 0.
	public static int listState = 1;
	public static int pageState = 0;
	// Notices once loaded from the notice server, null before.
	public static List<News> notices;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Must run after the base context is attached and before any class from a secondary dex is
		// loaded.
		MultiDex.install(base);
	}

}
