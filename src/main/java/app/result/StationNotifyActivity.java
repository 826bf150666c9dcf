/*
 * Lists the stations passed in the launching intent. When a row is tapped, it starts the
 * subclass-supplied service with the full list and that row's index, then closes. A local
 * broadcast with action "com.zenritia.findsubway" is sent once during creation and again from
 * doClick before finishing. The instance is added to MyApp.activities in onCreate and removed in
 * onDestroy.
 */
package app.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ditie.find.subway.wuhan.free.R;
import com.zenritia.find.subway.free.MyApp;
import com.zenritia.find.subway.free.c.StationAdapter;

import java.util.ArrayList;

/**
 * 描述: 展示车站列表, 点击某个车站后把车站信息和位置交给服务
 */
public abstract class StationNotifyActivity extends Activity {
    private ArrayList<String> stations;  // 站点信息
    private ListView stationList;   // 展示站点列表
    private StationAdapter stationAdapter;  // 站点适配器
    /**
     * Read from the "po" extra, 0 when absent, and given to the adapter at construction; it
     * differs from the tapped row index that is sent to the service.
     */
    private int position; // 传入的位置信息
    private LocalBroadcastManager broadcastManager;

    /**
     * Service that counts down to the stops, started with the station list and the tapped row.
     */
    protected abstract Class<?> getTargetClass();

    /**
     * 描述: 发送本地广播
     */
    protected void sendUpdateBroadcast() {
        Intent broadCast = new Intent();
        broadCast.setAction("com.zenritia.findsubway");
        broadcastManager.sendBroadcast(broadCast);
    }

    /**
     * Has the signature of a view click handler; it broadcasts first and then finishes, so
     * receivers are notified as this screen closes.
     */
    public void doClick(View v) {
        sendUpdateBroadcast();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApp.activities.add(this);
        setContentView(R.layout.activity_notify);
        broadcastManager = LocalBroadcastManager.getInstance(StationNotifyActivity.this);
        // Must be read before the adapter is filled, since the same list is later forwarded to the
        // service unchanged.
        stations = getIntent().getStringArrayListExtra("stations");
        position = getIntent().getIntExtra("po", 0);

        stationList = findViewById(R.id.lv_stations_notify);
        Log.i("size", ""+position);
        stationAdapter = new StationAdapter(this,position);
        stationList.setAdapter(stationAdapter);
        stationAdapter.setData(stations,true); 
        sendUpdateBroadcast();
        stationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // 标记选中的站点
                stationAdapter.setSelection(position);
                //点击后开启服务
                Intent intent = new Intent();
                // The outgoing key is "position", not the "po" read on entry, and its value is the
                // tapped row, which shadows the field.
                intent.putStringArrayListExtra("stations", stations);
                intent.putExtra("position", position);
                Log.i("zhiix", ""+position);
                intent.setClass(StationNotifyActivity.this, getTargetClass());
                // Launched with startService, so the target class is used as a service, and this
                // screen finishes right after starting it.
                StationNotifyActivity.this.startService(intent);
                finish();

            }
        });
    }

    @Override
    protected void onDestroy() {
        MyApp.activities.remove(this);
        super.onDestroy();
    }

}
