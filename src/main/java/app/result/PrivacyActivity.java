/*
 * Shows a web page whose address each subclass supplies through getUrl. onCreate binds the WebView
 * and a progress bar and schedules a swap that hides the bar and shows the WebView one second
 * later. It then sets single-column layout and, where the API allows, mixed content, and starts
 * loading; doClick goes back.
 */
package app.result;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * 隐私协议界面
 */
public abstract class PrivacyActivity extends Activity {
    private WebView webView;
    private ProgressBar progressBar;

    protected abstract String getUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_yinsi);
        webView = findViewById(ResourceIds.webView);
        progressBar = findViewById(ResourceIds.progress);
        // The swap runs after a fixed 1000 ms on the looper of the thread running onCreate,
        // whether or not the page has finished loading; the null checks guard views absent from
        // the layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressBar!=null){
                    progressBar.setVisibility(View.GONE);
                }
                if (webView!=null){
                    webView.setVisibility(View.VISIBLE);
                }
            }
        },1000);
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.loadUrl(getUrl());
    }
    public void doClick(View v) {
        onBackPressed();
    }
}
