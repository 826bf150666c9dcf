/*
 * Shows a subway route result passed in through the launching Intent as a row of up to eight
 * station cards, an expandable list with one group per line segment, and a summary line with
 * transfer count, station count and estimated time. onCreate binds the card views, reads the
 * "times", "city" and "count" extras and runs the segment loaders. The loaders fill the shared
 * arrays lineSummaries and stationLists and the flat stations list, which ResultAdapter and
 * showSummary read afterwards. Single-letter extras (A to G) hold the primary route and
 * double-letter extras (AA to EE) an alternative one, and two radio buttons switch between them.
 * Subclasses supply the line-name mapping and the Activity opened from the reminder dialog, which
 * receives the stations list.
 */
package app.result;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.ResultAdapter;
import app.resources.AppDrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.RouteDrawableIds;
import app.subway.model.StationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses implement only getTargetActivity and getLineName; layout, extras parsing and every
 * listener live here.
 */
@SuppressWarnings("all")
public abstract class BaseResultActivity extends Activity {

    /**
     * Rebuilt on each buildAdapter call and stays null when no adapter could be built, which
     * onCreate checks before expanding groups.
     */
    protected ResultAdapter resultAdapter;
    protected ExpandableListView expandableListView;
    /**
     * Filled from a string-array resource in onCreate.
     */
    protected String[] lineNames;
    protected TextView notifyText;
    protected RadioButton transferRadio, lineRadio;
    protected ImageView backButton;
    protected Intent intent;
    protected SharedPreferences prefs;
    /**
     * Reminder toggle, first read from the "isNotify" preference and then flipped by notifyText.
     * While true, a back press opens the reminder dialog instead of leaving.
     */
    protected boolean notifyOn = false;
    /**
     * Set when the reminder dialog opens, so that the next back press finishes normally instead of
     * reopening it.
     */
    protected boolean dialogShown = false;
    /**
     * Every station of the loaded route in travel order, with each segment's last station suffixed
     * "Z". A shared transfer station appears once, because loaders after the first skip their
     * first element. It is appended to, so callers clear it before reloading.
     */
    protected ArrayList<String> stations;
    protected TextView summaryText;
    /**
     * times is the transfer count of the primary route from the "times" extra, with -1 meaning no
     * result. nextTimes is one more, for the alternative route; its initial -2 only lasts until
     * initViews runs.
     */
    protected int times = -1, nextTimes = -2;
    /**
     * Both come from extras with default -1. The segment loaders read city, and count == 2 makes
     * the line radio button load the alternative route.
     */
    protected int city, count;
    /**
     * These four lists hold the eight card parts and share one index per card, so showResults
     * addresses station i through the same position in each.
     */
    protected ArrayList<TextView> stationNameViews = new ArrayList<>();
    protected ArrayList<TextView> stationSignViews = new ArrayList<>();
    protected ArrayList<ImageView> stationAnimViews = new ArrayList<>();
    protected ArrayList<View> smallCards = new ArrayList<>();
    protected ArrayList<TextView> lineViews = new ArrayList<>();
    /**
     * One group header per segment, in the form "first→last\nline(n站)", indexed by segment
     * position and handed to ResultAdapter.
     */
    protected String[] lineSummaries;
    /**
     * One row of station labels per segment, each tagged 起始站, 中转站 or 终点站 by its role, at the same
     * index as lineSummaries.
     */
    protected String[][] stationLists;
    /**
     * Content root inflated in onCreate. The dialog layout is later inflated against it so its
     * layout parameters resolve.
     */
    protected ViewGroup rootView;

    /**
     * Activity started by the dialog's continue button; it receives the stations list under the
     * "stations" extra.
     */
    protected abstract Class<?> getTargetActivity();

    /**
     * Turns a line code from the segment extras or a StationResult into display text for the
     * cards, transfer labels and segment headers.
     */
    protected abstract String getLineName(int lineCode);

    /**
     * With reminders on, the first back press opens the dialog and stays on screen; a press while
     * dialogShown is true leaves through the normal path.
     */
    @Override
    public void onBackPressed() {
        if (notifyOn && !dialogShown) {
            showNotifyDialog();
        } else {
            super.onBackPressed();
            // Reset after leaving, so that the dialog would appear again on a later back press
            // from this instance.
            dialogShown = false;
        }
    }

