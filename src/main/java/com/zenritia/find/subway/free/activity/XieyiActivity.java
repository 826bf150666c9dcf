/*
 * Uses the shared agreement page unchanged under this app's class name.
 */
package com.zenritia.find.subway.free.activity;

import app.result.AgreementActivity;

public class XieyiActivity extends AgreementActivity {
}
