/*
 * Drives the main search screen through Robolectric: each test types a start and an end station,
 * clicks the search button and reads the extras of the intent that the click starts. The find
 * helper returns that intent, or null when the click opens nothing. The assertLegs helper checks
 * each leg against the station table that the test uses. Most tests search the real station table;
 * routesWithOneToSixTransfers first swaps in made-up chains of lines through useLines.
 */
package com.zenritia.find.subway.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zenritia.find.subway.free.activity.MainActivity;
import com.zenritia.find.subway.free.activity.MapActivityNew;
import com.zenritia.find.subway.free.activity.MyMenuActivity;
import com.zenritia.find.subway.free.activity.ShowResultLineActivity;
import com.zenritia.find.subway.free.activity.StationEditselectActivity;
import com.zenritia.find.subway.free.activity.StationselectActivity;
import com.zenritia.find.subway.free.data.SubwayStations;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.resources.ResourceIds;
import app.subway.model.StationData;

@RunWith(RobolectricTestRunner.class)
public class RouteSearchTest {
    /**
     * Built once for the whole class. The "ILine" extras index rows of this table, so the search
     * must number its lines the same way.
     */
    private static final String[][] WUHAN = new SubwayStations().getSubwayStations();
    private MainActivity main;

    @Before
    public void openMainScreen() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any test touches them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private TextView field(int id) {
        return main.findViewById(id);
    }

