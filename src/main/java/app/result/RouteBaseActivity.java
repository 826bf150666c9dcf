/*
 * Drives a subway route search screen. Two text views hold the start and end station, picker
 * activities fill them through onActivityResult, and the find button runs search. queryRoutes
 * looks up each station's lines on a RouteFinder and tries a direct line first. Failing that, it
 * passes control down a chain of query methods, and each one calls the next when its RouteFinder
 * search returns null. The step that finds a route expands each leg into its station list with
 * getStationsBetween, packs legs, interchange stations and line numbers into intent extras plus a
 * StationResult list, and starts the result activity. All steps read the startStation, endStation
 * and line-list fields that search and queryRoutes fill, and a banner view and DataManager live
 * from onCreate to onDestroy.
 */
package app.result;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import app.resources.ResourceIds;
import app.subway.transit.core.ResourceLayouts;
import app.subway.transit.core.ads.AdConfig;
import app.subway.transit.core.ads.DataManager;
import app.subway.model.StationData;
import app.subway.model.StationResult;
import app.route.RouteFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base screen for the route search. Subclasses supply the station data, the ad and banner
 * placements and the target activity classes. The route search falls through from direct, to 1, 2,
 * 3, 4, 5 and finally 6 interchanges, and stops at the first one that returns a result.
 */
public abstract class RouteBaseActivity extends FragmentActivity {

    /**
     * Bound in bindViews. The find button runs search, and the map and station buttons open
     * pickers whose replies come back in onActivityResult.
     */
    public Button seeMapButton, findButton, stationButton;
    public ImageView swapButton;
    /**
     * Tapping either view opens a picker for a result instead of editing in place. Their text is
     * what search reads, so whatever a picker or the swap icon writes here becomes the query.
     */
    public TextView startInput, endInput;    //起始框，终点框
    public ImageView menuIcon;

    /**
     * Holds the banner view. onDestroy empties it before destroying bannerView.
     */
    public ViewGroup bannerContainer;
    public UnifiedBannerView bannerView;

    /**
     * Copied from the two text views by search and read by every query method. They must match
     * names in the line rows, because getStationsBetween looks them up by equality.
     */
    public String startStation, endStation;
    /**
     * Filled by queryRoutes from routeFinder.findLinesOf. They are passed unchanged to every
     * search call in the fallback chain.
     */
    public List<Integer> startStationLines, endStationLines;    //起始站，终点站站的线路
    /**
     * Reloaded from routeFinder.getLines on every getStationsBetween call. It is indexed by the
     * line numbers that the searches return.
     */
    public String[][] lineStations;

    /**
     * Static, so the value is shared by every subclass instance. openLinePicker reads it and
     * writes it back, and every result intent carries it as "city".
     */
    public static int cityId = 2;

    /**
     * Returns the shared static cityId, not a per-instance value.
     */
    public static int getCity() {
        return cityId;
    }

    /**
     * Created by initRouteFinder in onCreate from the subclass's station data. It does every
     * lookup and returns the encoded route lists that the query methods unpack by position.
     */
    public RouteFinder routeFinder;
    /**
     * Initialised with getAdPosId in onCreate, refreshed in onResume only while needsRefresh is
     * set, and released in onDestroy.
     */
    public DataManager dataManager;
    /**
     * Static, so one flag serves every instance. onCreate clears it, and onResume refreshes
     * dataManager only while it is true.
     */
    public static boolean needsRefresh = false;
    /**
     * Counts the onResume calls that actually refreshed dataManager. onCreate starts it at zero.
     */
    public int resumeCount;

    /**
     * Called once, from initRouteFinder. The returned data is handed to routeFinder, so it decides
     * which stations and lines every search can see.
     */
    protected abstract StationData createProvider();

    /**
     * Started by openLinePicker with request code 103. Its reply carries "start" or "end".
     */
    public abstract Class getLinePickerActivity();

    /**
     * 获取路线结果对应的Activity
     *
     */
    public abstract Class getResultActivity();

    /**
     * 获取显示地铁地图的Activity
     *
     */
    public abstract Class getMapActivity();

    /**
     * 获取所有车站的Activity
     *
     */
    public abstract Class getStationSelectActivity();

    /**
     * 获取主菜单的Activity
     *
     */
    public abstract Class getMenuActivity();

    /**
     * Passed to dataManager.init in onCreate.
     */
    public abstract String getAdPosId();

    /**
     * Placement used to build the banner view in loadBannerAd.
     */
    protected abstract String getBannerPosId();

    /**
     * Reads both fields fresh on each call, so a picker result or a swap is picked up. Each empty
     * field gets its own toast, so two toasts can show when both are empty. The route query starts
     * only when both fields hold text.
     */
    public void search() {
        startStation = startInput.getText().toString();
        endStation = endInput.getText().toString();

        if (TextUtils.isEmpty(startStation)) {
            Toast.makeText(this, "请输入起始站", Toast.LENGTH_SHORT).show();
        }
        if (TextUtils.isEmpty(endStation)) {
            Toast.makeText(this, "请输入终点站", Toast.LENGTH_SHORT).show();
        }
        if (!TextUtils.isEmpty(startStation) && !TextUtils.isEmpty(endStation)) {
            queryRoutes();
        }
    }

    /**
     * Starts the line picker with the current cityId under "city" and request code 103.
     * onActivityResult then handles the reply.
     */
    public void openLinePicker() {
        Intent intent = new Intent();
        intent.putExtra("city",cityId=getCity());
        intent.setClass(RouteBaseActivity.this, getLinePickerActivity());
        startActivityForResult(intent, 103);
    }

