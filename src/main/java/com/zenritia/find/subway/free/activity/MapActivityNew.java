/*
 * Uses the shared map screen unchanged, under this app's own class name.
 */
package com.zenritia.find.subway.free.activity;

import app.result.MapActivity;

public class MapActivityNew extends MapActivity {
}