    /**
     * Robolectric's getNextStartedActivity takes the intent off the queue, so each find sees only
     * what its own click started, or null.
     */
    private Intent find(String from, String to) {
        field(ResourceIds.et_start_findfragment).setText(from);
        field(ResourceIds.et_end_findfragment).setText(to);
        main.findViewById(ResourceIds.bt_find_findfragment).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The legs run from one end to the other, each one stop at a time along its line and each
     * starting where the one before ended.
     */
    private static void assertLegs(String[][] lines, Intent result, String from, String to, String... legs) {
        // The route starts at the start station, and each leg must begin where the previous one
        // ended.
        String at = from;
        for (String leg : legs) {
            // Each leg is stored under "Sline" and its suffix. "ILine" and the same suffix give
            // its row; a missing row reads as -1 and fails on the array index.
            List<String> stations = result.getStringArrayListExtra("Sline" + leg);
            List<String> line = Arrays.asList(lines[result.getIntExtra("ILine" + leg, -1)]);
            assertEquals(at, stations.get(0));
            for (int i = 1; i < stations.size(); i++) {
                assertTrue(stations.get(i), line.contains(stations.get(i)));
                // Neighbouring stops must sit next to each other in the line's row, in either
                // direction. With chain(3), the leg A0, B0, X0 has indices 0, 1 and 2.
                assertEquals(1, Math.abs(line.indexOf(stations.get(i)) - line.indexOf(stations.get(i - 1))));
            }
            at = stations.get(stations.size() - 1);
        }
        // After the last leg, the route must have reached the end station.
        assertEquals(to, at);
    }

    @Test
    public void directRouteListsTheStationsInTravelOrder() {
        // Both stations are on row 0, so the route has no transfer ("times" is 0) and a single leg
        // with suffix "A".
        Intent result = find("汉口北", "径河");
        assertEquals(ShowResultLineActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("times", -1));
        assertEquals(0, result.getIntExtra("ILineA", -1));
        // Row 0 reversed must equal the leg, so the leg runs from the last entry of the row back
        // to its first.
        List<String> expected = new ArrayList<>(Arrays.asList(WUHAN[0]));
        Collections.reverse(expected);
        assertEquals(expected, result.getStringArrayListExtra("SlineA"));
        // One leg gives a ResultBean list of two entries. In the chains below, n transfers give n
        // + 2.
        assertEquals(2, ((ArrayList<?>) result.getSerializableExtra("ResultBean")).size());
    }

    @Test
    public void oneTransferRouteWithItsShorterAlternative() {
        Intent result = find("天河机场", "汉口北");
        // One transfer gives two legs, "A" and "B", with the change station in "intersectA".
        assertEquals(1, result.getIntExtra("times", -1));
        assertEquals("循礼门", result.getStringExtra("intersectA"));
        assertLegs(WUHAN, result, "天河机场", "汉口北", "A", "B");
        // 5 + 5 + 9 stops by 宏图大道 and 黄浦路 beat 15 + 12 by 循礼门.
        assertEquals(2, result.getIntExtra("count", -1));
        assertEquals("宏图大道", result.getStringExtra("intersectAA"));
        assertEquals("黄浦路", result.getStringExtra("intersectBB"));
        assertLegs(WUHAN, result, "天河机场", "汉口北", "AA", "BB", "CC");

        // One stop either side of 循礼门: no two-transfer route is shorter.
        result = find("友谊路", "中山公园");
        assertEquals("循礼门", result.getStringExtra("intersectA"));
        // When "count" is 1, no alternative is given.
        assertEquals(1, result.getIntExtra("count", -1));
    }

    @Test
    public void twoAndThreeTransferRoutesWithAlternatives() {
        Intent two = find("径河", "杨春湖");
        // Two transfers give three main legs. Here and below, the alternative has one leg more
        // than the main route.
        assertEquals(2, two.getIntExtra("times", -1));
        assertLegs(WUHAN, two, "径河", "杨春湖", "A", "B", "C");
        assertEquals(2, two.getIntExtra("count", -1));
        assertLegs(WUHAN, two, "径河", "杨春湖", "AA", "BB", "CC", "DD");

        Intent three = find("径河", "新月溪公园");
        // Three transfers give four main legs, A to D, and five alternative legs, AA to EE.
        assertEquals(3, three.getIntExtra("times", -1));
        assertLegs(WUHAN, three, "径河", "新月溪公园", "A", "B", "C", "D");
        assertEquals(2, three.getIntExtra("count", -1));
        assertLegs(WUHAN, three, "径河", "新月溪公园", "AA", "BB", "CC", "DD", "EE");
    }

    @Test
    public void alternativesLeaveOutTheStationTheSearchAvoids() {
        // One transfer at 循礼门: the alternative first changes elsewhere, not at 循礼门 again.
        Intent one = find("径河", "武汉东站");
        assertEquals("循礼门", one.getStringExtra("intersectA"));
        assertEquals(2, one.getIntExtra("count", -1));
        // Here the alternative changes at a different first station, so its legs use AA to CC.
        assertEquals("码头潭公园", one.getStringExtra("intersectAA"));
        assertEquals("江汉路", one.getStringExtra("intersectBB"));
        assertLegs(WUHAN, one, "径河", "武汉东站", "AA", "BB", "CC");

        // Two transfers, the first at 范湖: the alternative does not start with 范湖 either.
        Intent two = find("双墩", "江安路");
        assertEquals("范湖", two.getStringExtra("intersectA"));
        assertEquals(2, two.getIntExtra("count", -1));
        assertEquals("武汉商务区", two.getStringExtra("intersectAA"));
        assertLegs(WUHAN, two, "双墩", "江安路", "AA", "BB", "CC", "DD");

        // Three transfers: the search avoids 野芷湖, the last transfer station on 8号线 that leads on.
        Intent three = find("省农科院", "纱帽");
        // Only the alternative's first change station is checked here. The main route's stations
        // are left open.
        assertEquals(2, three.getIntExtra("count", -1));
        assertEquals("街道口", three.getStringExtra("intersectAA"));
        assertLegs(WUHAN, three, "省农科院", "纱帽", "AA", "BB", "CC", "DD", "EE");
    }

    /**
     * Lines that each share one station with the next, so that going from the first to the last
     * takes a transfer per line.
     */
    private static String[][] chain(int count) {
        String[][] lines = new String[count][];
        for (int i = 0; i < count; i++) {
            // Line i holds A i, then its link to the line before, then its link to the line after.
            // The first line has B0 in place of a link back, and the last line has B i in place of
            // a link on. For count 3 this gives {A0, B0, X0}, {A1, X0, X1} and {A2, X1, B2}, so A0
            // to B2 changes at X0 and X1.
            lines[i] = new String[]{"A" + i, i == 0 ? "B0" : "X" + (i - 1), i == count - 1 ? "B" + i : "X" + i};
        }
        return lines;
    }

    private void useLines(final String[][] lines) {
        // Replaces the data that the activity's routeFinder searches. The search and display
        // tables are the same chain.
        main.routeFinder.setStationData(new StationData() {
            @Override
            public String[][] getInterStations() {
                String[][] inter = new String[lines.length][];
                for (int i = 0; i < lines.length; i++) {
                    List<String> shared = new ArrayList<>();
                    for (String station : lines[i]) {
                        // Only X stations are shared between lines, so the A and B stations are
                        // never transfer points.
                        if (station.startsWith("X")) {
                            shared.add(station);
                        }
                    }
                    inter[i] = shared.toArray(new String[0]);
                }
                return inter;
            }

            @Override
            public String[][] getSubwayFindStations() {
                return lines;
            }

            @Override
            public String[][] getSubwayStations() {
                return lines;
            }
        });
    }

    @Test
    public void routesWithOneToSixTransfers() {
        for (int transfers = 1; transfers <= 6; transfers++) {
            String[][] lines = chain(transfers + 1);
            useLines(lines);
            // A0 sits on the first line and B followed by the transfer count sits on the last, so
            // the only route passes every link.
            Intent result = find("A0", "B" + transfers);
            assertEquals(transfers, result.getIntExtra("times", -1));
            // Keeps one letter for each leg, for example A, B and C for two transfers.
            assertLegs(lines, result, "A0", "B" + transfers, Arrays.copyOf(new String[]{"A", "B", "C", "D", "E", "F", "G"}, transfers + 1));
            assertEquals(transfers + 2, ((ArrayList<?>) result.getSerializableExtra("ResultBean")).size());
            // "count" is only checked up to three transfers. Beyond that, the test makes no claim
            // about alternatives.
            if (transfers <= 3) {
                // The only way through: no alternative.
                assertEquals(1, result.getIntExtra("count", -1));
            }
        }
        // Eight lines need seven transfers, one more than the routes above. No screen opens and
        // the not-found toast is shown.
        useLines(chain(8));
        assertNull(find("A0", "B7"));
        assertEquals("很抱歉，未能查询到线路，请反馈我们本次查询请求，以助于我们改善今后的版本。谢谢！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrUnknownStationsOpenNothing() {
        // With both fields empty, two toasts are shown, and the last one asks for the end station.
        assertNull(find("", ""));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请输入终点站", ShadowToast.getTextOfLatestToast());
        assertNull(find("汉口北", ""));
        assertEquals("请输入终点站", ShadowToast.getTextOfLatestToast());
        // An unknown start station is reported before the end station is checked.
        assertNull(find("火星", "汉口北"));
        assertEquals("你输入的起始站不存在", ShadowToast.getTextOfLatestToast());
        assertNull(find("汉口北", "火星"));
        assertEquals("你输入的终点站不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void controlsOpenTheirScreensAndPicksFillTheFields() {
        // The shadow records every activity that the screen starts, together with its request
        // code.
        ShadowActivity screen = shadowOf(main);
        // Each row holds the view to click, the screen it must open and the request code it must
        // use.
        Object[][] opens = {
                {ResourceIds.et_start_findfragment, StationEditselectActivity.class, 100},
                {ResourceIds.et_end_findfragment, StationEditselectActivity.class, 101},
                {ResourceIds.bt_seemap_findfragmentB, MapActivityNew.class, 102},
                {ResourceIds.bt_seestation_findfragmentB, StationselectActivity.class, 103},
        };
        for (Object[] open : opens) {
            main.findViewById((Integer) open[0]).performClick();
            ShadowActivity.IntentForResult started = screen.getNextStartedActivityForResult();
            assertEquals(((Class<?>) open[1]).getName(), started.intent.getComponent().getClassName());
            assertEquals(open[2], started.requestCode);
        }
        main.findViewById(ResourceIds.iv_menu_main).performClick();
        assertEquals(MyMenuActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());

        // Results come back by request code: 100 fills the start field and 101 fills the end
        // field, both from the "Station" extra.
        main.onActivityResult(100, 0, new Intent().putExtra("Station", "宗关"));
        main.onActivityResult(101, 0, new Intent().putExtra("Station", "光谷广场"));
        assertEquals("宗关", field(ResourceIds.et_start_findfragment).getText().toString());
        assertEquals("光谷广场", field(ResourceIds.et_end_findfragment).getText().toString());
        // Request 103 with result code 301 fills only the end field, from the "end" extra.
        main.onActivityResult(103, 301, new Intent().putExtra("end", "江汉路"));
        assertEquals("江汉路", field(ResourceIds.et_end_findfragment).getText().toString());
        // A map result with no data must not throw, and it leaves both fields as they were.
        main.onActivityResult(102, 0, null);
        // The swap button exchanges the two fields, as the asserts that follow show.
        main.findViewById(ResourceIds.iv_zhuanhuan_findfragment).performClick();
        assertEquals("江汉路", field(ResourceIds.et_start_findfragment).getText().toString());
        assertEquals("宗关", field(ResourceIds.et_end_findfragment).getText().toString());
    }
}