    /**
     * Request codes are 100 for the start-station list, 101 for the end-station list, 102 for the
     * map and 103 for the line-then-station picker. A cancelled pick with a null intent is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理从别的Activity得到的Result，有选择起始点，终点，还有车站地图，站点列表
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a reply intent delivers null data, so there is nothing to read.
        if (data == null) {
            return;
        }
        // For a line-picker reply, "start" takes priority: if both keys are set, only the start
        // field changes and the method returns before looking at "end".
        if (requestCode == 103) {
            String st = (String) data.getExtras().get("start");
            String en = (String) data.getExtras().get("end");
            if (st != null) {
                startInput.setText(st);
                return;
            }
            if (en == null) {
                return;
            }
            endInput.setText(en);
        } else if (requestCode == 102) {
            // 获取地铁图上的选择
            String st = (String) data.getExtras().get("start");
            // Handled the same way as code 103. A non-null start fills only the start field;
            // otherwise a non-null end fills the end field.
            String en = (String) data.getExtras().get("end");
            if (st != null) {
                startInput.setText(st);
                return;
            }
            if (en == null) {
                return;
            }
            endInput.setText(en);
        } else if (requestCode == 100) {
            // 获取站点列表上的选择
            String dizhi = (String) data.getExtras().get("Station");
            // Request 100 came from tapping the start field, so the chosen "Station" value goes
            // into startInput.
            if (dizhi == null) {
                return;
            }
            startInput.setText(dizhi);
        } else if (requestCode == 101) {
            // 获取站点列表上的选择
            String dizhi = (String) data.getExtras().get("Station");
            // Request 101 came from the end field, so the same "Station" key fills endInput
            // instead.
            if (dizhi == null) {
                return;
            }
            endInput.setText(dizhi);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews looks up views by id.
        setContentView(ResourceLayouts.activity_main);

        // dataManager is built before anything else, so onResume and onDestroy find it already
        // created.
        dataManager = new DataManager();
        dataManager.init(RouteBaseActivity.this, getAdPosId());

        // Clearing the static flag here means the first onResume of a new instance does not
        // refresh dataManager.
        resumeCount = 0;
        needsRefresh = false;

        // Order matters here. bindViews must fill menuIcon and bannerContainer before
        // setupMenuButton and loadBannerAd use them, and initRouteFinder must run before any
        // search can reach routeFinder.
        bindViews();//找到几个View
        initRouteFinder();
        setupMenuButton();//置顶栏跳转
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        // The banner is detached from its container first, then destroyed, and bannerView is set
        // to null afterwards.
        super.onDestroy();
        if (dataManager != null) {
            dataManager.release();
        }
        bannerContainer.removeAllViews();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a set needsRefresh triggers a refresh, and each refresh bumps resumeCount by one.
        if (needsRefresh) {
            dataManager.refresh();
            resumeCount++;
        }
    }

    /**
     * Fifth step of the chain. It unpacks a five-interchange route of six legs, or calls
     * querySixTransfers when the search returns null. Unlike steps one to three, it requests no
     * alternative route and puts no "count" extra.
     */
    private void queryFiveTransfers() {
        List<String> linesUsedAndInterchangeStation = routeFinder.searchRouteFiveTransfers(startStation, endStation, startStationLines, endStationLines);

        if (linesUsedAndInterchangeStation != null) {
            String s1, s2, s3, s4, s5;
            int e1, e2, e3, e4, e5, e6;
            // Same position layout as the shorter searches. The first interchange is at 14 with
            // the first line just above it at 15, and each later interchange sits three positions
            // lower with its outgoing line one above it. The last interchange is at 3, between the
            // last two lines at 0 and 1.
            s1 = linesUsedAndInterchangeStation.get(14);
            s2 = linesUsedAndInterchangeStation.get(11);
            s3 = linesUsedAndInterchangeStation.get(8);
            s4 = linesUsedAndInterchangeStation.get(5);
            s5 = linesUsedAndInterchangeStation.get(3);
            e1 = Integer.parseInt(linesUsedAndInterchangeStation.get(15));
            e2 = Integer.parseInt(linesUsedAndInterchangeStation.get(12));
            e3 = Integer.parseInt(linesUsedAndInterchangeStation.get(9));
            e4 = Integer.parseInt(linesUsedAndInterchangeStation.get(6));
            e5 = Integer.parseInt(linesUsedAndInterchangeStation.get(0));
            e6 = Integer.parseInt(linesUsedAndInterchangeStation.get(1));
            ArrayList<String> arrayA, arrayB, arrayC, arrayD, arrayE, arrayF;  //用于存放换乘路线上各区间站点的ArrayList
            // Each leg runs from one interchange to the next on its own line, and the last one
            // ends at endStation. Neighbouring legs therefore share their boundary station.
            arrayA = getStationsBetween(startStation, s1, e1);//先化成List，再转为ArrayList
            arrayB = getStationsBetween(s1, s2, e2);//线路都是既定的
            arrayC = getStationsBetween(s2, s3, e3);
            arrayD = getStationsBetween(s3, s4, e4);
            arrayE = getStationsBetween(s4, s5, e5);
            arrayF = getStationsBetween(s5, endStation, e6);
            Intent intent = new Intent();
            intent.putExtra("city", cityId);
            intent.putExtra("intersectA", s1);//将换乘车站封装（因为有途径站点）
            intent.putExtra("intersectB", s2);
            intent.putExtra("intersectC", s3);
            intent.putExtra("intersectD", s4);
            intent.putExtra("intersectE", s5);
            // "times" records the number of interchanges, so the result screen knows how many
            // lettered keys to read: five here, with legs A to F.
            intent.putExtra("times", 5);
            intent.putStringArrayListExtra("SlineA", arrayA);
            intent.putStringArrayListExtra("SlineB", arrayB);
            intent.putStringArrayListExtra("SlineC", arrayC);
            intent.putStringArrayListExtra("SlineD", arrayD);
            intent.putStringArrayListExtra("SlineE", arrayE);
            intent.putStringArrayListExtra("SlineF", arrayF);
            intent.putExtra("ILineA", e1);
            intent.putExtra("ILineB", e2);
            intent.putExtra("ILineC", e3);
            intent.putExtra("ILineD", e4);
            intent.putExtra("ILineE", e5);
            intent.putExtra("ILineF", e6);

            intent.setClass(RouteBaseActivity.this, getResultActivity());
            ArrayList<StationResult> result = new ArrayList<StationResult>();
            // Each entry pairs the station where a leg begins with that leg's line. The last entry
            // repeats the final line for endStation, so seven entries describe six legs.
            StationResult resultA = new StationResult(startStation, e1);
            StationResult resultB = new StationResult(s1, e2);
            StationResult resultC = new StationResult(s2, e3);
            StationResult resultD = new StationResult(s3, e4);
            StationResult resultE = new StationResult(s4, e5);
            StationResult resultF = new StationResult(s5, e6);
            StationResult resultG = new StationResult(endStation, e6);
            result.add(resultA);
            result.add(resultB);
            result.add(resultC);
            result.add(resultD);
            result.add(resultE);
            result.add(resultF);
            result.add(resultG);
            intent.putExtra("ResultBean", result);
            startActivity(intent);
        } else {
            // A null search result falls through to the six-interchange search, the last step.
            querySixTransfers();
        }
    }

