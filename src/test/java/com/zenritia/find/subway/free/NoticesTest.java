/*
 * Tests the lists in MoreNewsTitleActivity and the details they open in NewsActivity. The "code"
 * extra picks the list: 1 gives the knowledge tips, 0 the notices and 2 user shares. Notices come
 * from a local HTTP server started by NoticeServer, and loader threads deliver both the rows and
 * the detail pictures. await makes the main looper run until that work has arrived. MyApp.notices,
 * listState and pageState are static, so the tests set them before they rely on them.
 */
package com.zenritia.find.subway.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ditie.find.subway.wuhan.free.R;
import com.sun.net.httpserver.HttpServer;
import com.zenritia.find.subway.free.activity.MoreNewsTitleActivity;
import com.zenritia.find.subway.free.activity.NewsActivity;
import com.zenritia.find.subway.free.view.ScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import noticeserver.NoticeServer;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    /**
     * Builds the list directly with only the "code" extra. No main screen is involved.
     */
    private static MoreNewsTitleActivity openList(int code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreNewsTitleActivity.class).putExtra("code", code);
        return Robolectric.buildActivity(MoreNewsTitleActivity.class, intent).setup().get();
    }

    /** Taps a row of the list and opens the detail it asks for. */
    private static NewsActivity openRow(MoreNewsTitleActivity list, int position) {
        ListView rows = list.findViewById(R.id.lv_newlist_morenews);
        // Passes a null row view, and the position also serves as the id. It then builds the
        // detail from the intent the list started, without checking its class.
        rows.performItemClick(null, position, position);
        return Robolectric.buildActivity(NewsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs the UI thread until the work of the loader threads has arrived. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, for about 5 seconds at most. After each sleep it
        // idles the main looper so results posted from other threads run. On a timeout it returns
        // silently, and the assertion that follows reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void knowledgeListOpensEachTip() {
        MoreNewsTitleActivity list = openList(1);
        assertEquals("地铁小知识", text(list, R.id.tv_titleall_morenews));
        assertEquals(View.GONE, list.findViewById(R.id.ll_bottom_moretitle).getVisibility());
        ListView rows = list.findViewById(R.id.lv_newlist_morenews);
        // Code 1 hides the bottom bar and shows 4 tips from resources.
        assertEquals(4, rows.getAdapter().getCount());
        NewsActivity tip = openRow(list, 1);
        assertEquals("地铁小知识", text(tip, R.id.tv_titleall_news));
        assertEquals("换乘不用出站", text(tip, R.id.tv_newstitle_news));
        // The body is the zhishi_bodies entry at the index of the tapped row, here 1.
        assertEquals(list.getResources().getStringArray(R.array.zhishi_bodies)[1], text(tip, R.id.tv_newsbody_news));
    }

    @Test
    public void noticesComeFromTheNoticeServerWithTheirPictures() throws IOException, InterruptedException {
        // Clears the kept notices so the list cannot show a cached copy and must fetch from the
        // server.
        MyApp.notices = null;
        // Serves files under stubs/notice-server/data, a path relative to the directory the test
        // runs from, on the fixed port 18089.
        HttpServer server = NoticeServer.start(Paths.get("stubs/notice-server/data"), 18089);
        try {
            MoreNewsTitleActivity list = openList(0);
            assertEquals("地铁公告", text(list, R.id.tv_titleall_morenews));
            final ListView rows = list.findViewById(R.id.lv_newlist_morenews);
            // The adapter is empty until the loader thread answers. The served data gives 3 rows,
            // and row 0's toString is its title.
            await(() -> rows.getAdapter().getCount() > 0);
            assertEquals(3, rows.getAdapter().getCount());
            assertEquals("线路数据更新：12条线路", rows.getAdapter().getItem(0).toString());

            NewsActivity notice = openRow(list, 0);
            assertEquals("线路数据更新：12条线路", text(notice, R.id.tv_newstitle_news));
            // The body text splits into two lines on "\n".
            assertEquals(2, text(notice, R.id.tv_newsbody_news).split("\n").length);
            ViewGroup root = (ViewGroup) notice.findViewById(R.id.tv_newsbody_news).getParent();
            // The pictures are expected to be the last two children of the body's parent, after
            // the body. If the detail added none, the casts fail.
            final ScaleImageView first = (ScaleImageView) root.getChildAt(root.getChildCount() - 2);
            final ScaleImageView second = (ScaleImageView) root.getChildAt(root.getChildCount() - 1);
            // Pictures load off the UI thread, so both drawables are awaited.
            await(() -> first.getDrawable() != null && second.getDrawable() != null);
            // 80 x 40 pixels shown 400 wide keep their proportions.
            first.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
            // The height follows the picture's ratio: 400 × 40 / 80 = 200, which is under the
            // AT_MOST cap of 1000.
            assertEquals(200, first.getMeasuredHeight());
            assertNotNull(second.getDrawable());
        } finally {
            // Stops at once, inside finally, so a failed assertion does not leave port 18089 bound
            // for later runs.
            server.stop(0);
        }

        // A second opening shows the kept notices without the server.
        MoreNewsTitleActivity again = openList(0);
        assertEquals(3, ((ListView) again.findViewById(R.id.lv_newlist_morenews)).getAdapter().getCount());
        NewsActivity bare = openRow(again, 2);
        // The third notice has no body. The body view is GONE and stays the last child, so no
        // picture views were added after it.
        assertEquals(View.GONE, bare.findViewById(R.id.tv_newsbody_news).getVisibility());
        ViewGroup root = (ViewGroup) bare.findViewById(R.id.tv_newsbody_news).getParent();
        assertEquals(R.id.tv_newsbody_news, root.getChildAt(root.getChildCount() - 1).getId());
    }

    @Test
    public void userSharesShowTheirControlsAndBackResetsTheState() {
        MoreNewsTitleActivity list = openList(2);
        // Code 2 shows the bottom bar and the post control, which code 1 hides.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_bottom_moretitle).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_post_morenewstitle).getVisibility());
        // Builds the detail directly with "code" and "position" extras instead of clicking a row.
        Intent detail = new Intent(list, NewsActivity.class).putExtra("code", 2).putExtra("position", 0);
        NewsActivity share = Robolectric.buildActivity(NewsActivity.class, detail).setup().get();
        assertEquals("网友信息发布", text(share, R.id.tv_titleall_news));

        // Preset values that differ from what back writes, so each assertion shows which field a
        // back control changed.
        MyApp.listState = 3;
        MyApp.pageState = 2;
        share.findViewById(R.id.iv_back_news).performClick();
        // Back in the detail resets pageState to 0 and leaves listState as it was.
        assertEquals(0, MyApp.pageState);
        assertEquals(3, MyApp.listState);
        MyApp.pageState = 2;
        list.findViewById(R.id.iv_back_morenews).performClick();
        // Back in the list sets listState to 1 and pageState to 0.
        assertEquals(1, MyApp.listState);
        assertEquals(0, MyApp.pageState);
    }
}
