/*
 * Supplies the version string "1.5" to the shared about screen.
 */
package com.zenritia.find.subway.free.activity;

public class AboutActivity extends app.subway.lib.core.result.AboutActivity {


	@Override
	public String getVersionName()
	{
		return "1.5";
	}
}
