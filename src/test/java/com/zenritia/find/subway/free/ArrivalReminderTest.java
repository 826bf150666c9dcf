/*
 * Robolectric tests of the arrival reminder. They cover the result screen's notify flow into
 * NotifyActivity, the MyService countdown and its notification, the replacement of a running
 * countdown, and how leg distances are summed. Helpers start the service by hand, read the title
 * and content intent of its last foreground notification, and rewrite distances in the bjdistace
 * table so that a countdown ends within seconds. Going by the values used here, 11 m counts as one
 * second of countdown.
 */
package com.zenritia.find.subway.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ListView;
import android.widget.TextView;

import com.zenritia.find.subway.free.activity.NotifyActivity;
import com.zenritia.find.subway.free.activity.ShowResultLineActivity;
import com.zenritia.find.subway.free.service.MyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ditie.find.subway.wuhan.free.R;

import app.resources.MainApplication;
import app.resources.ResourceIds;
import app.route.StationDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceSoundApp.class)
public class ArrivalReminderTest {
    /** Each test has its own application, with its own data folder. */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static MyService startService(Intent intent) {
        MyService service = Robolectric.buildService(MyService.class, intent).create().get();
        // buildService only creates the service, so onStartCommand is called by hand with start id
        // 1 to hand it the route in the intent.
        service.onStartCommand(intent, 0, 1);
        return service;
    }

    private static Intent contentIntent(MyService service) {
        // Unwraps the intent inside the PendingIntent that the notification opens; it carries the
        // route and the po position.
        PendingIntent open = shadowOf(service).getLastForegroundNotification().contentIntent;
        return shadowOf(open).getSavedIntent();
    }

    private static String title(MyService service) {
        return shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE);
    }

    /**
     * Overwrites the distance of one station pair in the bjdistace table of database 1. The key
     * joins the two station names with T, as in 新荣T堤角.
     */
    private static void setDistance(String startToEnd, String distance) {
        StationDatabase database = new StationDatabase(app());
        database.reset();
        ContentValues values = new ContentValues();
        values.put("distance", distance);
        database.getDatabase(1).update("bjdistace", values, "starttoend=?", new String[]{startToEnd});
        database.close();
    }

    private static Intent route(String... stations) {
        // A trailing Z on a station name marks a stop point where the reminder fires.
        return new Intent(app(), MyService.class).putStringArrayListExtra("stations", new ArrayList<>(Arrays.asList(stations))).putExtra("position", 0);
    }

    private static void awaitTitle(MyService service, String title) throws InterruptedException {
        // Polls up to 100 times at 100 ms, which gives the title about ten seconds to appear
        // before the assertion fails.
        for (int waited = 0; waited < 100 && !title(service).equals(title); waited++) {
            Thread.sleep(100);
        }
        assertEquals(title, title(service));
    }

    private static void assertStopped(MyService service) {
        // Idles the main looper first so that posted work runs before the check that foreground is
        // stopped and no notification is left.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isForegroundStopped());
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void reminderCountsDownToTheStopAndAlerts() throws InterruptedException {
        ShowResultLineActivity result = ResultScreenTest.search("汉口北", "新荣");
        result.findViewById(ResourceIds.tv_notify_resultline).performClick();
        // Confirms the alert dialog so the result screen goes on to the station list.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.bt_continue_alerdialoog).performClick();
        NotifyActivity list = Robolectric.buildActivity(NotifyActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        ListView rows = list.findViewById(R.id.lv_stations_notify);
        // Row 4 is 新荣, the final stop point, shown without its Z and with the reminder label.
        assertEquals("新荣  (到站提醒)", ((TextView) rows.getAdapter().getView(4, null, rows)).getText().toString());

        // The last leg, 堤角 to 新荣, made 22 m long: a two-second countdown.
        setDistance("新荣T堤角", "22");
        // Tapping row 3 starts the reminder from that row: the list finishes and starts MyService
        // with position 3.
        rows.performItemClick(rows.getChildAt(3), 3, 3);
        assertTrue(list.isFinishing());
        Intent start = shadowOf(list).getNextStartedService();
        assertEquals(MyService.class.getName(), start.getComponent().getClassName());
        assertEquals(3, start.getIntExtra("position", -1));

        MyService service = startService(start);
        assertEquals("到站通知已开启", title(service));
        // While counting, the notification's intent carries the start row as po.
        assertEquals(3, contentIntent(service).getIntExtra("po", -1));
        awaitTitle(service, "您已到达终点站，请及时下车。");
        Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(MainApplication.player).getState());

        // The notification reopens the list at the stop, which stops the countdown.
        Intent reopen = contentIntent(service);
        assertEquals(NotifyActivity.class.getName(), reopen.getComponent().getClassName());
        // After arrival, po is 4, the row of the stop that was reached.
        assertEquals(4, reopen.getIntExtra("po", -1));
        Robolectric.buildActivity(NotifyActivity.class, reopen).setup();
        assertStopped(service);
    }

    @Test
    public void aNewStartReplacesTheRunningCountdown() throws InterruptedException {
        // Legs of one, two and one second.
        setDistance("滠口新城T汉口北", "11");
        setDistance("滕子岗T滠口新城", "22");
        setDistance("新荣T堤角", "11");
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Collects uncaught exceptions from any thread, so a crash in the replaced countdown's
        // thread fails the test instead of going unseen.
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        try {
            MyService service = startService(route("汉口北", "滠口新城Z", "滕子岗Z"));
            awaitTitle(service, "即将到达滠口新城站，请注意及时转车");
            // A second start, with start id 2, arrives while the first route is still counting.
            service.onStartCommand(route("堤角", "新荣Z"), 0, 2);
            awaitTitle(service, "您已到达终点站，请及时下车。");
            // Past the time the first route would have reached 滕子岗.
            Thread.sleep(1500);
            // The notification still shows the second route, so the first countdown did not
            // overwrite it after the time it would have ended.
            assertEquals(Arrays.asList("堤角", "新荣Z"), contentIntent(service).getStringArrayListExtra("stations"));
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void legsSumUpToEachStopPointAndTheCloseControlStops() {
        // An empty station list is enough to open the screen whose close control is pressed at the
        // end.
        NotifyActivity list = Robolectric.buildActivity(NotifyActivity.class, new Intent().putStringArrayListExtra("stations", new ArrayList<>())).setup().get();
        // Cleared so that only the service's leg sums are read.
        ShadowLog.clear();
        // Stored one way only: 滠口新城T汉口北 3286 and 滕子岗T滠口新城 1119 are found reversed.
        MyService service = startService(route("汉口北", "滠口新城", "滕子岗Z", "堤角", "新荣Z", "火星Z"));
        // Worked through the route: 3286 plus 1119 gives 4405 at 滕子岗Z, where the sum restarts.
        // 滕子岗Z to 堤角 and 堤角 to 新荣Z then give 2175. 新荣Z to 火星Z has no stored pair, so that leg
        // counts 2000.
        List<String> legs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            legs.add(item.msg);
        }
        // A stop point restarts the sum; a pair with no distance counts 2000.
        assertEquals(Arrays.asList("4405", "2175", "2000"), legs);
        // The missing pair is logged under its own tag, with both names kept as given, Z included,
        // and joined by T.
        assertEquals("新荣ZT火星Z", ShadowLog.getLogsForTag("异常线路").get(0).msg);

        // The close control on the list stops the running service.
        list.findViewById(R.id.bt_cancelnotify_notify).performClick();
        assertTrue(list.isFinishing());
        assertStopped(service);
    }
}
