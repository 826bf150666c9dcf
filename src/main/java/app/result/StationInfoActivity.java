/*
 * Shows one station's details on each line that lists it. onCreate reads the station name from the
 * launching intent and loads a StationInfo per matching line. It then binds the text views, fills
 * them and wires the back arrow. The subclass's StationData decides which lines to query, and
 * StationDatabase supplies the details, keyed by station name and line index.
 */
package app.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.route.StationDatabase;
import app.subway.model.StationData;
import app.subway.model.StationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示站点信息
 */
public abstract class StationInfoActivity extends Activity {
    //站点名字
    String stationName;
    // 站内文本框
    TextView busStationView, foodStationView, direction1View, direction2View, firstTime1View,
            firstTime2View, lastTime1View, lastTime2View, titleView, cardAddressView;
    //返回键
    ImageView backButton;
    //站点在各线路上的信息
    List<StationInfo> lineInfos;
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_station_info);
        Intent intent = getIntent();
        stationName = intent.getStringExtra("name");
        intent.getIntExtra("city", -1);
        // loadStationInfo must run before showStationInfo, which walks lineInfos. findViews must
        // also come first, since showStationInfo writes into those views.
        loadStationInfo();
        findViews();

        showStationInfo();
        setListeners();

    }

    /**
     * 从数据库中获取站点数据
     */
    private void loadStationInfo() {
        StationDatabase stationDatabase = new StationDatabase(this);
        stationDatabase.reset();
        stationDatabase.getDatabase(0);
        StationData stationData = getStationData();
        lineInfos = new ArrayList<>();
        for(int i=0;i<stationData.getSubwayStations().length;i++)
        {
            for(int j=0;j<stationData.getSubwayStations()[i].length;j++)
            {
                // A null or unknown name matches nothing, leaving lineInfos empty so only the
                // title is set.
                if(stationData.getSubwayStations()[i][j].equals(stationName))
                {
                    // The lookup key is the name, the letter L and the row index: a station named
                    // X found in row 2 is queried as XL2.
                    StationInfo bean = stationDatabase.findStationInfo(stationName+"L"+i);
                    lineInfos.add(bean);
                }
            }
        }
        stationDatabase.close();
    }

    protected abstract StationData getStationData();


    private void findViews()
    {

        busStationView = findViewById(ResourceIds.tv_bus_station);
        foodStationView = findViewById(ResourceIds.tv_food_station);
        direction1View = findViewById(ResourceIds.tv_fangxiang1_station);
        direction2View = findViewById(ResourceIds.tv_fangxiang2_station);
        firstTime1View = findViewById(ResourceIds.tv_firsttime1_station);
        firstTime2View = findViewById(ResourceIds.tv_firsttime2_station);
        lastTime1View = findViewById(ResourceIds.tv_lasttime1_station);
        lastTime2View = findViewById(ResourceIds.tv_lasttime2_station);
        titleView = findViewById(ResourceIds.tv_titleall_station);
        cardAddressView= findViewById(ResourceIds.tv_kaaddress_station);
        backButton = findViewById(ResourceIds.iv_back_station);
    }

    private void showStationInfo(){
        titleView.setText(stationName);
        // For a station on several lines, the direction and time fields are overwritten, so the
        // last line's values remain. Card points and bus and food text are appended instead, so
        // they accumulate across lines.
        for(StationInfo info:lineInfos){
            direction1View.setText(info.getFangxiang1());
            direction2View.setText(info.getFangxiang2());
            firstTime1View.setText("首班车：" + info.getFirstTime1());
            firstTime2View.setText("首班车："+info.getFirstTime2());
            lastTime1View.setText("末班车："+info.getLastTime1());
            lastTime2View.setText("末班车："+info.getLastTime2());
            // Each card-point entry ends with a newline, so entries stack one per line.
            if(info.getChongzhiAddress()!=null){
                cardAddressView.append("充值卡点：" + info.getChongzhiAddress()+"\n");
            }
            if(info.getTuikaAddress()!=null){
                cardAddressView.append(" 退卡点："+info.getTuikaAddress()+"\n");
            }
            String busStations=info.getBusInfo();
            String foodStations=info.getBuildingInfo();
            if(busStations!=null){
                busStationView.append(busStations);
            }
            if(foodStations!=null){
                foodStationView.append(foodStations);
            }
        }
    }
    //为返回箭头设置点击监听事件
    private void setListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

}
