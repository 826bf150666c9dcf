/*
 * Tests the two station pickers that the main screen starts for a result and the fields they fill
 * on return. StationEditselectActivity offers search tips, typed matches and line/station lists.
 * StationselectActivity offers line/station lists and a dialog that chooses start or end. Each
 * round trip runs in the same order: open clicks a main-screen control, pops the for-result
 * request and builds the picker from its intent. The test then works the picker, and answer hands
 * the picker's result code and intent back to main through receiveResult. Because @Before rebuilds
 * main for every test, field values carry over only within one test.
 */
package com.zenritia.find.subway.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenritia.find.subway.free.activity.MainActivity;
import com.zenritia.find.subway.free.activity.StationEditselectActivity;
import com.zenritia.find.subway.free.activity.StationselectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.resources.AppDrawableIds;
import app.resources.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /**
     * Built fresh before every test, and shared by open, answer and field.
     */
    private MainActivity main;

    @Before
    public void openMainScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the control, opens the picker it asks for and returns the picker with its request. */
    private <T extends Activity> T open(int control, Class<T> picker, ShadowActivity.IntentForResult[] request) {
        main.findViewById(control).performClick();
        // Uses the for-result queue, so a control that starts the picker without asking for a
        // result leaves this null.
        request[0] = shadowOf(main).getNextStartedActivityForResult();
        return Robolectric.buildActivity(picker, request[0].intent).setup().get();
    }

    /** Hands the picker's answer back to the main screen as the system does. */
    private void answer(ShadowActivity.IntentForResult request, Activity picker) {
        // In the app only a finishing picker delivers its result, so a picker that has not
        // finished fails here before anything is passed on.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and result intent to main as its onActivityResult
        // input. The original request intent is sent with them.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void tapRow(ListView list, int position) {
        // Builds a real row view with getView and a null convertView, so click handlers that read
        // the clicked view get one. The position also serves as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is read through the toString of its adapter item.
            rows.add(adapter.getItem(i).toString());
        }
        return rows;
    }

    private String field(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void searchPickerFillsTheFieldThatOpenedIt() {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        StationEditselectActivity picker = open(ResourceIds.et_start_findfragment, StationEditselectActivity.class, request);
        ListView list = picker.findViewById(ResourceIds.search_lv_tips);
        // Before anything is typed, the tip list shows these six stations in this order.
        assertEquals(List.of("汉口北", "天河机场", "五环大道", "汉阳火车站", "武汉商务区", "后湖大道"), rows(list));
        ((EditText) picker.findViewById(ResourceIds.search_et_input)).setText("光谷");
        // Typing hides the line lists, and the same ListView now holds matches. Its row 0 for "光谷"
        // is "光谷广场".
        assertEquals(View.GONE, picker.findViewById(ResourceIds.lineContainer).getVisibility());
        tapRow(list, 0);
        answer(request[0], picker);
        // The start field opened the picker, so the choice lands in the start field.
        assertEquals("光谷广场", field(ResourceIds.et_start_findfragment));

        picker = open(ResourceIds.et_end_findfragment, StationEditselectActivity.class, request);
        // Tapping line row 1 fills the station list. The end field opened the picker this time, so
        // row 10 of that list goes to the end field.
        tapRow(picker.findViewById(ResourceIds.listview_stationselect1), 1);
        ListView stations = picker.findViewById(ResourceIds.listview_stationselect2);
        assertEquals("天河机场", rows(stations).get(0));
        tapRow(stations, 10);
        answer(request[0], picker);
        assertEquals("汉口火车站", field(ResourceIds.et_end_findfragment));
    }

    @Test
    public void searchViewSwitchesBetweenTipsAndMatches() {
        // Built with no intent, so there is no requesting screen and the result is only read from
        // the shadow.
        StationEditselectActivity picker = Robolectric.buildActivity(StationEditselectActivity.class).setup().get();
        ListView list = picker.findViewById(ResourceIds.search_lv_tips);
        EditText input = picker.findViewById(ResourceIds.search_et_input);
        ListAdapter tips = list.getAdapter();
        View clear = picker.findViewById(ResourceIds.search_iv_delete);
        // The clear control is hidden while the input is empty and shows once text is typed.
        assertEquals(View.GONE, clear.getVisibility());

        input.setText("路");
        // "路" matches 10 stations. The match list can hold the same name twice, as "江汉路" shows.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, clear.getVisibility());
        input.setText("江汉路");
        assertEquals(List.of("江汉路", "江汉路"), rows(list));
        input.setText("火星");
        assertEquals(0, list.getAdapter().getCount());
        clear.performClick();
        // Clearing puts back the same tips adapter object, not a copy, and hides the clear control
        // again.
        assertSame(tips, list.getAdapter());
        assertEquals(View.GONE, clear.getVisibility());

        // The search key returns the typed text as it stands, matched or not.
        input.setText("火星");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(picker.isFinishing());
        // The typed text comes back under the extra "Station".
        assertEquals("火星", shadowOf(picker).getResultIntent().getStringExtra("Station"));
    }

    @Test
    public void linePickerSetsStartOrEnd() {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        StationselectActivity picker = open(ResourceIds.bt_seestation_findfragmentB, StationselectActivity.class, request);
        ListView lines = picker.findViewById(ResourceIds.listview_stationselect1);
        // Row 11 is 阳逻线, so the line list has at least 12 rows.
        assertEquals("阳逻线", rows(lines).get(11));
        tapRow(lines, 2);
        // getChildAt indexes rows on screen, which match list positions only while the list is
        // unscrolled. The tapped row gets the pressed shape and row 0 keeps the plain shape.
        assertEquals(AppDrawableIds.station_text_shape_press, shadowOf(lines.getChildAt(2).getBackground()).getCreatedFromResId());
        assertEquals(AppDrawableIds.station_text_shape, shadowOf(lines.getChildAt(0).getBackground()).getCreatedFromResId());
        ListView stations = picker.findViewById(ResourceIds.listview_stationselect2);
        // Line row 2 starts with 宏图大道, and its row 14 is 宗关.
        assertEquals("宏图大道", rows(stations).get(0));

        tapRow(stations, 14);
        Dialog dialog = ShadowDialog.getLatestDialog();
        DisplayMetrics screen = picker.getResources().getDisplayMetrics();
        // The dialog is sized to half the screen in both directions, using integer division of the
        // display metrics.
        assertEquals(screen.widthPixels / 2, dialog.getWindow().getAttributes().width);
        assertEquals(screen.heightPixels / 2, dialog.getWindow().getAttributes().height);
        dialog.findViewById(ResourceIds.tv_cancle_mapdialog).performClick();
        assertFalse(dialog.isShowing());
        // Cancel dismisses the dialog and keeps the picker open for another choice.
        assertFalse(picker.isFinishing());

        tapRow(stations, 14);
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.tv_start_mapdialog).performClick();
        // The start button answers with result code 300 and the end button with 301. Main picks
        // the field to fill by that code.
        assertEquals(300, shadowOf(picker).getResultCode());
        answer(request[0], picker);
        assertEquals("宗关", field(ResourceIds.et_start_findfragment));

        picker = open(ResourceIds.bt_seestation_findfragmentB, StationselectActivity.class, request);
        tapRow(picker.findViewById(ResourceIds.listview_stationselect1), 0);
        tapRow(picker.findViewById(ResourceIds.listview_stationselect2), 0);
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.tv_end_mapdialog).performClick();
        assertEquals(301, shadowOf(picker).getResultCode());
        answer(request[0], picker);
        assertEquals("径河", field(ResourceIds.et_end_findfragment));
        // The start field still holds 宗关 from the earlier round, so an end answer leaves the start
        // field alone.
        assertEquals("宗关", field(ResourceIds.et_start_findfragment));

        picker = open(ResourceIds.bt_seestation_findfragmentB, StationselectActivity.class, request);
        // Scrolled down, the first row on screen is no longer the list's first.
        lines = picker.findViewById(ResourceIds.listview_stationselect1);
        lines.setSelection(5);
        // Idling the main looper lays the list out after setSelection, so the first visible
        // position is updated before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(lines, 7);
        // Subtracting the first visible position turns list position 7 into its index among the
        // rows on screen.
        assertEquals(AppDrawableIds.station_text_shape_press, shadowOf(lines.getChildAt(7 - lines.getFirstVisiblePosition()).getBackground()).getCreatedFromResId());
        picker.findViewById(ResourceIds.iv_back_selection).performClick();
        // The back control explicitly starts MainActivity and finishes the picker. It does not
        // rely on the activity stack.
        Intent back = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }
}