    /**
     * Fourth step of the chain. It unpacks a four-interchange route of five legs, or calls
     * queryFiveTransfers when none is found; no alternative route is looked up.
     */
    private void queryFourTransfers() {
        List<String> linesUsedAndInterchangeStation = routeFinder.searchRouteFourTransfers(startStation, endStation, startStationLines, endStationLines);

        if (linesUsedAndInterchangeStation != null) {
            String s1, s2, s3, s4;
            int e1, e2, e3, e4, e5;
            // Worked layout: interchanges sit at 11, 8, 5 and 3, and lines at 12, 9, 6, 0 and 1.
            // Leg one rides the line at 12 to the station at 11, and the last leg rides the line
            // at 1 from the station at 3 to endStation.
            s1 = linesUsedAndInterchangeStation.get(11);
            s2 = linesUsedAndInterchangeStation.get(8);
            s3 = linesUsedAndInterchangeStation.get(5);
            s4 = linesUsedAndInterchangeStation.get(3);
            e1 = Integer.parseInt(linesUsedAndInterchangeStation.get(12));
            e2 = Integer.parseInt(linesUsedAndInterchangeStation.get(9));
            e3 = Integer.parseInt(linesUsedAndInterchangeStation.get(6));
            e4 = Integer.parseInt(linesUsedAndInterchangeStation.get(0));
            e5 = Integer.parseInt(linesUsedAndInterchangeStation.get(1));

            ArrayList<String> arrayA, arrayB, arrayC, arrayD, arrayE;
            arrayA = getStationsBetween(startStation, s1, e1);
            arrayB = getStationsBetween(s1, s2, e2);
            arrayC = getStationsBetween(s2, s3, e3);
            arrayD = getStationsBetween(s3, s4, e4);
            arrayE = getStationsBetween(s4, endStation, e5);
            Intent intent = new Intent();
            intent.putExtra("city", cityId);
            intent.putExtra("intersectA", s1);
            intent.putExtra("intersectB", s2);
            intent.putExtra("intersectC", s3);
            intent.putExtra("intersectD", s4);
            // Four interchanges, so the keys A to E carry five legs.
            intent.putExtra("times", 4);
            intent.putStringArrayListExtra("SlineA", arrayA);
            intent.putStringArrayListExtra("SlineB", arrayB);
            intent.putStringArrayListExtra("SlineC", arrayC);
            intent.putStringArrayListExtra("SlineD", arrayD);
            intent.putStringArrayListExtra("SlineE", arrayE);
            intent.putExtra("ILineA", e1);
            intent.putExtra("ILineB", e2);
            intent.putExtra("ILineC", e3);
            intent.putExtra("ILineD", e4);
            intent.putExtra("ILineE", e5);
            intent.setClass(RouteBaseActivity.this, getResultActivity());
            ArrayList<StationResult> result = new ArrayList<StationResult>();
            StationResult resultA = new StationResult(startStation, e1);
            StationResult resultB = new StationResult(s1, e2);
            StationResult resultC = new StationResult(s2, e3);
            StationResult resultD = new StationResult(s3, e4);
            StationResult resultE = new StationResult(s4, e5);
            // endStation repeats line e5, so the list has one more entry than the five legs.
            StationResult resultF = new StationResult(endStation, e5);
            result.add(resultA);
            result.add(resultB);
            result.add(resultC);
            result.add(resultD);
            result.add(resultE);
            result.add(resultF);
            intent.putExtra("ResultBean", result);
            startActivity(intent);
        } else {
            // The next fallback is the five-interchange search.
            queryFiveTransfers();
        }
    }