    /**
     * Order matters: views are bound first, then initViews reads the extras and fills stations,
     * and only then can showSummary compute from stations and times. Called earlier, it would
     * return on the empty list and leave the summary untouched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root's own layout parameters are ignored; the root
        // is kept in a field for the dialog inflation.
        rootView = (ViewGroup) LayoutInflater.from(this).inflate(LayoutIds.activity_show_result_line, null);
        setContentView(rootView);
        //初始化集合
        stations = new ArrayList<>();
        //记载界面控件
        backButton = findViewById(ResourceIds.iv_back_result);
        transferRadio = findViewById(ResourceIds.rb_huancheng_result);
        notifyText = findViewById(ResourceIds.tv_notify_resultline);
        lineRadio = findViewById(ResourceIds.rb_xianlu_result);
        summaryText = findViewById(ResourceIds.tv_allresult_resultline);
        //提醒状态
        prefs = getSharedPreferences("isNotify", MODE_PRIVATE);
        //取出线路名字
        lineNames = getResources().getStringArray(RouteDrawableIds.xianlu);
        //根据保存的提醒状态初始化提醒状态
        notifyOn = prefs.getBoolean("isNotify", false);
        //记载界面资源内的控件
        TextView tvCard1 = findViewById(ResourceIds.station_name_card_1);
        TextView tvCard2 = findViewById(ResourceIds.station_name_card_2);
        TextView tvCard3 = findViewById(ResourceIds.station_name_card_3);
        TextView tvCard4 = findViewById(ResourceIds.station_name_card_4);
        TextView tvCard5 = findViewById(ResourceIds.station_name_card_5);
        TextView tvCard6 = findViewById(ResourceIds.station_name_card_6);
        TextView tvCard7 = findViewById(ResourceIds.station_name_card_7);
        TextView tvCard8 = findViewById(ResourceIds.station_name_card_8);
        //添加到list
        stationNameViews.add(tvCard1);
        stationNameViews.add(tvCard2);
        stationNameViews.add(tvCard3);
        stationNameViews.add(tvCard4);
        stationNameViews.add(tvCard5);
        stationNameViews.add(tvCard6);
        stationNameViews.add(tvCard7);
        stationNameViews.add(tvCard8);
        //标志卡片

        TextView tvSign1 = findViewById(ResourceIds.station_sign_card_1);
        TextView tvSign2 = findViewById(ResourceIds.station_sign_card_2);
        TextView tvSign3 = findViewById(ResourceIds.station_sign_card_3);
        TextView tvSign4 = findViewById(ResourceIds.station_sign_card_4);
        TextView tvSign5 = findViewById(ResourceIds.station_sign_card_5);
        TextView tvSign6 = findViewById(ResourceIds.station_sign_card_6);
        TextView tvSign7 = findViewById(ResourceIds.station_sign_card_7);
        TextView tvSign8 = findViewById(ResourceIds.station_sign_card_8);
        //添加到list
        stationSignViews.add(tvSign1);
        stationSignViews.add(tvSign2);
        stationSignViews.add(tvSign3);
        stationSignViews.add(tvSign4);
        stationSignViews.add(tvSign5);
        stationSignViews.add(tvSign6);
        stationSignViews.add(tvSign7);
        stationSignViews.add(tvSign8);
        //动画
        ImageView ivDong1 = findViewById(ResourceIds.card_dong_0);
        ImageView ivDong2 = findViewById(ResourceIds.card_dong_1);
        ImageView ivDong3 = findViewById(ResourceIds.card_dong_2);
        ImageView ivDong4 = findViewById(ResourceIds.card_dong_3);
        ImageView ivDong5 = findViewById(ResourceIds.card_dong_4);
        ImageView ivDong6 = findViewById(ResourceIds.card_dong_5);
        ImageView ivDong7 = findViewById(ResourceIds.card_dong_6);
        ImageView ivDong8 = findViewById(ResourceIds.card_dong_7);
        // Each card-part list is filled in card order (the animation ids count from 0, the others
        // from 1), because showResults uses one index i for all four lists.
        stationAnimViews.add(ivDong1);
        stationAnimViews.add(ivDong2);
        stationAnimViews.add(ivDong3);
        stationAnimViews.add(ivDong4);
        stationAnimViews.add(ivDong5);
        stationAnimViews.add(ivDong6);
        stationAnimViews.add(ivDong7);
        stationAnimViews.add(ivDong8);
        View smallCard1 = findViewById(ResourceIds.small_card_1);
        View smallCard2 = findViewById(ResourceIds.small_card_2);
        View smallCard3 = findViewById(ResourceIds.small_card_3);
        View smallCard4 = findViewById(ResourceIds.small_card_4);
        View smallCard5 = findViewById(ResourceIds.small_card_5);
        View smallCard6 = findViewById(ResourceIds.small_card_6);
        View smallCard7 = findViewById(ResourceIds.small_card_7);
        View smallCard8 = findViewById(ResourceIds.small_card_8);
        smallCards.add(smallCard1);
        smallCards.add(smallCard2);
        smallCards.add(smallCard3);
        smallCards.add(smallCard4);
        smallCards.add(smallCard5);
        smallCards.add(smallCard6);
        smallCards.add(smallCard7);
        smallCards.add(smallCard8);

        TextView tvLine1 = findViewById(ResourceIds.tv_result_line_1);
        TextView tvLine2 = findViewById(ResourceIds.tv_result_line_2);
        TextView tvLine3 = findViewById(ResourceIds.tv_result_line_3);
        TextView tvLine4 = findViewById(ResourceIds.tv_result_line_4);
        TextView tvLine5 = findViewById(ResourceIds.tv_result_line_5);
        TextView tvLine6 = findViewById(ResourceIds.tv_result_line_6);
        TextView tvLine7 = findViewById(ResourceIds.tv_result_line_7);
        TextView tvLine8 = findViewById(ResourceIds.tv_result_line_8);
        lineViews.add(tvLine1);
        lineViews.add(tvLine2);
        lineViews.add(tvLine3);
        lineViews.add(tvLine4);
        lineViews.add(tvLine5);
        lineViews.add(tvLine6);
        lineViews.add(tvLine7);
        lineViews.add(tvLine8);
        //触发事件
        bindListeners();
        //初始化控件
        initViews();
        //显示上方文字
        showSummary(times);
        // Sets a static flag on RouteBaseActivity each time this screen is created.
        RouteBaseActivity.needsRefresh = true;
        // Expands every segment group so all stations are visible at first. Without a result
        // buildAdapterByTimes sets no adapter and there is nothing to expand.
        for (int i = 0; resultAdapter != null && i < expandableListView.getExpandableListAdapter().getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 展示线路列表
     */
    private void initViews() {
        //发现控件
        expandableListView = findViewById(ResourceIds.lv_showresultline_showresultline);
        //获得intent
        intent = getIntent();
        //初始化根据时间查询需要的值
        times = intent.getIntExtra("times", -1);
        // For example, times = 2 gives nextTimes = 3, so the alternative route loads four segments
        // AA to DD. With no result, times = -1 gives nextTimes = 0, which buildAdapterByTransfers
        // answers with a toast.
        nextTimes = times + 1;
        //初始化根据城市查询需要的值
        city = intent.getIntExtra("city", -1);
        //初始化根据次数查询需要的值
        count = intent.getIntExtra("count", -1);
        //初始化适配器
        buildAdapterByTimes(intent);
        //初始化卡片
        showResults();
    }

