/*
 * Checks the menu, About, Xieyi, Yinsi and map screens by clicking real views under Robolectric
 * and checking what follows: the intent that was started, the text shown, the drawable resource
 * set and whether the screen is finishing. Navigation goes through the app's own intents. A click
 * queues an intent, and follow pops it and builds the next screen from it, so each click must come
 * before its follow. Back handling is checked through isFinishing, because Robolectric does not
 * take a finished screen off the stack.
 */
package com.zenritia.find.subway.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ditie.find.subway.wuhan.free.R;
import com.zenritia.find.subway.free.activity.AboutActivity;
import com.zenritia.find.subway.free.activity.MainActivity;
import com.zenritia.find.subway.free.activity.MapActivityNew;
import com.zenritia.find.subway.free.activity.MyMenuActivity;
import com.zenritia.find.subway.free.activity.XieyiActivity;
import com.zenritia.find.subway.free.activity.YinsiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import app.resources.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * Pops the intent that the screen started most recently. It asserts the intent targets the
     * expected class by name, then creates, starts and resumes that class with the same intent, so
     * the new screen gets the extras the app put in. If the click started nothing, the intent is
     * null and getComponent throws instead of failing the assertion.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The back control of a screen whose layout calls doClick. */
    private static void tapBack(Activity screen) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches views whose content description contains the
        // text. The first match is clicked, and get(0) throws if the layout has no such view.
        screen.getWindow().getDecorView().findViewsWithText(found, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        // Tapping back must finish the screen. Nothing else is checked, so a back handler that
        // also starts a screen would still pass.
        assertTrue(screen.isFinishing());
    }

    /**
     * Fails with NullPointerException if the id is not in the layout, and with ClassCastException
     * if the view is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void menuEntriesOpenTheirScreensAndTheSwitchStoresReminders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ResourceIds.iv_menu_main).performClick();
        MyMenuActivity menu = follow(main, MyMenuActivity.class);
        ImageView reminder = menu.findViewById(R.id.iv_notify_menu);
        // Checks which resource the drawable was made from, not its pixels. The switch starts off
        // while nothing has been stored under "isNotify".
        assertEquals(R.drawable.ic_switch_off, shadowOf(reminder.getDrawable()).getCreatedFromResId());

        menu.findViewById(R.id.tv_about_menu).performClick();
        AboutActivity about = follow(menu, AboutActivity.class);
        // The About screen fills version_name with the version label "版本 1.5".
        assertEquals("版本 1.5", text(about, ResourceIds.version_name));
        about.findViewById(ResourceIds.iv_back_about).performClick();
        assertTrue(about.isFinishing());

        menu.findViewById(R.id.ll_yonghuxueyi).performClick();
        XieyiActivity agreement = follow(menu, XieyiActivity.class);
        assertEquals("用户服务协议", text(agreement, ResourceIds.tv_titleall_morenews));
        // The body must equal the yonghuxieyi string resource exactly.
        assertEquals(agreement.getString(R.string.yonghuxieyi), text(agreement, ResourceIds.contentTv));
        tapBack(agreement);

        menu.findViewById(R.id.ll_yinsi).performClick();
        // Only checks that the Yinsi screen opens. Its page is checked in
        // privacyPolicyShowsTheBundledPage.
        follow(menu, YinsiActivity.class);

        reminder.performClick();
        // The same ImageView object now carries the on drawable, so the click replaces the
        // drawable in place.
        assertEquals(R.drawable.ic_switch_on, shadowOf(reminder.getDrawable()).getCreatedFromResId());
        // The click must also store true under key "isNotify" in the preferences file of the same
        // name. The read defaults to false, so a missing key fails.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("isNotify", Context.MODE_PRIVATE).getBoolean("isNotify", false));
        menu.findViewById(R.id.ic_back).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void privacyPolicyShowsTheBundledPage() throws IOException {
        YinsiActivity privacy = Robolectric.buildActivity(YinsiActivity.class).setup().get();
        WebView page = privacy.findViewById(ResourceIds.webView);
        // The page is a packaged asset, checked by the last URL the shadow WebView recorded.
        assertEquals("file:///android_asset/web/privacy_wuhan_ditie.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream in = privacy.getAssets().open("web/privacy_wuhan_ditie.html")) {
            // Reads the asset itself, because a Robolectric WebView renders nothing. This proves
            // the file exists and holds the policy title.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户隐私保护政策"));
        }
        // The progress view shows at first and is gone after one second of main-looper time. The
        // WebView is visible after that second.
        assertEquals(View.VISIBLE, privacy.findViewById(ResourceIds.progress).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, privacy.findViewById(ResourceIds.progress).getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
        tapBack(privacy);
    }

    @Test
    public void mapShowsTheSubwayMapAndReturnsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ResourceIds.bt_seemap_findfragmentB).performClick();
        // The map opens for a result. The intent is taken from the for-result queue, which the
        // plain getNextStartedActivity does not read.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        MapActivityNew map = Robolectric.buildActivity(MapActivityNew.class, request).setup().get();
        ImageView image = map.findViewById(R.id.iv_map_map);
        assertEquals(R.drawable.subway_map, shadowOf(image.getDrawable()).getCreatedFromResId());
        map.onBackPressed();
        assertTrue(map.isFinishing());
        // Back sets no result intent. Handing main that empty result must leave the start field as
        // the empty string.
        assertNull(shadowOf(map).getResultIntent());
        shadowOf(main).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("", text(main, ResourceIds.et_start_findfragment));
    }
}
