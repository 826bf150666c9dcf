/*
 * Lets the user pick a station from a metro line list and mark it as the route's start or end,
 * returning that choice to the caller. onCreate binds the views, loads the subclass's stations per
 * line and the line names, then sets adapters and click handlers. Tapping a line fills the station
 * list with that line's stations. Tapping a station opens a dialog whose start and end buttons set
 * a result and finish. The back arrow instead starts getReturnActivityClass and finishes.
 */
package app.result;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.resources.AppDrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.RouteDrawableIds;
import app.util.prefs.DisplayUtils;

public abstract class StationSelectActivity extends Activity {

    protected ArrayAdapter<String> lineAdapter;   //显示地铁线的框架
    protected ArrayAdapter<String> stationAdapter;   //显示地铁站的框架
    protected String selectedStation;
    protected ImageView backButton;//返回箭头
    protected ListView lineListView;//地铁线路
    protected ListView stationListView;//地铁站点

    protected String lineNames[];//地铁线路名字
    /**
     * Row k must hold the stations shown when line row k is tapped, so it needs at least as many
     * rows as lineNames.
     */
    protected String stationsByLine[][];//地铁线路的所有站点


    /**
     * 获取站点数据和线路名字
     */
    private void loadData() {
        getIntent().getIntExtra("city", -1);
        //设置地铁线路数据源
        stationsByLine = getStationsByLine();
        //设置地铁线路名字
        lineNames = getResources().getStringArray(RouteDrawableIds.xianlu);
    }

    protected abstract String[][] getStationsByLine();


    /**
     * 绑定界面上的控件
     */
    private void findViews() {
        backButton = findViewById(ResourceIds.iv_back_selection);
        lineListView = findViewById(ResourceIds.listview_stationselect1);   //这个是地铁线路显示的地方
        stationListView = findViewById(ResourceIds.listview_stationselect2); //这个是站点显示的地方

    }

    /**
     * 给界面各个控件注册监听事件
     */
    private void setupListeners() {


        //显示地铁线的框架
        lineAdapter = new ArrayAdapter<String>(this, LayoutIds.textview_selection_line, lineNames);
        //绑定到lineListView显示列表
        lineListView.setAdapter(lineAdapter);

        //给显示地铁线的框架添加监听事件
        lineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new adapter per tap replaces whichever line was shown before.
                stationAdapter = new ArrayAdapter<String>(StationSelectActivity.this, LayoutIds.textview_seletct, stationsByLine[position]);
                stationListView.setAdapter(stationAdapter);
                // Only on-screen rows have child views, child j showing row
                // getFirstVisiblePosition() + j, and null children are skipped, so off-screen rows
                // keep their old highlight.
                for (int j = 0; j < parent.getCount(); j++) {
                    if (j + parent.getFirstVisiblePosition() == position && (parent.getChildAt(j) != null)) {
                        parent.getChildAt(j).setBackgroundResource(AppDrawableIds.station_text_shape_press);
                    } else if (parent.getChildAt(j) != null) {
                        parent.getChildAt(j).setBackgroundResource(AppDrawableIds.station_text_shape);
                    }
                }
                stationAdapter.notifyDataSetChanged();
            }
        });

        //点击某个站点
        stationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedStation = ((TextView) view).getText().toString();
                //点击某个站点弹出"终点"or"起点"之类的框
                showMapDialog(selectedStation);
            }
        });
        //为箭头设置点击事件，返回上一步
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is set on this path, so a caller waiting for one gets RESULT_CANCELED;
                // the return screen is started as a new activity instead.
                Intent stationselect = new Intent();
                stationselect.setClass(StationSelectActivity.this,getReturnActivityClass());
                startActivity(stationselect);
                finish();   //销毁本界面
            }
        });
    }

    /**
     * Target class for the back arrow. It is also set on the result intents, where it launches
     * nothing because they only go through setResult.
     */
    protected abstract Class<?> getReturnActivityClass();


    /*
    弹出选择起点或终点的对话框，
    通过setResult()方法将选中的站点返回。
     */
    private void showMapDialog(String station) {
        //创建Dialog实例
        final Dialog dialog = new Dialog(StationSelectActivity.this);
        // 自定义的对话框布局
        View view = LayoutInflater.from(StationSelectActivity.this).inflate(LayoutIds.mapdialog, null);
        RadioButton start_route_btn = view.findViewById(ResourceIds.tv_start_mapdialog);
        RadioButton end_route_btn = view.findViewById(ResourceIds.tv_end_mapdialog);
        RadioButton cancle_route_btn = view.findViewById(ResourceIds.tv_cancle_mapdialog);

        //给Dialog添加布局，显示新按钮
        dialog.setContentView(view);
        //手动设置宽和高
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog takes half the screen in each dimension: a 1080×1920 screen gives 540×960,
        // with the int cast dropping any fraction.
        lp.height = (int) (DisplayUtils.getScreenHeight(this) * 0.5);   //高度
        lp.width = (int) (DisplayUtils.getScreenWidth(this) * 0.5);     //宽度
        dialogWindow.setAttributes(lp);
        //设置dialog的title为选择站点的名字
        dialog.setTitle(station);
        //显示dialog
        dialog.show();

        //起点按钮的监听事件
        start_route_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent routeIntent = new Intent();
                routeIntent.setClass(StationSelectActivity.this, getReturnActivityClass());
                // Result code 300 with the start extra tells the caller the station is the route's
                // start; 301 with the end extra marks the destination.
                routeIntent.putExtra("start", station);
                StationSelectActivity.this.setResult(300, routeIntent);
                dialog.dismiss();
                // finish delivers the result to the caller; the dialog is dismissed first so its
                // window does not outlive the activity.
                StationSelectActivity.this.finish();
            }
        });
        //终点按钮的监听事件
        end_route_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent routeIntent = new Intent();
                routeIntent.setClass(StationSelectActivity.this, getReturnActivityClass());
                routeIntent.putExtra("end", station);
                StationSelectActivity.this.setResult(301, routeIntent);
                dialog.dismiss();
                StationSelectActivity.this.finish();
            }
        });
        //取消按钮的监听事件
        cancle_route_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog, leaving the station lists open for another pick.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_stationselect);
        // findViews and loadData must both precede setupListeners, which uses the list views,
        // backButton and lineNames.
        findViews();
        loadData();
        setupListeners();
    }
}
