/*
 * Opens the station detail screen by name and checks the direction and timetable texts it shows.
 * An unknown name still shows its title, with empty fields. It also queries StationDatabase
 * directly: distances by a "from T to" key and station details by a "name L line" key. A lookup
 * that misses returns a record with null fields, not null.
 */
package com.zenritia.find.subway.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.zenritia.find.subway.free.activity.StationInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.ResourceIds;
import app.route.StationDatabase;
import app.subway.model.RouteRecord;
import app.subway.model.StationInfo;

@RunWith(RobolectricTestRunner.class)
public class StationInfoTest {

    private static StationInfoActivity open(String name) {
        // The screen reads the station to show from the "name" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationInfoActivity.class).putExtra("name", name);
        return Robolectric.buildActivity(StationInfoActivity.class, intent).setup().get();
    }

    private static String text(StationInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDirectionsAndTrainTimesOfTheStation() {
        // On lines 1 and 2: the last line's directions stand.
        StationInfoActivity screen = open("循礼门");
        assertEquals("循礼门", text(screen, ResourceIds.tv_titleall_station));
        assertEquals("开往佛祖岭", text(screen, ResourceIds.tv_fangxiang1_station));
        assertEquals("开往天河机场", text(screen, ResourceIds.tv_fangxiang2_station));
        assertEquals("首班车：06:00", text(screen, ResourceIds.tv_firsttime1_station));
        assertEquals("末班车：23:00", text(screen, ResourceIds.tv_lasttime2_station));

        screen = open("汉口北");
        // The direction fields give the end stations of the station's line.
        assertEquals("开往汉口北", text(screen, ResourceIds.tv_fangxiang1_station));
        assertEquals("开往径河", text(screen, ResourceIds.tv_fangxiang2_station));

        screen = open("火星");
        assertEquals("火星", text(screen, ResourceIds.tv_titleall_station));
        // An unknown station still shows its name as the title, but the direction text is empty.
        assertEquals("", text(screen, ResourceIds.tv_fangxiang1_station));
    }

    @Test
    public void databasesFindRowsByKeyAndAnswerEmptyWithout() {
        StationDatabase database = new StationDatabase(RuntimeEnvironment.getApplication());
        database.reset();
        // The key joins the two stations with "T". The lookup works in one direction only, as the
        // reversed key below shows.
        RouteRecord found = database.findDistance("滠口新城T汉口北");
        assertEquals("3286", found.getDistance());
        // toString gives "L", a number, both station names joined by "---" and then the distance.
        assertEquals("L0滠口新城---汉口北3286", found.toString());
        assertNull(database.findDistance("汉口北T滠口新城").getDistance());

        StationInfo info = database.findStationInfo("阳逻L11");
        assertEquals("开往金台", info.getFangxiang1());
        assertEquals("06:00", info.getFirstTime2());
        // A field with no value comes back as null.
        assertNull(info.getChongzhiAddress());
        // A wrong line number yields a record with null fields rather than null.
        assertNull(database.findStationInfo("阳逻L0").getFangxiang1());
        database.close();

        // A second opening finds the databases already built.
        database.reset();
        assertEquals("3286", database.findDistance("滠口新城T汉口北").getDistance());
        database.close();
    }
}
