/*
 * Lets the user pick a station, either by browsing metro lines and their stations or by typing
 * into a search view, and hands the chosen text back to the caller. onCreate runs init, which
 * flattens the subclass's StationData into allStations and prepares the autocomplete list and
 * adapter. It then runs findViews, which gives those adapters to the search view, and initLines,
 * which fills the line list and its click handlers. onRefreshAutoComplete keeps up to maxResults
 * substring matches and hides the line lists; onSearch collects every match, puts the text in the
 * result and finishes.
 */
package app.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.StationListAdapter;
import app.resources.AppDrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.RouteDrawableIds;
import app.subway.model.StationData;

import com.lexiao.gangqin.base.view.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑来往站点
 */
public abstract class StationEditActivity extends Activity implements SearchView.SearchViewListener {

    /**
     * Order matters: init must build autoCompleteAdapter before findViews passes it to the search
     * view, or the view would receive null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_station_edit_selected);
        init();
        findViews();
        initLines();
    }

    protected ListView lineListView, stationListView;
    protected String selectedStation;
    /**
     * Indexed in step with lineNames: a tap on line row k shows stationsByLine[k], so there must
     * be at least as many rows as line names.
     */
    protected String[][] stationsByLine;
    protected String[] lineNames;
    protected ArrayAdapter<String> lineAdapter;   //显示地铁线的框架
    protected ArrayAdapter<String> stationAdapter;   //显示地铁站的框架

