/*
 * Configures the shared splash screen. It names the main screen, the ad ids and the agreement and
 * privacy pages. It also gives start and end values, 48–56 for the agreement and 57–67 for
 * privacy, which the base class takes as those links' positions.
 */
package com.zenritia.find.subway.free.activity;

import android.content.Intent;

public class SplashActivity extends app.subway.lib.core.result.SplashActivity {
    
	@Override
	public Class<?> getMainClass() {
		return MainActivity.class;
	}
    
	@Override
	public String getAppId() {
		return "YOUR_APP_ID";
	}

	@Override
	public String getPosId() {
		return "YOUR_SPLASH_POS_ID";
	}

	@Override
	public void openAgreement() {
		startActivity(new Intent(this, XieyiActivity.class));
	}

	@Override
	public void openPrivacyPolicy() {
		startActivity(new Intent(this, YinsiActivity.class));
	}

	@Override
	public int getAgreementStart() {
		return 48;
	}

	@Override
	public int getAgreementEnd() {
		return 56;
	}

	@Override
	public int getPrivacyStart() {
		return 57;
	}

	@Override
	public int getPrivacyEnd() {
		return 67;
	}
}
