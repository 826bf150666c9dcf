/*
 * Shows the about layout with a fixed version label followed by the version that the subclass
 * returns from getVersionName. Its back image calls onBackPressed, so it behaves like the system
 * back key.
 */
package app.subway.lib.core.result;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * 关于界面: shows the version that the subclass names.
 */
public abstract class AboutActivity extends Activity {

    /**
     * Called from onCreate, so the value must be available by the time the screen is created.
     */
    public abstract String getVersionName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_about);
        ((TextView) findViewById(ResourceIds.version_name)).setText("版本 " + getVersionName());
        findViewById(ResourceIds.iv_back_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