    /**
     * 根据提供的intent,把结果展示到adapter上
     * ILineA     SlineA
     * ILineB     SlineB ……
     * <p>
     * 根据提供的times,即提供的数据个数,展示到listview上
     */
    private void buildAdapterByTimes(Intent intent) {
        // times + 1 segments are loaded, and both arrays are sized to match so each loader writes
        // only its own index. Loaders must run in letter order, because each loader after the
        // first drops its first station on the assumption that the previous loader already
        // appended it to stations.
        switch (times) {
            case -1:
                // No transfer count arrived, so a "not found" toast is shown and the method
                // returns before setAdapter, leaving resultAdapter as it was.
                Toast.makeText(this, "未查询到，请重新查询", Toast.LENGTH_SHORT).show();
                return;
            case 0: {
                lineSummaries = new String[1];
                stationLists = new String[1][];
                loadSegmentA(intent, times);
                // The adapter is built only after every loader has filled its slot in
                // lineSummaries and stationLists.
                resultAdapter = new ResultAdapter(this, stationLists, lineSummaries);
                break;
            }
            case 1: {
                lineSummaries = new String[2];
                stationLists = new String[2][];
                loadSegmentA(intent, times);
                loadSegmentB(intent, times);
                resultAdapter = new ResultAdapter(this, stationLists, lineSummaries);
                break;
            }
            case 2: {
                lineSummaries = new String[3];
                stationLists = new String[3][];
                loadSegmentA(intent, times);
                loadSegmentB(intent, times);
                loadSegmentC(intent, times);
                resultAdapter = new ResultAdapter(this, stationLists, lineSummaries);
                break;
            }
            case 3: {
                lineSummaries = new String[4];
                stationLists = new String[4][];
                loadSegmentA(intent, times);
                loadSegmentB(intent, times);
                loadSegmentC(intent, times);
                loadSegmentD(intent, times);
                resultAdapter = new ResultAdapter(this, stationLists, lineSummaries);
                break;
            }
            case 4: {
                lineSummaries = new String[5];
                stationLists = new String[5][];
                loadSegmentA(intent, times);
                loadSegmentB(intent, times);
                loadSegmentC(intent, times);
                loadSegmentD(intent, times);
                loadSegmentE(intent, times);
                resultAdapter = new ResultAdapter(this, stationLists, lineSummaries);
                break;
            }
            case 5: {
                lineSummaries = new String[6];
                stationLists = new String[6][];
                loadSegmentA(intent, times);
                loadSegmentB(intent, times);
                loadSegmentC(intent, times);
                loadSegmentD(intent, times);
                loadSegmentE(intent, times);
                loadSegmentF(intent, times);
                resultAdapter = new ResultAdapter(this, stationLists, lineSummaries);
                break;
            }
            case 6: {
                lineSummaries = new String[7];
                stationLists = new String[7][];
                loadSegmentA(intent, times);
                loadSegmentB(intent, times);
                loadSegmentC(intent, times);
                loadSegmentD(intent, times);
                loadSegmentE(intent, times);
                loadSegmentF(intent, times);
                loadSegmentG(intent, times);
                resultAdapter = new ResultAdapter(this, stationLists, lineSummaries);
                break;
            }
            // Transfer counts above six have no loader beyond G, so nothing is built and the list
            // keeps its previous adapter.
            default:
                return;
        }

        // Only reached from a handled case, so resultAdapter here is always the one just built.
        expandableListView.setAdapter(resultAdapter);
    }

    /**
     * 根据提供的intent,把换乘后结果展示到adapter上
     * ILineAA     SlineAA
     * ILineBB     SlineBB ……
     */
    private void buildAdapterByTransfers(Intent intent) {
        // nextTimes is the transfer count of the alternative route, one more than times, so it
        // loads nextTimes + 1 doubled-letter segments. For example, nextTimes = 3 loads AA, BB, CC
        // and DD. Each loader compares it with its own index to decide where the final station is.
        switch (nextTimes) {
            // -2 is the field's initial value and 0 follows from times = -1, so both mean there is
            // no route to show.
            case -2:
            case 0:
                Toast.makeText(this, "未查询到，请重新查询", Toast.LENGTH_SHORT).show();
                return;
            // Each case loads nextTimes + 1 segments. For nextTimes = 2 that is AA, BB and CC, and
            // CC ends with 终点站 because its index equals nextTimes.
            case 2: {
                lineSummaries = new String[3];
                stationLists = new String[3][];
                loadSegmentAA(intent, nextTimes);
                loadSegmentBB(intent, nextTimes);
                loadSegmentCC(intent, nextTimes);
                resultAdapter = new ResultAdapter(this, stationLists, lineSummaries);
                break;
            }
            case 3: {
                lineSummaries = new String[4];
                stationLists = new String[4][];
                loadSegmentAA(intent, nextTimes);
                loadSegmentBB(intent, nextTimes);
                loadSegmentCC(intent, nextTimes);
                loadSegmentDD(intent, nextTimes);
                resultAdapter = new ResultAdapter(this, stationLists, lineSummaries);
                break;
            }
            case 4: {
                lineSummaries = new String[5];
                stationLists = new String[5][];
                loadSegmentAA(intent, nextTimes);
                loadSegmentBB(intent, nextTimes);
                loadSegmentCC(intent, nextTimes);
                loadSegmentDD(intent, nextTimes);
                loadSegmentEE(intent, nextTimes);
                resultAdapter = new ResultAdapter(this, stationLists, lineSummaries);
                break;
            }
            // nextTimes of 1 or above 4 returns without a toast, so neither the adapter nor
            // stations change.
            default:
                return;
        }
        expandableListView.setAdapter(resultAdapter);
    }

