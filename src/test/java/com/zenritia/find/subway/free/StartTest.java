/*
 * Checks the consent flow of the launch screen. On the first launch, a dialog shows two clickable
 * titles that open agreement screens. Accepting starts the main screen and finishes the splash.
 * Declining finishes it without starting anything. A second launch in the same test skips the
 * dialog, so accepting is remembered.
 */
package com.zenritia.find.subway.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zenritia.find.subway.free.activity.MainActivity;
import com.zenritia.find.subway.free.activity.SplashActivity;
import com.zenritia.find.subway.free.activity.XieyiActivity;
import com.zenritia.find.subway.free.activity.YinsiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.resources.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchAsksConsentAndLaterLaunchSkipsIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent dialog is the latest dialog shown while the splash is being set up.
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView text = consent.findViewById(ResourceIds.contentTv);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The first span must cover exactly the service agreement title, and the second span the
        // privacy policy title.
        assertEquals("《用户服务协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        assertEquals("《用户隐私保护政策》", spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString());
        links[0].onClick(text);
        assertEquals(XieyiActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(text);
        assertEquals(YinsiActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        consent.findViewById(ResourceIds.okView).performClick();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Builds the main screen from the very intent the splash started, to prove that the intent
        // opens a working screen.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals("查询", ((TextView) mainActivity.findViewById(ResourceIds.bt_find_findfragment)).getText().toString());

        // Clears the recorded dialogs, so the null that follows proves the second launch showed
        // none.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On decline, the splash finishes and no other activity is started.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.notView).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
