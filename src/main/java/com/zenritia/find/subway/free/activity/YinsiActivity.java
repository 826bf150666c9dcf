/*
 * Privacy page that loads its text from a bundled HTML file in the assets.
 */
package com.zenritia.find.subway.free.activity;

import app.result.PrivacyActivity;

public class YinsiActivity extends PrivacyActivity {

	@Override
	protected String getUrl() {
		return "file:///android_asset/web/privacy_wuhan_ditie.html";
	}

}
