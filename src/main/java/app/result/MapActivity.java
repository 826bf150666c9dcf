/*
 * Shows the activity_map layout as a screen and does nothing else.
 */
package app.result;

import android.app.Activity;
import android.os.Bundle;

import app.resources.LayoutIds;

/**
 * 地铁线路图
 */
public class MapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_map);
    }
}
