/*
 * Tests ShowResultLineActivity, which shows a route as station cards, an expandable list with one
 * group per leg, and a summary of transfers, stops and time. search drives a fresh main screen as
 * a user would and builds the result from the intent that the find button starts. Other tests
 * build intents by hand with the extras "times", "ILineA", "ILineB", "SlineA", "SlineB" and
 * "count" to reach cases a search cannot. rb_xianlu_result switches to a route's alternative and
 * rb_huancheng_result switches back. The expected times fit 3.3 minutes a stop plus 5 a transfer,
 * with the fraction dropped: 4 stops give 13.2, shown as 13.
 */
package com.zenritia.find.subway.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zenritia.find.subway.free.activity.MainActivity;
import com.zenritia.find.subway.free.activity.NotifyActivity;
import com.zenritia.find.subway.free.activity.ShowResultLineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.resources.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    /** Searches from the main screen as a user does and opens the result it starts. */
    static ShowResultLineActivity search(String from, String to) {
        // Builds a new main screen for every search, so no field or state carries over from an
        // earlier search.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TextView) main.findViewById(ResourceIds.et_start_findfragment)).setText(from);
        ((TextView) main.findViewById(ResourceIds.et_end_findfragment)).setText(to);
        main.findViewById(ResourceIds.bt_find_findfragment).performClick();
        // If the find button starts nothing, a null intent reaches buildActivity.
        return Robolectric.buildActivity(ShowResultLineActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(ShowResultLineActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    private static ExpandableListAdapter groups(ShowResultLineActivity result) {
        return ((ExpandableListView) result.findViewById(ResourceIds.lv_showresultline_showresultline)).getExpandableListAdapter();
    }

    private static String[] rows(ExpandableListAdapter groups, int group) {
        // The array is sized from the group's child count. Each child is cast to String, which
        // fails if the adapter holds other types.
        String[] rows = new String[groups.getChildrenCount(group)];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (String) groups.getChild(group, i);
        }
        return rows;
    }

    @Test
    public void directRouteShowsItsCardsLegAndSummary() {
        ShowResultLineActivity result = search("汉口北", "新荣");
        assertEquals("起始站", text(result, ResourceIds.station_sign_card_1));
        assertEquals("汉口北", text(result, ResourceIds.station_name_card_1));
        assertEquals("1号线", text(result, ResourceIds.tv_result_line_1));
        assertEquals("终点站", text(result, ResourceIds.station_sign_card_2));
        assertEquals("新荣", text(result, ResourceIds.station_name_card_2));
        // Two cards, an even count: the third stays hidden.
        assertEquals(View.GONE, result.findViewById(ResourceIds.small_card_3).getVisibility());

        ExpandableListAdapter groups = groups(result);
        assertEquals(1, groups.getGroupCount());
        // The header counts stops travelled, not stations: the five stations listed below make 4
        // stops.
        assertEquals("汉口北→新荣\n1号线(4站)", groups.getGroup(0));
        assertEquals(Arrays.asList("汉口北  (起始站)", "滠口新城", "滕子岗", "堤角", "新荣  (终点站)"), Arrays.asList(rows(groups, 0)));
        // The summary ends with a trailing space, which the expected text keeps.
        assertEquals("换乘 0 次，经过 4 站。预计用时 13分钟 ", text(result, ResourceIds.tv_allresult_resultline));
    }

    @Test
    public void transferRouteTogglesToItsAlternative() {
        ShowResultLineActivity result = search("天河机场", "汉口北");
        assertEquals("中转站", text(result, ResourceIds.station_sign_card_2));
        assertEquals("循礼门", text(result, ResourceIds.station_name_card_2));
        Spanned label = (Spanned) ((TextView) result.findViewById(ResourceIds.tv_result_line_2)).getText();
        // The transfer card joins both line names with an "A" between them.
        assertEquals("2号线A1号线", label.toString());
        // In "2号线A1号线" the "A" is at index 3. Exactly one ImageSpan covers it, so it is drawn as a
        // picture.
        assertEquals(1, label.getSpans(3, 4, ImageSpan.class).length);
        // Three cards, an odd count: the fourth keeps its place, unseen.
        assertEquals(View.INVISIBLE, result.findViewById(ResourceIds.small_card_4).getVisibility());
        // One transfer and 27 stops: 5 + 89.1 = 94.1 minutes, shown as 1小时34分钟.
        assertEquals("换乘 1 次，经过 27 站。预计用时 1小时34分钟 ", text(result, ResourceIds.tv_allresult_resultline));

        result.findViewById(ResourceIds.rb_xianlu_result).performClick();
        ExpandableListAdapter groups = groups(result);
        // The alternative has three legs. Group 1 ends at the transfer station 黄浦路, and group 2
        // ends at the destination.
        assertEquals(3, groups.getGroupCount());
        assertEquals("宏图大道→黄浦路\n8号线(5站)", groups.getGroup(1));
        String[] transfer = rows(groups, 1);
        assertEquals("黄浦路  (中转站)", transfer[transfer.length - 1]);
        String[] last = rows(groups, 2);
        assertEquals("汉口北  (终点站)", last[last.length - 1]);
        // Two transfers and 19 stops: 10 + 62.7 = 72.7 minutes, shown as 1小时12分钟.
        assertEquals("换乘 2 次，经过 19 站。预计用时 1小时12分钟 ", text(result, ResourceIds.tv_allresult_resultline));

        result.findViewById(ResourceIds.rb_huancheng_result).performClick();
        // Switching back restores two groups and the first summary, so the first route is kept or
        // rebuilt rather than lost.
        assertEquals(2, groups(result).getGroupCount());
        assertEquals("换乘 1 次，经过 27 站。预计用时 1小时34分钟 ", text(result, ResourceIds.tv_allresult_resultline));
    }

    @Test
    public void twoTransferRouteShowsACardPerBoardingPoint() {
        ShowResultLineActivity result = search("径河", "杨春湖");
        assertEquals("黄浦路", text(result, ResourceIds.station_name_card_2));
        // With two transfers, cards 2 and 3 each show a transfer with both line names. There are
        // four cards, an even count, so card 5 is GONE.
        assertEquals("1号线A8号线", text(result, ResourceIds.tv_result_line_2));
        assertEquals("中转站", text(result, ResourceIds.station_sign_card_3));
        assertEquals("岳家嘴", text(result, ResourceIds.station_name_card_3));
        assertEquals("8号线A4号线", text(result, ResourceIds.tv_result_line_3));
        assertEquals("终点站", text(result, ResourceIds.station_sign_card_4));
        assertEquals(View.GONE, result.findViewById(ResourceIds.small_card_5).getVisibility());
        ExpandableListAdapter groups = groups(result);
        assertEquals(3, groups.getGroupCount());
        // A middle leg starts and ends at transfer stations, and both ends are marked 中转站.
        assertEquals(Arrays.asList("黄浦路  (中转站)", "徐家棚", "徐东", "汪家墩", "岳家嘴  (中转站)"), Arrays.asList(rows(groups, 1)));
        assertEquals("换乘 2 次，经过 32 站。预计用时 1小时55分钟 ", text(result, ResourceIds.tv_allresult_resultline));
    }

    @Test
    public void withoutAnAlternativeTheToggleKeepsTheRoute() {
        ShowResultLineActivity result = search("汉口北", "新荣");
        result.findViewById(ResourceIds.rb_xianlu_result).performClick();
        // The route has no alternative, so the toggle leaves the single group and its summary
        // unchanged.
        assertEquals(1, groups(result).getGroupCount());
        assertEquals("换乘 0 次，经过 4 站。预计用时 13分钟 ", text(result, ResourceIds.tv_allresult_resultline));
    }

    @Test
    public void aWholeNumberOfHoursShowsNoMinutes() {
        // One transfer and 35 stops: 5 + 115.5 minutes, cut to 120.
        ArrayList<String> first = new ArrayList<>(Collections.nCopies(20, "甲"));
        ArrayList<String> second = new ArrayList<>(Collections.nCopies(17, "乙"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowResultLineActivity.class)
                .putExtra("times", 1).putExtra("ILineA", 0).putExtra("ILineB", 1)
                .putStringArrayListExtra("SlineA", first).putStringArrayListExtra("SlineB", second);
        ShowResultLineActivity result = Robolectric.buildActivity(ShowResultLineActivity.class, intent).setup().get();
        // The minutes part is left out when it is zero, so only "2小时" appears.
        assertEquals("换乘 1 次，经过 35 站。预计用时 2小时 ", text(result, ResourceIds.tv_allresult_resultline));
    }

    @Test
    public void withoutAResultTheScreenSaysSoAndKeepsWhatItShows() {
        // Only "count" is set and there is no route. A toast reports this when the screen is
        // created.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), ShowResultLineActivity.class).putExtra("count", 2);
        ShowResultLineActivity result = Robolectric.buildActivity(ShowResultLineActivity.class, none).setup().get();
        assertEquals("未查询到，请重新查询", ShadowToast.getTextOfLatestToast());
        result.findViewById(ResourceIds.rb_xianlu_result).performClick();
        // Tapping the toggle without a route shows the same toast again, which makes 2 toasts, and
        // changes nothing else.
        assertEquals(2, ShadowToast.shownToastCount());

        // A direct route marked as having an alternative, which has no segments to load.
        Intent direct = new Intent(RuntimeEnvironment.getApplication(), ShowResultLineActivity.class).putExtra("times", 0).putExtra("count", 2)
                .putExtra("ILineA", 0).putStringArrayListExtra("SlineA", new ArrayList<>(Arrays.asList("汉口北", "滠口新城")));
        result = Robolectric.buildActivity(ShowResultLineActivity.class, direct).setup().get();
        result.findViewById(ResourceIds.rb_xianlu_result).performClick();
        // The toggle finds no segments, so the direct route stays: 1 group, 1 stop and 3 minutes
        // (3.3 with the fraction dropped).
        assertEquals(1, groups(result).getGroupCount());
        assertEquals("换乘 0 次，经过 1 站。预计用时 3分钟 ", text(result, ResourceIds.tv_allresult_resultline));
    }

    @Test
    public void reminderDialogOpensTheStationList() {
        ShowResultLineActivity result = search("汉口北", "新荣");
        result.findViewById(ResourceIds.tv_notify_resultline).performClick();
        // The first tap switches the label to 取消提醒 and shows a dialog.
        assertEquals("取消提醒", text(result, ResourceIds.tv_notify_resultline));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(ResourceIds.bt_continue_alerdialoog).performClick();
        Intent notify = shadowOf(result).getNextStartedActivity();
        assertEquals(NotifyActivity.class.getName(), notify.getComponent().getClassName());
        // The reminder screen gets the route's stations under "stations". In the expected list the
        // last station carries a trailing "Z".
        assertEquals(Arrays.asList("汉口北", "滠口新城", "滕子岗", "堤角", "新荣Z"), notify.getStringArrayListExtra("stations"));

        result.findViewById(ResourceIds.tv_notify_resultline).performClick();
        // A second tap switches the label back to 开通提醒.
        assertEquals("开通提醒", text(result, ResourceIds.tv_notify_resultline));
    }

    @Test
    public void reminderSwitchedOnAsksOnceOnBack() {
        // The switch is stored as on before the screen is built, so the result screen finds it on.
        RuntimeEnvironment.getApplication().getSharedPreferences("isNotify", Context.MODE_PRIVATE).edit().putBoolean("isNotify", true).commit();
        ShowResultLineActivity result = search("汉口北", "新荣");
        result.findViewById(ResourceIds.iv_back_result).performClick();
        // With the switch on, the back icon shows a dialog instead of finishing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!result.isFinishing());
        result.onBackPressed();
        // Back a second time finishes the screen without asking again.
        assertTrue(result.isFinishing());
    }
}