    private void initLines() {
        lineListView = findViewById(ResourceIds.listview_stationselect1);   //这个是地铁线路显示的地方
        stationListView = findViewById(ResourceIds.listview_stationselect2); //这个是站点显示的地方

        //设置地铁线路数据源
        stationsByLine = getStationsByLine();
        //设置地铁线路名字
        lineNames = getResources().getStringArray(RouteDrawableIds.xianlu);

        //显示地铁线的框架
        lineAdapter = new ArrayAdapter<String>(this, LayoutIds.textview_selection_line, lineNames);
        //绑定到lineListView显示列表
        lineListView.setAdapter(lineAdapter);

        //给显示地铁线的框架添加监听事件
        lineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new adapter is built on every tap, so the station list shows only the tapped
                // line.
                stationAdapter = new ArrayAdapter<String>(StationEditActivity.this, LayoutIds.textview_seletct, stationsByLine[position]);
                stationListView.setAdapter(stationAdapter);
                // getChildAt only covers rows currently on screen, child j showing row
                // getFirstVisiblePosition() + j, and returns null for the rest, so only visible
                // rows get the pressed or normal background. Rows scrolled off keep whatever
                // background they had.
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

        //点击某个站点，按该站点进行搜索
        stationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading the row as a TextView relies on textview_seletct having a TextView root.
                // A tap then runs the same path as the search button, so it ends the activity.
                selectedStation = ((TextView) view).getText().toString();
                onSearch(selectedStation);
            }
        });
    }

    /**
     * Flattens getSubwayStations() row by row into a new list, so a name that appears in several
     * rows is added once per row and can show up more than once among matches.
     */
    public void loadAllStations() {
        StationData data = getStationData();
        allStations = new ArrayList<>();
        for(int i=0;i<data.getSubwayStations().length;i++)
        {
            for (int j=0;j<data.getSubwayStations()[i].length;j++)
            {
                //添加车站
                allStations.add(data.getSubwayStations()[i][j]);
            }
        }
    }


    /**
     * 展示出来的所有站点的名字
     */
    protected List<String> allStations;
    //自动补全匹配的结果
    protected List<String> matchedStations;
    //可显示的搜索结果数目：10
    protected static int maxResults = 10;
    //搜索所有满足条件的站点时显示结果的适配器
    protected StationListAdapter searchResultAdapter;
    //搜索结果中的所有站点数据
    protected List<String> searchMatches;
    protected List<String> fullStationList;
    //搜索框
    protected SearchView search_view;
    /**
     * Built over the matchedStations list itself, so refilling that list and calling
     * notifyDataSetChanged updates the search view without a new adapter.
     */
    protected ArrayAdapter<String> autoCompleteAdapter;
    //搜索结果列表
    protected ListView resultsList;
    protected ArrayAdapter<String> tipsAdapter;
    /**
     * Hidden on the first autocomplete refresh; no code in this class makes it visible again.
     */
    private View lineContainer;


    //下面是查找站点操作的具体实现
    //刷新自动补全列表并隐藏线路列表
    @Override
    public void onRefreshAutoComplete(String text) {
        updateAutoCompleteData(text);
        lineContainer.setVisibility(View.GONE);
    }

    //当点击搜索按钮时触发该方法
    @Override
    public void onSearch(String text) {
        updateSearchResults(text);
        //显示搜索结果列表
        resultsList.setVisibility(View.VISIBLE);
        // updateSearchResults refills searchMatches in place, so after the first attach only a
        // change notice is needed.
        if (resultsList.getAdapter() == null) {
            resultsList.setAdapter(searchResultAdapter);
        } else {
            searchResultAdapter.notifyDataSetChanged();
        }
        // 返回选中的站点
        Intent intent = new Intent();
        // The typed or tapped text is returned as-is, even if it matched no station, with the
        // result code RESULT_CANCELED.
        intent.putExtra("Station", text);
        StationEditActivity.this.setResult(RESULT_CANCELED, intent);
        finish();
    }

    //根据输入文字查找站点的方法
    protected void updateAutoCompleteData(String text) {
        // The first call, from init with null text, only creates an empty list, so the null is
        // never trimmed; every later call needs non-null text.
        if (matchedStations == null) {
            matchedStations = new ArrayList<String>(maxResults);
        } else {
            matchedStations.clear();
            int count = 0;
            for (int i = 0; i < allStations.size(); i++) {
                // Stops once maxResults names are kept, in allStations order: if 15 names contain
                // the text, only the first 10 are listed, and empty text matches the first 10
                // stations.
                if (count == maxResults) {
                    break;
                }
                if (allStations.get(i).contains(text.trim())) {
                    matchedStations.add(allStations.get(i));
                    count++;
                }
            }
        }
        //用于接收文字更新时站点的实时列表
        if(autoCompleteAdapter==null){
            autoCompleteAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_list_item_1,
                    matchedStations);
        }else{
            autoCompleteAdapter.notifyDataSetChanged();
        }
    }


    protected void init() {
        loadAllStations();
        initTipsData();
        updateAutoCompleteData(null);
    }
    /**
     * Called from init after allStations is loaded and before findViews reads tipsAdapter.
     */
    protected abstract void initTipsData();

    /**
     *  点击搜索按键时的搜索方法
     * @param text 输入的文字
     */
    protected void updateSearchResults(String text) {
        // The first call creates the list; every call, the first included, fills it with matches.
        if (searchMatches == null) {
            searchMatches = new ArrayList<String>();
        }
        searchMatches.clear();
        // No cap applies here, unlike autocomplete: whitespace-only text trims to empty, which
        // every name contains, so all of allStations is listed.
        for (int i = 0; i < allStations.size(); i++) {
            if (allStations.get(i).contains(text.trim())) {
                searchMatches.add(allStations.get(i));
            }
        }
        if(searchResultAdapter==null)
        {
            searchResultAdapter = new StationListAdapter(this, searchMatches, LayoutIds.item_bean_list);
        }else{
            searchResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 返回数据源
     */
    protected abstract StationData getStationData();

    protected abstract String[][] getStationsByLine();

    /**
     * 绑定界面上的控件，初始化各种数据
     */
    protected void findViews() {
        resultsList = findViewById(ResourceIds.main_lv_search_results);
        search_view = findViewById(ResourceIds.main_search_layout);
        search_view.setSearchViewListener(this);
        search_view.setTipsHintAdapter(tipsAdapter);
        search_view.setAutoCompleteAdapter(autoCompleteAdapter);
        resultsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Tapping a search result only toasts its list position.
                Toast.makeText(StationEditActivity.this, position + "", Toast.LENGTH_SHORT).show();
            }
        });
        lineContainer = findViewById(ResourceIds.lineContainer);
    }

}