    /**
     * First fallback after no direct line is found. It unpacks a one-interchange route and also
     * requests a two-interchange route from searchRouteTwoTransfersAvoiding, so the result screen
     * can show both when the second one scores lower.
     */
    private void queryOneTransfer() {
        List<String> linesUsedAndInterchangeStation = routeFinder.searchRouteOneTransfer(startStation, endStation, startStationLines, endStationLines);
        //用于存放换乘路线上各区间站点的ArrayList
        if (linesUsedAndInterchangeStation != null) {
            String s1;
            int e1, e2;
            // Position 3 holds the interchange, positions 0 and 1 hold the lines before and after
            // it, and position 2 holds the number used in the comparison below.
            s1 = linesUsedAndInterchangeStation.get(3);
            e1 = Integer.parseInt(linesUsedAndInterchangeStation.get(0));
            e2 = Integer.parseInt(linesUsedAndInterchangeStation.get(1));
            ArrayList<String> arrayA, arrayB;
            arrayA = getStationsBetween(startStation, s1, e1);
            arrayB = getStationsBetween(s1, endStation, e2);
            Intent intent = new Intent();

            // Requested only after a one-interchange route exists. A null here leaves "count" at
            // 1.
            List<String> alternativeRoute = routeFinder.searchRouteTwoTransfersAvoiding(startStation, endStation, startStationLines, endStationLines);
            if (alternativeRoute != null) {
                // Worked case: if the main route's position 2 holds 12 and the alternative's
                // positions 2 and 4 hold 4 and 5, then 9 < 12 and the alternative is packed as a
                // second route with count 2. With 5 and 7, the sum 12 is not smaller, so count
                // stays 1.
                int c1 = Integer.parseInt(linesUsedAndInterchangeStation.get(2));
                int c3 = Integer.parseInt(alternativeRoute.get(2));
                int c4 = Integer.parseInt(alternativeRoute.get(4));
                if ((c3 + c4) < c1) {
                    intent.putExtra("count", 2);
                    String ss1, ss2;
                    int ee1, ee2, ee3;
                    // The alternative uses the two-interchange layout: interchanges at 5 and 3,
                    // lines at 6, 0 and 1.
                    ss1 = alternativeRoute.get(5);
                    ss2 = alternativeRoute.get(3);
                    ee1 = Integer.parseInt(alternativeRoute.get(6));
                    ee2 = Integer.parseInt(alternativeRoute.get(0));
                    ee3 = Integer.parseInt(alternativeRoute.get(1));
                    ArrayList<String> sarrayA, sarrayB, sarrayC;
                    sarrayA = getStationsBetween(startStation, ss1, ee1);
                    sarrayB = getStationsBetween(ss1, ss2, ee2);
                    sarrayC = getStationsBetween(ss2, endStation, ee3);
                    // The alternative uses doubled-letter keys, so its legs never overwrite the
                    // main route's single-letter ones.
                    intent.putExtra("intersectAA", ss1);
                    intent.putExtra("intersectBB", ss2);
                    intent.putStringArrayListExtra("SlineAA", sarrayA);
                    intent.putStringArrayListExtra("SlineBB", sarrayB);
                    intent.putStringArrayListExtra("SlineCC", sarrayC);
                    intent.putExtra("ILineAA", ee1);
                    intent.putExtra("ILineBB", ee2);
                    intent.putExtra("ILineCC", ee3);
                } else {
                    intent.putExtra("count", 1);
                }

            } else {
                intent.putExtra("count", 1);
            }

            // These main-route extras are set whatever the comparison decided. The intent can
            // therefore carry both key sets at once.
            intent.putExtra("city", cityId);
            intent.putExtra("intersectA", s1);
            intent.putExtra("times", 1);
            intent.putStringArrayListExtra("SlineA", arrayA);
            intent.putStringArrayListExtra("SlineB", arrayB);
            intent.putExtra("ILineA", e1);
            intent.putExtra("ILineB", e2);
            intent.setClass(RouteBaseActivity.this, getResultActivity());
            ArrayList<StationResult> result = new ArrayList<StationResult>();
            StationResult resultA = new StationResult(startStation, e1);
            StationResult resultB = new StationResult(s1, e2);
            StationResult resultC = new StationResult(endStation, e2);
            result.add(resultA);
            result.add(resultB);
            result.add(resultC);
            intent.putExtra("ResultBean", result);
            startActivity(intent);
        } else {
            // No one-interchange route was found, so the two-interchange step runs next.
            queryTwoTransfers();
        }
    }