    /**
     * 展示站点卡片
     */
    private void showResults() {
        // One StationResult per card, in route order. Card i shows element i, so the list must
        // hold at most eight entries, the number of cards bound in onCreate.
        ArrayList<StationResult> stationResults = (ArrayList<StationResult>) intent.getSerializableExtra("ResultBean");
        // Without the extra, the cards keep whatever visibility the layout gives them.
        if (stationResults == null) {
            return;
        }
        for (int i = 0; i < stationResults.size(); i++) {
            StationResult result = stationResults.get(i);
            // Only cards that receive a station are made visible.
            smallCards.get(i).setVisibility(View.VISIBLE);
            //填充站点名
            stationNameViews.get(i).setText(result.stationName);
            //换乘动画,起始站不显示
            ImageView dong = stationAnimViews.get(i);
            //线路名称
            TextView tvLine = lineViews.get(i);
            //起始站点信息
            if (i == 0) {
                // The start card has no line change to animate, so its animation view is hidden
                // and it shows only its own line.
                stationSignViews.get(i).setText("起始站");
                dong.setVisibility(View.INVISIBLE);
                tvLine.setText(getLineName(result.line));
            } else if (i == stationResults.size() - 1) {
                //终点站信息
                stationSignViews.get(i).setText("终点站");
                // The destination card starts its frame animation; the view's drawable must be an
                // AnimationDrawable for the cast below.
                tvLine.setText(getLineName(result.line));
                dong.setVisibility(View.VISIBLE);
                AnimationDrawable animation = (AnimationDrawable) dong.getDrawable();
                animation.start();
            } else {
                //中转站信息
                stationSignViews.get(i).setText("中转站");
                // A transfer card shows the previous station's line and its own line joined by an
                // icon, e.g. line names X and Y become "X", icon, "Y".
                StationResult prevResult = stationResults.get(i - 1);
                int prevLine = prevResult.line;
                int currentLine = result.line;
                String prevLineName = getLineName(prevLine);
                String currentLineName = getLineName(currentLine);
                tvLine.setText(buildTransferLabel(prevLineName, currentLineName));
                dong.setVisibility(View.VISIBLE);
                AnimationDrawable animation = (AnimationDrawable) dong.getDrawable();
                animation.start();
            }
        }
        //站点为奇数个时最后一个小卡片设置不显示
        if ((stationResults.size() % 2) != 0) {
            smallCards.get(stationResults.size()).setVisibility(View.INVISIBLE);
            stationAnimViews.get(stationResults.size()).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 展示带图标的换乘文字
     *
     * @param from 来源线路名
     * @param to   目标线路名
     */
    private SpannableString buildTransferLabel(String from, String to) {
        // "A" is a placeholder character that the ImageSpan draws over. The span is placed at the
        // first "A" in the joined text, so the icon falls between the two names only when from
        // contains no "A".
        String originalText = from + "A" + to;
        SpannableString spannableString = new SpannableString(originalText);
        //图片展示
        Drawable drawable = getResources().getDrawable(AppDrawableIds.ic_zhuang);
        // ImageSpan draws at the drawable's bounds, so they are set to its intrinsic size; unset
        // bounds would draw nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        // The span covers exactly one character, the placeholder, and uses flags 0.
        spannableString.setSpan(imageSpan, originalText.indexOf("A"), originalText.indexOf("A") + 1, 0);

        return spannableString;
    }

    /**
     * 展示提醒对话框并处理布局内控件事件
     */
    private void showNotifyDialog() {
        // Set before the dialog opens so that a back press while it is up, or after it closes,
        // leaves the screen instead of opening another dialog.
        dialogShown = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //获得布局view
        View dialogView = LayoutInflater.from(this).inflate(LayoutIds.alerdialog, rootView, false);
        //装载布局view
        builder.setView(dialogView);
        // The dialog has no buttons of its own; the only action is the continue button in the
        // inflated layout.
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Looked up on the dialog's own view, since the button is not part of this Activity's
        // content.
        Button continueButton = dialogView.findViewById(ResourceIds.bt_continue_alerdialoog);


        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before starting the next Activity; this screen stays in the back
                // stack.
                dialog.dismiss();
                Intent intentNotify = new Intent();
                // Passes stations as loaded, so the receiver sees the "Z" suffix on each segment's
                // last station.
                intentNotify.putStringArrayListExtra("stations", stations);
                intentNotify.setClass(BaseResultActivity.this, getTargetActivity());
                startActivity(intentNotify);
            }
        });
    }

    /**
     * 界面控件事件处理
     */
    private void bindListeners() {
        // Turning reminders on opens the dialog at once; turning them off only changes the label.
        // The new value is kept in memory and is not written to prefs here.
        notifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyOn) {
                    notifyOn = false;

                } else {
                    notifyOn = true;
                    showNotifyDialog();
                }
                // Runs after both branches, so the label always matches the new notifyOn.
                updateNotifyText();
            }
        });
        // Routed through onBackPressed so the reminder dialog rule applies to the on-screen back
        // button too.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // stations is cleared first because every loader appends to it; without clearing,
        // showSummary would count the previous route's stations again.
        transferRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stations.clear();
                buildAdapterByTimes(intent);
                showSummary(times);
            }
        });
        // Only when count is 2 does this button show the alternative route with nextTimes;
        // otherwise it reloads the primary route exactly like the other button.
        lineRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stations.clear();
                if (count == 2) {
                    buildAdapterByTransfers(intent);
                    showSummary(nextTimes);
                } else {
                    buildAdapterByTimes(intent);
                    showSummary(times);
                }
            }
        });
    }

    /**
     * 更新提醒状态
     */
    private void updateNotifyText() {
        // The label names the action a tap would take: 取消提醒 while on, 开通提醒 while off.
        if (notifyOn) {
            notifyText.setText("取消提醒");
        } else {
            notifyText.setText("开通提醒");
        }
    }

    /**
     * 展示完全线路信息
     */
    private void showSummary(int currentTimes) {
        // Nothing was loaded (no result, or an alternative that could not be built): the summary
        // keeps its text.
        if (stations.isEmpty()) {
            // An empty list happens when times is -1 or when an alternative route was requested
            // that has no case.
            return;
        }
        // Strips the "Z" marker from the final station name; the trimmed name does not enter the
        // summary text.
        String lastStation = stations.get(stations.size() - 1);
        if (lastStation.endsWith("Z")) {
            lastStation = lastStation.substring(0, stations.get(stations.size() - 1).length() - 1);
        }
        // The transfer count is the caller's value, times or nextTimes, and the stations counted
        // are the stops travelled, one fewer than the list size.
        int transferCount = currentTimes;
        int stationCount = stations.size() - 1;
        //每次换乘5分钟,每站3.3分钟
        int transferCost = 5 * transferCount;
        double stationCost = 3.3 * stationCount;
        // Each transfer costs 5 minutes and each stop 3.3, truncated to whole minutes. With 1
        // transfer and 11 stations: 10 stops give 33.0 + 5 = 38, shown as "38分钟". With 7 stops and
        // 1 transfer: 23.1 + 5 = 28.1, giving 28.
        int totalTimeCost = (int) (stationCost + transferCost);
        //原始信息
        String originText = "换乘 " + transferCount + " 次，经过 " + stationCount + " 站。预计用时 " + formatDuration(totalTimeCost) + " ";
        // Used only to measure where the transfer number sits in originText.
        String transferKey = "换乘 " + transferCount;
        //起始下标以及结束下标
        int transferNumStart = transferKey.length() - String.valueOf(transferCount).length() - 1;
        int transferNumEnd = transferKey.length() + 1;
        // For 2 transfers and 10 stops the prefix "换乘 2 次，经过 " has length 10, and the end is 12 +
        // 1 = 13, so the span covers "10" and one space.
        int stationTextStartIndex = ("换乘 " + transferCount + " 次，经过 ").length();
        int stationTextEndIndex = ("换乘 " + transferCount + " 次，经过 " + stationCount).length() + 1;
        // The time span runs from just after "预计用时 " to the end of originText, including its
        // trailing space.
        int timeStartIndex = ("换乘 " + transferCount + " 次，经过 " + stationCount + " 站" + "。预计用时 ").length();
        int timeEndIndex = originText.length();
        //设置样式
        SpannableString spannableString = new SpannableString(originText);
        // The same red background is applied to all three number spans.
        spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#ff3c2a")), transferNumStart, transferNumEnd, 0);
        spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#ff3c2a")), stationTextStartIndex, stationTextEndIndex, 0);
        spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#ff3c2a")), timeStartIndex, timeEndIndex, 0);
        summaryText.setText(spannableString);
    }

    /**
     * 时间计算
     *
     * @param totalMinutes 分钟数
     */
    private String formatDuration(int totalMinutes) {
        // Anything under an hour, including zero, is shown in minutes alone.
        if (totalMinutes < 60) {
            return String.valueOf(totalMinutes)+"分钟";
        } else {
            // Whole hours drop the minutes part: 120 gives "2小时", and 135 gives "2小时15分钟".
            int minutes = totalMinutes % 60;
            if (minutes == 0) {
                return String.valueOf(totalMinutes / 60)+"小时";
            }
            return String.valueOf(totalMinutes / 60)+"小时" + String.valueOf(minutes)+"分钟";
        }
    }

    /**
     * A段
     */
    private void loadSegmentA(Intent intent, int currentTimes) {
        // The first segment is appended whole, including its start station, because nothing
        // precedes it in stations.
        int lineCode = intent.getIntExtra("ILineA", -1);
        ArrayList<String> stationList = intent.getStringArrayListExtra("SlineA");
        // The "SlineA" list must be present and non-empty, since its last appended element is read
        // straight away.
        stations.addAll(stationList);
        //每段最后一站加上Z标记
        String endStation = stations.get(stations.size() - 1) + "Z";
        // The last entry is replaced rather than edited in place, so stations ends with the
        // segment's final station plus "Z".
        stations.remove(stations.size() - 1);
        stations.add(endStation);
        // The header and labels are filled only when the line code is present; otherwise the group
        // stays null in both arrays.
        if (lineCode != -1 && stationList != null) {
            String lineName = getLineName(lineCode);
            // Both city branches build the same text. For stations [P, Q, R] on line name L, the
            // header is "P→R\nL(2站)", counting stops travelled.
            if (city == 0) {
                lineSummaries[0] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            } else {
                lineSummaries[0] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            }
            // Labels: the first station is always 起始站, and the last is 终点站 only when currentTimes
            // is 0, meaning a one-segment route, otherwise 中转站.
            stationLists[0] = new String[stationList.size()];
            for (int i = 0; i < stationList.size(); i++) {
                if (i == 0) {
                    stationLists[0][i] = stationList.get(i) + "  (起始站)";
                } else if (i == stationList.size() - 1 && currentTimes == 0) {
                    stationLists[0][i] = stationList.get(i) + "  (终点站)";
                } else if (i == stationList.size() - 1 && currentTimes != 0) {
                    stationLists[0][i] = stationList.get(i) + "  (中转站)";
                } else {
                    stationLists[0][i] = stationList.get(i);
                }
            }
        }
    }

    /**
     * AA段
     */
    private void loadSegmentAA(Intent intent, int currentTimes) {
        // Reads the alternative route's first segment and appends it whole, like loadSegmentA.
        int lineCode = intent.getIntExtra("ILineAA", -1);
        ArrayList<String> stationList = intent.getStringArrayListExtra("SlineAA");
        stations.addAll(stationList);
        String endStation = stations.get(stations.size() - 1) + "Z";
        stations.remove(stations.size() - 1);
        stations.add(endStation);
        // buildAdapterByTransfers passes nextTimes of 2 to 4 only, so currentTimes is never 0 here
        // and the last label below is always 中转站.
        if (lineCode != -1 && stationList != null) {
            String lineName = getLineName(lineCode);
            if (city == 0) {
                lineSummaries[0] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            } else {
                lineSummaries[0] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            }
            stationLists[0] = new String[stationList.size()];
            for (int i = 0; i < stationList.size(); i++) {
                if (i == 0) {
                    stationLists[0][i] = stationList.get(i) + "  (起始站)";
                } else if (i == stationList.size() - 1 && currentTimes == 0) {
                    stationLists[0][i] = stationList.get(i) + "  (终点站)";
                } else if (i == stationList.size() - 1 && currentTimes != 0) {
                    stationLists[0][i] = stationList.get(i) + "  (中转站)";
                } else {
                    stationLists[0][i] = stationList.get(i);
                }
            }
        }
    }

    /**
     * B段
     */
    private void loadSegmentB(Intent intent, int currentTimes) {
        // Second primary segment, written to index 1 of both arrays.
        int lineCode = intent.getIntExtra("ILineB", -1);
        ArrayList<String> stationList = intent.getStringArrayListExtra("SlineB");
        // Skips the first station, which repeats the previous segment's last. With A = [P, Q, R]
        // and B = [R, S], stations becomes [P, Q, RZ, SZ]. The list must have at least one element
        // for subList(1, size) to succeed.
        List<String> subList = stationList.subList(1, stationList.size());
        stations.addAll(subList);
        String endStation = stations.get(stations.size() - 1) + "Z";
        stations.remove(stations.size() - 1);
        stations.add(endStation);
        // Only the header depends on the line code; the labels below are filled regardless.
        if (lineCode != -1 && stationList != null) {
            String lineName = getLineName(lineCode);
            if (city == 0) {
                lineSummaries[1] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            } else {
                lineSummaries[1] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            }
        }
        // The first station is labelled 中转站, being the transfer point, and the last is 终点站 when
        // this is the final segment (currentTimes == 1).
        stationLists[1] = new String[stationList.size()];
        for (int i = 0; i < stationList.size(); i++) {
            if (i == 0) {
                stationLists[1][i] = stationList.get(i) + "  (中转站)";
            } else if (i == stationList.size() - 1 && currentTimes == 1) {
                stationLists[1][i] = stationList.get(i) + "  (终点站)";
            } else if (i == stationList.size() - 1 && currentTimes != 1) {
                stationLists[1][i] = stationList.get(i) + "  (中转站)";
            } else {
                stationLists[1][i] = stationList.get(i);
            }
        }
    }

    /**
     * BB段
     */
    private void loadSegmentBB(Intent intent, int currentTimes) {
        // Second alternative segment, written to index 1 with the same first-station skip as
        // loadSegmentB.
        int lineCode = intent.getIntExtra("ILineBB", -1);
        ArrayList<String> stationList = intent.getStringArrayListExtra("SlineBB");
        List<String> subList = stationList.subList(1, stationList.size());
        stations.addAll(subList);
        String endStation = stations.get(stations.size() - 1) + "Z";
        stations.remove(stations.size() - 1);
        stations.add(endStation);
        if (lineCode != -1 && stationList != null) {
            // Logs the city value under a fixed tag each time this segment has a line code.
            Log.i("aaaaaaaaaaa", city + "    b");
            String lineName = getLineName(lineCode);
            if (city == 0) {
                lineSummaries[1] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"(" +(stationList.size() - 1) + "站)";
            } else {
                lineSummaries[1] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"(" +(stationList.size() - 1) + "站)";
            }
        }
        // Called only with nextTimes of 2 to 4, so the final station here is always labelled 中转站.
        stationLists[1] = new String[stationList.size()];
        for (int i = 0; i < stationList.size(); i++) {
            if (i == 0) {
                stationLists[1][i] = stationList.get(i) + "  (中转站)";
            } else if (i == stationList.size() - 1 && currentTimes == 1) {
                stationLists[1][i] = stationList.get(i) + "  (终点站)";
            } else if (i == stationList.size() - 1 && currentTimes != 1) {
                stationLists[1][i] = stationList.get(i) + "  (中转站)";
            } else {
                stationLists[1][i] = stationList.get(i);
            }
        }

    }

    /**
     * C段
     */
    private void loadSegmentC(Intent intent, int currentTimes) {
        // Third primary segment at index 2; it ends the route when currentTimes is 2.
        int lineCode = intent.getIntExtra("ILineC", -1);
        ArrayList<String> stationList = intent.getStringArrayListExtra("SlineC");
        List<String> subList = stationList.subList(1, stationList.size());
        stations.addAll(subList);
        String endStation = stations.get(stations.size() - 1) + "Z";
        stations.remove(stations.size() - 1);
        stations.add(endStation);
        if (lineCode != -1 && stationList != null) {
            String lineName = getLineName(lineCode);
            if (city == 0) {
                lineSummaries[2] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            } else {
                lineSummaries[2] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            }
        }
        // The labels follow the loadSegmentB pattern, with index 2 compared against currentTimes.
        stationLists[2] = new String[stationList.size()];
        for (int i = 0; i < stationList.size(); i++) {
            if (i == 0) {
                stationLists[2][i] = stationList.get(i) + "  (中转站)";
            } else if (i == stationList.size() - 1 && currentTimes == 2) {
                stationLists[2][i] = stationList.get(i) + "  (终点站)";
            } else if (i == stationList.size() - 1 && currentTimes != 2) {
                stationLists[2][i] = stationList.get(i) + "  (中转站)";
            } else {
                stationLists[2][i] = stationList.get(i);
            }
        }
    }

    /**
     * CC段
     */
    private void loadSegmentCC(Intent intent, int currentTimes) {
        // Third alternative segment at index 2; with nextTimes = 2 it is the last one and its
        // final label is 终点站.
        int lineCode = intent.getIntExtra("ILineCC", -1);
        ArrayList<String> stationList = intent.getStringArrayListExtra("SlineCC");
        List<String> subList = stationList.subList(1, stationList.size());
        stations.addAll(subList);
        String endStation = stations.get(stations.size() - 1) + "Z";
        stations.remove(stations.size() - 1);
        stations.add(endStation);
        if (lineCode != -1 && stationList != null) {
            String lineName = getLineName(lineCode);
            if (city == 0) {
                lineSummaries[2] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            } else {
                lineSummaries[2] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            }
        }
        // The labels follow the loadSegmentBB pattern, with index 2 compared against currentTimes.
        stationLists[2] = new String[stationList.size()];
        for (int i = 0; i < stationList.size(); i++) {
            if (i == 0) {
                stationLists[2][i] = stationList.get(i) + "  (中转站)";
            } else if (i == stationList.size() - 1 && currentTimes == 2) {
                stationLists[2][i] = stationList.get(i) + "  (终点站)";
            } else if (i == stationList.size() - 1 && currentTimes != 2) {
                stationLists[2][i] = stationList.get(i) + "  (中转站)";
            } else {
                stationLists[2][i] = stationList.get(i);
            }
        }
    }

    /**
     * D段
     */
    private void loadSegmentD(Intent intent, int currentTimes) {
        // Fourth primary segment at index 3; it ends the route when currentTimes is 3.
        int lineCode = intent.getIntExtra("ILineD", -1);
        ArrayList<String> stationList = intent.getStringArrayListExtra("SlineD");
        List<String> subList = stationList.subList(1, stationList.size());
        stations.addAll(subList);
        String endStation = stations.get(stations.size() - 1) + "Z";
        stations.remove(stations.size() - 1);
        stations.add(endStation);
        if (lineCode != -1 && stationList != null) {
            String lineName = getLineName(lineCode);
            if (city == 0) {
                lineSummaries[3] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            } else {
                lineSummaries[3] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            }
        }
        // The labels follow the same pattern, with index 3 compared against currentTimes.
        stationLists[3] = new String[stationList.size()];
        for (int i = 0; i < stationList.size(); i++) {
            if (i == 0) {
                stationLists[3][i] = stationList.get(i) + "  (中转站)";
            } else if (i == stationList.size() - 1 && currentTimes == 3) {
                stationLists[3][i] = stationList.get(i) + "  (终点站)";
            } else if (i == stationList.size() - 1 && currentTimes != 3) {
                stationLists[3][i] = stationList.get(i) + "  (中转站)";
            } else {
                stationLists[3][i] = stationList.get(i);
            }
        }
    }

    /**
     * DD段
     */
    private void loadSegmentDD(Intent intent, int currentTimes) {
        // Fourth alternative segment at index 3; with nextTimes = 3 it is the last one.
        int lineCode = intent.getIntExtra("ILineDD", -1);
        ArrayList<String> stationList = intent.getStringArrayListExtra("SlineDD");
        List<String> subList = stationList.subList(1, stationList.size());
        stations.addAll(subList);
        String endStation = stations.get(stations.size() - 1) + "Z";
        stations.remove(stations.size() - 1);
        stations.add(endStation);
        if (lineCode != -1 && stationList != null) {
            String lineName = getLineName(lineCode);
            if (city == 0) {
                lineSummaries[3] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            } else {
                lineSummaries[3] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            }
        }
        // The labels follow the same pattern, with index 3 compared against currentTimes.
        stationLists[3] = new String[stationList.size()];
        for (int i = 0; i < stationList.size(); i++) {
            if (i == 0) {
                stationLists[3][i] = stationList.get(i) + "  (中转站)";
            } else if (i == stationList.size() - 1 && currentTimes == 3) {
                stationLists[3][i] = stationList.get(i) + "  (终点站)";
            } else if (i == stationList.size() - 1 && currentTimes != 3) {
                stationLists[3][i] = stationList.get(i) + "  (中转站)";
            } else {
                stationLists[3][i] = stationList.get(i);
            }
        }
    }

    /**
     * E段
     */
    private void loadSegmentE(Intent intent, int currentTimes) {
        // Fifth primary segment at index 4; it ends the route when currentTimes is 4.
        int lineCode = intent.getIntExtra("ILineE", -1);
        ArrayList<String> stationList = intent.getStringArrayListExtra("SlineE");
        List<String> subList = stationList.subList(1, stationList.size());
        stations.addAll(subList);
        String endStation = stations.get(stations.size() - 1) + "Z";
        stations.remove(stations.size() - 1);
        stations.add(endStation);
        if (lineCode != -1 && stationList != null) {
            String lineName = getLineName(lineCode);
            if (city == 0) {
                lineSummaries[4] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            } else {
                lineSummaries[4] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";

            }
        }
        // The labels follow the same pattern, with index 4 compared against currentTimes.
        stationLists[4] = new String[stationList.size()];
        for (int i = 0; i < stationList.size(); i++) {
            if (i == 0) {
                stationLists[4][i] = stationList.get(i) + "  (中转站)";
            } else if (i == stationList.size() - 1 && currentTimes == 4) {
                stationLists[4][i] = stationList.get(i) + "  (终点站)";
            } else if (i == stationList.size() - 1 && currentTimes != 4) {
                stationLists[4][i] = stationList.get(i) + "  (中转站)";
            } else {
                stationLists[4][i] = stationList.get(i);
            }
        }
    }

    /**
     * EE段
     */
    private void loadSegmentEE(Intent intent, int currentTimes) {
        // Fifth alternative segment at index 4; buildAdapterByTransfers calls it only with
        // nextTimes = 4, so its last station is always 终点站.
        int lineCode = intent.getIntExtra("ILineEE", -1);
        ArrayList<String> stationList = intent.getStringArrayListExtra("SlineEE");
        List<String> subList = stationList.subList(1, stationList.size());
        stations.addAll(subList);
        String endStation = stations.get(stations.size() - 1) + "Z";
        stations.remove(stations.size() - 1);
        stations.add(endStation);
        if (lineCode != -1 && stationList != null) {
            String lineName = getLineName(lineCode);
            if (city == 0) {
                lineSummaries[4] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            } else {
                lineSummaries[4] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            }
        }
        // The labels follow the same pattern, with index 4 compared against currentTimes.
        stationLists[4] = new String[stationList.size()];
        for (int i = 0; i < stationList.size(); i++) {
            if (i == 0) {
                stationLists[4][i] = stationList.get(i) + "  (中转站)";
            } else if (i == stationList.size() - 1 && currentTimes == 4) {
                stationLists[4][i] = stationList.get(i) + "  (终点站)";
            } else if (i == stationList.size() - 1 && currentTimes != 4) {
                stationLists[4][i] = stationList.get(i) + "  (中转站)";
            } else {
                stationLists[4][i] = stationList.get(i);
            }
        }
    }

    /**
     * F段
     */
    private void loadSegmentF(Intent intent, int currentTimes) {
        // Sixth primary segment at index 5; it ends the route when currentTimes is 5.
        int lineCode = intent.getIntExtra("ILineF", -1);
        ArrayList<String> stationList = intent.getStringArrayListExtra("SlineF");
        List<String> subList = stationList.subList(1, stationList.size());
        stations.addAll(subList);
        String endStation = stations.get(stations.size() - 1) + "Z";
        stations.remove(stations.size() - 1);
        stations.add(endStation);
        if (lineCode != -1 && stationList != null) {
            String lineName = getLineName(lineCode);
            if (city == 0) {
                lineSummaries[5] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            } else {
                // Unlike the other loaders, for any city other than 0 this header adds "号线" after
                // the line name, e.g. "P→R\nL号线(2站)".
                lineSummaries[5] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"号线"+"("+(stationList.size() - 1) + "站)";
            }
        }
        stationLists[5] = new String[stationList.size()];
        for (int i = 0; i < stationList.size(); i++) {
            if (i == 0) {
                stationLists[5][i] = stationList.get(i) + "  (中转站)";
            } else if (i == stationList.size() - 1 && currentTimes == 5) {
                stationLists[5][i] = stationList.get(i) + "  (终点站)";
            } else if (i == stationList.size() - 1 && currentTimes != 5) {
                stationLists[5][i] = stationList.get(i) + "  (中转站)";
            } else {
                stationLists[5][i] = stationList.get(i);
            }
        }
    }

    /**
     * G段
     */
    private void loadSegmentG(Intent intent, int currentTimes) {
        // Seventh primary segment at index 6. It is called only when times is 6, so its last
        // station is always labelled 终点站.
        int lineCode = intent.getIntExtra("ILineG", -1);
        ArrayList<String> stationList = intent.getStringArrayListExtra("SlineG");
        List<String> subList = stationList.subList(1, stationList.size());
        stations.addAll(subList);
        String endStation = stations.get(stations.size() - 1) + "Z";
        stations.remove(stations.size() - 1);
        stations.add(endStation);
        if (lineCode != -1 && stationList != null) {
            String lineName = getLineName(lineCode);
            if (city == 0) {
                lineSummaries[6] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            } else {
                lineSummaries[6] = stationList.get(0)+"→"+stationList.get(stationList.size() - 1) + "\n" + lineName  +"("+(stationList.size() - 1) + "站)";
            }
        }
        // The labels follow the same pattern, with index 6 compared against currentTimes.
        stationLists[6] = new String[stationList.size()];
        for (int i = 0; i < stationList.size(); i++) {
            if (i == 0) {
                stationLists[6][i] = stationList.get(i) + "  (中转站)";
            } else if (i == stationList.size() - 1 && currentTimes == 6) {
                stationLists[6][i] = stationList.get(i) + "  (终点站)";
            } else if (i == stationList.size() - 1 && currentTimes != 6) {
                stationLists[6][i] = stationList.get(i) + "  (中转站)";
            } else {
                stationLists[6][i] = stationList.get(i);
            }
        }
    }

}
