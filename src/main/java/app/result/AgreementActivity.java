/*
 * Shows the user service agreement screen: onCreate inflates its layout, finds the title and body
 * text views, sets a fixed Chinese title and fills the body from a string resource, while doClick,
 * a View click handler, just goes back.
 */
package app.result;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

public class AgreementActivity extends Activity {
    private TextView titleTv,contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_xieyi);
        titleTv = findViewById(ResourceIds.tv_titleall_morenews);
        contentTv = findViewById(ResourceIds.contentTv);
        titleTv.setText("用户服务协议");
        contentTv.setText(getString(StringIds.yonghuxieyi));
    }

    public void doClick(View v) {
        onBackPressed();
    }
}