    /**
     * Last step of the chain. It unpacks a six-interchange route of seven legs. If this search
     * also returns null, the user gets only a long toast and no activity starts.
     */
    private void querySixTransfers() {
        List<String> linesUsedAndInterchangeStation = routeFinder.searchRouteSixTransfers(startStation, endStation, startStationLines, endStationLines);
        if (linesUsedAndInterchangeStation != null) {
            String s1, s2, s3, s4, s5, s6;
            int e1, e2, e3, e4, e5, e6, e7;
            // 换乘站
            s1 = linesUsedAndInterchangeStation.get(17);
            s2 = linesUsedAndInterchangeStation.get(14);
            s3 = linesUsedAndInterchangeStation.get(11);
            s4 = linesUsedAndInterchangeStation.get(8);
            s5 = linesUsedAndInterchangeStation.get(5);
            s6 = linesUsedAndInterchangeStation.get(3);
            // 线路
            e1 = Integer.parseInt(linesUsedAndInterchangeStation.get(18));
            e2 = Integer.parseInt(linesUsedAndInterchangeStation.get(15));
            e3 = Integer.parseInt(linesUsedAndInterchangeStation.get(12));
            e4 = Integer.parseInt(linesUsedAndInterchangeStation.get(9));
            e5 = Integer.parseInt(linesUsedAndInterchangeStation.get(6));
            e6 = Integer.parseInt(linesUsedAndInterchangeStation.get(0));
            e7 = Integer.parseInt(linesUsedAndInterchangeStation.get(1));

            ArrayList<String> arrayA, arrayB, arrayC, arrayD, arrayE, arrayF, arrayG;
            //用于存放换乘路线上各区间站点的ArrayList
            arrayA = getStationsBetween(startStation, s1, e1);
            arrayB = getStationsBetween(s1, s2, e2);
            arrayC = getStationsBetween(s2, s3, e3);
            arrayD = getStationsBetween(s3, s4, e4);
            arrayE = getStationsBetween(s4, s5, e5);
            arrayF = getStationsBetween(s5, s6, e6);
            // The seventh leg runs from the sixth interchange to endStation on the line read from
            // position 1.
            arrayG = getStationsBetween(s6, endStation, e7);
            Intent intent = new Intent();
            intent.putExtra("city", cityId);
            intent.putExtra("intersectA", s1);
            intent.putExtra("intersectB", s2);
            intent.putExtra("intersectC", s3);
            intent.putExtra("intersectD", s4);
            intent.putExtra("intersectE", s5);
            intent.putExtra("intersectG", s6);
            intent.putExtra("times", 6);
            intent.putStringArrayListExtra("SlineA", arrayA);
            intent.putStringArrayListExtra("SlineB", arrayB);
            intent.putStringArrayListExtra("SlineC", arrayC);
            intent.putStringArrayListExtra("SlineD", arrayD);
            intent.putStringArrayListExtra("SlineE", arrayE);
            intent.putStringArrayListExtra("SlineF", arrayF);
            intent.putStringArrayListExtra("SlineG", arrayG);
            intent.putExtra("ILineA", e1);
            intent.putExtra("ILineB", e2);
            intent.putExtra("ILineC", e3);
            intent.putExtra("ILineD", e4);
            intent.putExtra("ILineE", e5);
            intent.putExtra("ILineF", e6);
            intent.putExtra("ILineG", e7);
            intent.setClass(RouteBaseActivity.this, getResultActivity());
            // Eight entries for seven legs, with endStation sharing the final line e7.
            ArrayList<StationResult> result = new ArrayList<StationResult>();
            StationResult resultA = new StationResult(startStation, e1);
            StationResult resultB = new StationResult(s1, e2);
            StationResult resultC = new StationResult(s2, e3);
            StationResult resultD = new StationResult(s3, e4);
            StationResult resultE = new StationResult(s4, e5);
            StationResult resultF = new StationResult(s5, e6);
            StationResult resultG = new StationResult(s6, e7);
            StationResult resultH = new StationResult(endStation, e7);
            result.add(resultA);
            result.add(resultB);
            result.add(resultC);
            result.add(resultD);
            result.add(resultE);
            result.add(resultF);
            result.add(resultG);
            result.add(resultH);
            intent.putExtra("ResultBean", result);
            startActivity(intent);
        } else {
            Toast.makeText(RouteBaseActivity.this, "很抱歉，未能查询到线路，请反馈我们本次查询请求，以助于我们改善今后的版本。谢谢！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Third step of the chain. It unpacks a three-interchange route and requests a
     * four-interchange alternative; when the main search returns null, it calls queryFourTransfers
     * instead.
     */
    private void queryThreeTransfers() {
        List<String> linesUsedAndInterchangeStation = routeFinder.searchRouteThreeTransfers(startStation, endStation, startStationLines, endStationLines);
        if (linesUsedAndInterchangeStation != null) {
            String s1, s2, s3;
            int e1, e2, e3, e4;
            // Interchanges sit at 8, 5 and 3, and lines at 9, 6, 0 and 1, following the shared
            // backward layout.
            s1 = linesUsedAndInterchangeStation.get(8);
            s2 = linesUsedAndInterchangeStation.get(5);
            s3 = linesUsedAndInterchangeStation.get(3);
            e1 = Integer.parseInt(linesUsedAndInterchangeStation.get(9));
            e2 = Integer.parseInt(linesUsedAndInterchangeStation.get(6));
            e3 = Integer.parseInt(linesUsedAndInterchangeStation.get(0));
            e4 = Integer.parseInt(linesUsedAndInterchangeStation.get(1));
            ArrayList<String> arrayA, arrayB, arrayC, arrayD;
            arrayA = getStationsBetween(startStation, s1, e1);
            arrayB = getStationsBetween(s1, s2, e2);
            arrayC = getStationsBetween(s2, s3, e3);
            arrayD = getStationsBetween(s3, endStation, e4);
            Intent intent = new Intent();
            // The alternative search runs before any extras are set. Its outcome only decides
            // "count" and the doubled-letter extras.
            List<String> alternativeRoute = routeFinder.searchRouteFourTransfersAvoiding(startStation, endStation, startStationLines, endStationLines);
            if (alternativeRoute != null) {
                // The main route's values at 2, 4 and 7 are summed against the alternative's at 2,
                // 4, 7 and 10. For example, 6, 5 and 4 (sum 15) against 3, 3, 4 and 4 (sum 14)
                // includes the alternative, while equal sums do not.
                int c1 = Integer.parseInt(linesUsedAndInterchangeStation.get(2));
                int c2 = Integer.parseInt(linesUsedAndInterchangeStation.get(4));
                int c3 = Integer.parseInt(linesUsedAndInterchangeStation.get(7));
                int c11 = Integer.parseInt(alternativeRoute.get(2));
                int c22 = Integer.parseInt(alternativeRoute.get(4));
                int c33 = Integer.parseInt(alternativeRoute.get(7));
                int c44 = Integer.parseInt(alternativeRoute.get(10));
                if ((c11 + c22 + c33 + c44) < (c1 + c2 + c3)) {
                    intent.putExtra("count", 2);
                    String ss1, ss2, ss3, ss4;
                    int ee1, ee2, ee3, ee4, ee5;
                    ss1 = alternativeRoute.get(11);
                    ss2 = alternativeRoute.get(8);
                    ss3 = alternativeRoute.get(5);
                    ss4 = alternativeRoute.get(3);
                    ee1 = Integer.parseInt(alternativeRoute.get(12));
                    ee2 = Integer.parseInt(alternativeRoute.get(9));
                    ee3 = Integer.parseInt(alternativeRoute.get(6));
                    ee4 = Integer.parseInt(alternativeRoute.get(0));
                    ee5 = Integer.parseInt(alternativeRoute.get(1));
                    ArrayList<String> sarrayA, sarrayB, sarrayC, sarrayD, sarrayE;
                    sarrayA = getStationsBetween(startStation, ss1, ee1);
                    sarrayB = getStationsBetween(ss1, ss2, ee2);
                    sarrayC = getStationsBetween(ss2, ss3, ee3);
                    sarrayD = getStationsBetween(ss3, ss4, ee4);
                    sarrayE = getStationsBetween(ss4, endStation, ee5);
                    intent.putExtra("intersectAA", ss1);
                    intent.putExtra("intersectBB", ss2);
                    intent.putExtra("intersectCC", ss3);
                    intent.putExtra("intersectDD", ss4);
                    intent.putStringArrayListExtra("SlineAA", sarrayA);
                    intent.putStringArrayListExtra("SlineBB", sarrayB);
                    intent.putStringArrayListExtra("SlineCC", sarrayC);
                    intent.putStringArrayListExtra("SlineDD", sarrayD);
                    intent.putStringArrayListExtra("SlineEE", sarrayE);
                    intent.putExtra("ILineAA", ee1);
                    intent.putExtra("ILineBB", ee2);
                    intent.putExtra("ILineCC", ee3);
                    intent.putExtra("ILineDD", ee4);
                    intent.putExtra("ILineEE", ee5);
                } else {
                    intent.putExtra("count", 1);
                }
            } else {
                intent.putExtra("count", 1);
            }
            // Main-route extras follow regardless of the comparison, with four legs under the keys
            // A to D.
            intent.putExtra("city", cityId);
            intent.putExtra("intersectA", s1);
            intent.putExtra("intersectB", s2);
            intent.putExtra("intersectC", s3);
            intent.putExtra("times", 3);
            intent.putStringArrayListExtra("SlineA", arrayA);
            intent.putStringArrayListExtra("SlineB", arrayB);
            intent.putStringArrayListExtra("SlineC", arrayC);
            intent.putStringArrayListExtra("SlineD", arrayD);
            intent.putExtra("ILineA", e1);
            intent.putExtra("ILineB", e2);
            intent.putExtra("ILineC", e3);
            intent.putExtra("ILineD", e4);
            intent.setClass(RouteBaseActivity.this, getResultActivity());
            ArrayList<StationResult> result = new ArrayList<StationResult>();
            StationResult resultA = new StationResult(startStation, e1);
            StationResult resultB = new StationResult(s1, e2);
            StationResult resultC = new StationResult(s2, e3);
            StationResult resultD = new StationResult(s3, e4);
            StationResult resultE = new StationResult(endStation, e4);
            result.add(resultA);
            result.add(resultB);
            result.add(resultC);
            result.add(resultD);
            result.add(resultE);
            intent.putExtra("ResultBean", result);
            startActivity(intent);
        } else {
            // Without a three-interchange route the chain moves on to four interchanges.
            queryFourTransfers();
        }
    }

    /**
     * Second step of the chain. It unpacks a two-interchange route and requests a
     * three-interchange alternative, or calls queryThreeTransfers when the main search returns
     * null.
     */
    private void queryTwoTransfers() {
        List<String> linesUsedAndInterchangeStation = routeFinder.searchRouteTwoTransfers(startStation, endStation, startStationLines, endStationLines);
        if (linesUsedAndInterchangeStation != null) {
            String s1, s2;
            int e1, e2, e3;
            // Interchanges sit at 5 and 3, and lines at 6, 0 and 1. Leg one rides the line at 6 to
            // the station at 5, leg two rides the line at 0 to the station at 3, and leg three
            // rides the line at 1 to endStation.
            s1 = linesUsedAndInterchangeStation.get(5);
            s2 = linesUsedAndInterchangeStation.get(3);
            e1 = Integer.parseInt(linesUsedAndInterchangeStation.get(6));
            e2 = Integer.parseInt(linesUsedAndInterchangeStation.get(0));
            e3 = Integer.parseInt(linesUsedAndInterchangeStation.get(1));
            ArrayList<String> arrayA, arrayB, arrayC;
            arrayA = getStationsBetween(startStation, s1, e1);
            arrayB = getStationsBetween(s1, s2, e2);
            arrayC = getStationsBetween(s2, endStation, e3);
            Intent intent = new Intent();
            List<String> alternativeRoute = routeFinder.searchRouteThreeTransfersAvoiding(startStation, endStation, startStationLines, endStationLines);
            if (alternativeRoute != null) {
                // Compares the main route's two values (positions 2 and 4) with the alternative's
                // three (positions 2, 4 and 7). A tie keeps count at 1, because the test is
                // strictly less than.
                int c1 = Integer.parseInt(linesUsedAndInterchangeStation.get(2));
                int c2 = Integer.parseInt(linesUsedAndInterchangeStation.get(4));
                int c3 = Integer.parseInt(alternativeRoute.get(2));
                int c4 = Integer.parseInt(alternativeRoute.get(4));
                int c5 = Integer.parseInt(alternativeRoute.get(7));
                if ((c3 + c4 + c5) < (c1 + c2)) {
                    intent.putExtra("count", 2);
                    String ss1, ss2, ss3;
                    int ee1, ee2, ee3, ee4;
                    ss1 = alternativeRoute.get(8);
                    ss2 = alternativeRoute.get(5);
                    ss3 = alternativeRoute.get(3);
                    ee1 = Integer.parseInt(alternativeRoute.get(9));
                    ee2 = Integer.parseInt(alternativeRoute.get(6));
                    ee3 = Integer.parseInt(alternativeRoute.get(0));
                    ee4 = Integer.parseInt(alternativeRoute.get(1));
                    ArrayList<String> sarrayA, sarrayB, sarrayC, sarrayD;
                    sarrayA = getStationsBetween(startStation, ss1, ee1);
                    sarrayB = getStationsBetween(ss1, ss2, ee2);
                    sarrayC = getStationsBetween(ss2, ss3, ee3);
                    sarrayD = getStationsBetween(ss3, endStation, ee4);
                    intent.putExtra("intersectAA", ss1);
                    intent.putExtra("intersectBB", ss2);
                    intent.putExtra("intersectCC", ss3);
                    intent.putStringArrayListExtra("SlineAA", sarrayA);
                    intent.putStringArrayListExtra("SlineBB", sarrayB);
                    intent.putStringArrayListExtra("SlineCC", sarrayC);
                    intent.putStringArrayListExtra("SlineDD", sarrayD);
                    intent.putExtra("ILineAA", ee1);
                    intent.putExtra("ILineBB", ee2);
                    intent.putExtra("ILineCC", ee3);
                    intent.putExtra("ILineDD", ee4);
                } else {
                    intent.putExtra("count", 1);
                }
            } else {
                intent.putExtra("count", 1);
            }
            // The main route is always packed under the single-letter keys, with "times" 2.
            intent.putExtra("city", cityId);
            intent.putExtra("intersectA", s1);
            intent.putExtra("intersectB", s2);
            intent.putExtra("times", 2);
            intent.putStringArrayListExtra("SlineA", arrayA);
            intent.putStringArrayListExtra("SlineB", arrayB);
            intent.putStringArrayListExtra("SlineC", arrayC);
            intent.putExtra("ILineA", e1);
            intent.putExtra("ILineB", e2);
            intent.putExtra("ILineC", e3);
            intent.setClass(RouteBaseActivity.this, getResultActivity());
            ArrayList<StationResult> result = new ArrayList<StationResult>();
            StationResult resultA = new StationResult(startStation, e1);
            StationResult resultB = new StationResult(s1, e2);
            StationResult resultC = new StationResult(s2, e3);
            StationResult resultD = new StationResult(endStation, e3);
            result.add(resultA);
            result.add(resultB);
            result.add(resultC);
            result.add(resultD);
            intent.putExtra("ResultBean", result);
            startActivity(intent);
        } else {
            // No two-interchange route was found, so the three-interchange step runs next.
            queryThreeTransfers();
        }
    }

    /**
     * Entry point of the route chain, reached only from search once both names are non-empty. It
     * fills the two line lists that every later step passes back to routeFinder.
     */
    private void queryRoutes() {
        // Each list holds the line indices for one station. An empty list means the name was not
        // found on any line.
        startStationLines = routeFinder.findLinesOf(startStation);
        endStationLines = routeFinder.findLinesOf(endStation);

        // Both checks run, so both unknown stations are reported. The search continues only when
        // both lists are non-empty.
        if (startStationLines.size() == 0) {
            Toast.makeText(this, "你输入的起始站不存在", Toast.LENGTH_SHORT).show();
        }
        if (endStationLines.size() == 0) {
            Toast.makeText(this, "你输入的终点站不存在", Toast.LENGTH_SHORT).show();
        }

        if (startStationLines.size() != 0 && endStationLines.size() != 0) {
            // Gives a line index both stations share, or -1 when there is none. The index is used
            // directly as a row of lineStations inside getStationsBetween.
            int commonLineIndex = routeFinder.nearestCommonLine(startStation, endStation, startStationLines, endStationLines);

            if (commonLineIndex != -1) {
                //查询到直连的路线的查询结果
                ArrayList<String> arrayA = getStationsBetween(startStation, endStation, commonLineIndex);
                Intent intent = new Intent();
                intent.putExtra("city", cityId);
                // times 0 marks a direct route: one leg under the A keys and two StationResult
                // entries on the same line. No "count" extra is set.
                intent.putExtra("times", 0);
                intent.putStringArrayListExtra("SlineA", arrayA);
                intent.putExtra("ILineA", commonLineIndex);
                intent.setClass(RouteBaseActivity.this, getResultActivity());
                ArrayList<StationResult> result = new ArrayList<StationResult>();
                StationResult resultA = new StationResult(startStation, commonLineIndex);
                StationResult resultB = new StationResult(endStation, commonLineIndex);
                result.add(resultA);
                result.add(resultB);
                intent.putExtra("ResultBean", result);
                startActivity(intent);
            } else {
                //若查询不到直连的路线则开始换乘查询
                queryOneTransfer();
            }
        }
    }

    /**
     * Returns the stations from start to end, both included, along one line in travel order.
     * Example: for the row [A, B, C, D, E], start D (index 3) and end B (index 1) take subList(1,
     * 4) = [B, C, D], reversed to [D, C, B]. Start B and end D give [B, C, D], and equal stations
     * give a one-item list.
     */
    private ArrayList<String> getStationsBetween(String start, String end, int lineLabel) {
        ArrayList<String> arrayList = new ArrayList<String>();
        // Re-read on every call, so lineStations always reflects routeFinder's current lines.
        lineStations = routeFinder.getLines();

        // The row is copied into a List so that indexOf can locate the stations. indexOf returns
        // the first matching position in the row.
        List<String> list = new ArrayList<String>();
        String[] lines = lineStations[lineLabel];
        for (int i = 0; i < lines.length; i++) {
            list.add(lines[i]);
        }
        int startNum, endNum, number;
        startNum = list.indexOf(start);
        endNum = list.indexOf(end); //  index从0往后数
        if (startNum > endNum) {
            number = startNum;
            // subList is only a view of list. The loop below therefore copies its items in reverse
            // into arrayList, which is the list the caller gets.
            List<String> arrayList1 = list.subList(endNum, number + 1);
            // 从end到number + 1
            for (int i = arrayList1.size() - 1; i >= 0; i--) {
                //将arrayList1倒序加到arrayList里面
                arrayList.add(arrayList1.get(i));
            }
        } else {
            number = endNum;
            // The forward loop includes both ends, because it runs up to and including endNum.
            for (int i = startNum; i <= number; i++) {
                arrayList.add(list.get(i));
            }
        }
        return arrayList;
    }

    /**
     * Looks up every view and attaches its click handler. It must run after setContentView and
     * before setupMenuButton and loadBannerAd.
     */
    private void bindViews() {
        //和Activity绑定，加载各个View组件
        menuIcon = findViewById(ResourceIds.iv_menu_main);
        startInput = findViewById(ResourceIds.et_start_findfragment);
        endInput = findViewById(ResourceIds.et_end_findfragment);
        bannerContainer = findViewById(ResourceIds.banner_ad_container);
        seeMapButton = findViewById(ResourceIds.bt_seemap_findfragmentB);
        findButton = findViewById(ResourceIds.bt_find_findfragment);
        swapButton = findViewById(ResourceIds.iv_zhuanhuan_findfragment);
        stationButton = findViewById(ResourceIds.bt_seestation_findfragmentB);

        // The start field opens the station list with code 100, so onActivityResult knows to fill
        // the start field.
        startInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置起始站跳转的按钮
                Intent intent = new Intent();
                intent.setClass(RouteBaseActivity.this, getStationSelectActivity());
                startActivityForResult(intent, 100);
            }
        });
        // Same station list as the start field, but code 101 sends the reply to endInput.
        endInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(RouteBaseActivity.this, getStationSelectActivity());
                startActivityForResult(intent, 101);
            }
        });
        // The map can return either a start or an end station under code 102.
        seeMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(RouteBaseActivity.this, getMapActivity());
                startActivityForResult(intent, 102);
            }
        });
        // The find button runs search, which validates both fields before any route query starts.
        findButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // Opens the line picker, which passes the shared cityId along.
        stationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLinePicker();
            }
        });
        // Both texts are read before either is written, so neither is lost. Start "A" and end "B"
        // become start "B" and end "A".
        swapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startStr = startInput.getText().toString();
                String endStr = endInput.getText().toString();

                if (startStr != null) {
                    endInput.setText(startStr);
                }
                if (endStr != null) {
                    startInput.setText(endStr);
                }
            }
        });
        // Clearing focus leaves neither field focused when the screen first shows.
        startInput.clearFocus();
        endInput.clearFocus();
    }

    /**
     * Must run before any search, because every query method reads routeFinder.
     */
    private void initRouteFinder() {
        // Each screen instance builds its own RouteFinder, and createProvider supplies the station
        // data it searches.
        routeFinder = new RouteFinder();
        routeFinder.setStationData(createProvider());
    }

    /**
     * Opens the menu activity with a plain startActivity, because no result is expected back.
     */
    private void setupMenuButton() {
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent jump = new Intent();
                jump.setClass(RouteBaseActivity.this, getMenuActivity());
                startActivity(jump);
            }
        });
    }

    /**
     * Creates the banner with the subclass's placement, adds it to bannerContainer and requests an
     * ad. The listener only reacts when an ad arrives or fails.
     */
    private void loadBannerAd() {
        bannerView = new UnifiedBannerView(this, getBannerPosId(), new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                // The download confirm listener is attached only if AdConfig.isEnabled is true at
                // the moment an ad arrives.
                if (AdConfig.isEnabled) {
                    bannerView.setDownloadConfirmListener(AdConfig.downloadConfirmListener);
                }
                Log.i("AD_DEMO", "ONBannerReceive");
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }

            @Override
            public void onNoAD(AdError adError) {
                // A failed load only logs the error message. The banner view stays in its
                // container.
                Log.i("AD_DEMO", "adError" + adError.getErrorMsg());
            }
        });
        // The banner is placed in its container before loadAD is called, and onDestroy later
        // removes it from there.
        bannerContainer.addView(bannerView);
        bannerView.loadAD();
    }
}
