package com.zenritia.find.subway.free.activity;

import app.result.MainMenuActivity;

public class MyMenuActivity extends MainMenuActivity {

	@Override
	protected Class<?> getAgreementClass() {
		// User agreement entry opens the user agreement page.
		return XieyiActivity.class;
	}

	@Override
	protected Class<?> getPrivacyPolicyClass() {
		// Privacy policy entry opens the privacy policy page.
		return YinsiActivity.class;
	}

	@Override
	protected Class<?> getAboutClass() {
		// About entry opens this app's about screen.
		return AboutActivity.class;
	}

}
