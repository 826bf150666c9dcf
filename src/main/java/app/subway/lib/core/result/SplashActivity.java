/*
 * Gates the first launch behind a consent dialog, then hands over to a splash ad before the main
 * screen opens. onCreate reads the agreement flag through PrefUtil. If the flag is set, the ad
 * starts at once. Otherwise a dialog opens whose agree button stores the flag and starts the ad,
 * and whose decline button finishes the activity. The activity is its own ad listener, so both the
 * ad's dismissal and a failure to get an ad lead to openMain. Subclasses supply the ad ids, the
 * main class, the link handlers and the link offsets.
 */
package app.subway.lib.core.result;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringIds;
import app.util.prefs.PrefUtil;

/**
 * 启动页: on the first start asks for consent to the user agreement and the privacy policy, then
 * shows the splash ad and opens the main screen when the ad ends or there is none.
 */
public abstract class SplashActivity extends Activity implements SplashADListener {
    /**
     * Preference key of the agreement flag; once it is true, the consent dialog is not shown
     * again.
     */
    private static final String KEY_AGREED = "isAgreed";

    public abstract Class<?> getMainClass();

    public abstract String getAppId();

    public abstract String getPosId();

    public abstract void openAgreement();

    public abstract void openPrivacyPolicy();

    /**
     * Character offsets of the two links within the consent text, end exclusive.
     */
    public abstract int getAgreementStart();

    public abstract int getAgreementEnd();

    public abstract int getPrivacyStart();

    public abstract int getPrivacyEnd();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_splash);
        // 同意过就不再询问
        if (PrefUtil.getBoolean(KEY_AGREED, false)) {
            showSplashAd();
        } else {
            showConsent();
        }
    }

    /**
     * 同意协议对话框: agree remembers the answer and goes on, decline closes the app.
     */
    private void showConsent() {
        View view = LayoutInflater.from(this).inflate(LayoutIds.splash_consent, null);
        SpannableString text = new SpannableString(getString(StringIds.splash_consent));
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openAgreement();
            }
        }, getAgreementStart(), getAgreementEnd(), 0);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openPrivacyPolicy();
            }
        }, getPrivacyStart(), getPrivacyEnd(), 0);
        TextView contentTv = view.findViewById(ResourceIds.contentTv);
        contentTv.setText(text);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        // Not cancelable, so back and taps outside cannot dismiss it; only the two buttons leave
        // the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        view.findViewById(ResourceIds.okView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the ad starts, so leaving during the ad still counts as agreed on
                // the next start.
                PrefUtil.putBoolean(KEY_AGREED, true);
                dialog.dismiss();
                showSplashAd();
            }
        });
        view.findViewById(ResourceIds.notView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining stores nothing, so the dialog appears again on the next start.
                finish();
            }
        });
        dialog.show();
    }

    private void showSplashAd() {
        ViewGroup container = findViewById(ResourceIds.splash_container);
        new SplashAD(this, getAppId(), getPosId(), this).fetchAndShowIn(container);
    }

    private void openMain() {
        startActivity(new Intent(this, getMainClass()));
        // Finishing removes the splash from the back stack, so back from the main screen does not
        // return here.
        finish();
    }

    @Override
    public void onADDismissed() {
        openMain();
    }

    @Override
    public void onNoAD(AdError adError) {
        openMain();
    }
}
