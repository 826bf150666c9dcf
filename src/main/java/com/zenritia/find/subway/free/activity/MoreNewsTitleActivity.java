/*
 * Shows one of several title lists, chosen by the integer "code" extra. Code 0 loads notices
 * through NewsAdapter, code 1 loads knowledge titles through ZhishiAdapter, and code 2 only
 * reveals the paging bar and post button. Tapping a row in either the main list or the top list
 * opens NewsActivity with the same code and the row index, which that screen uses to find the
 * item. Leaving by the back button or the system back key resets MyApp.listState to 1 and
 * MyApp.pageState to 0.
 */
package com.zenritia.find.subway.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ditie.find.subway.wuhan.free.R;
import com.zenritia.find.subway.free.MyApp;
import com.zenritia.find.subway.free.c.NewsAdapter;
import com.zenritia.find.subway.free.c.ZhishiAdapter;
import com.zenritia.find.subway.free.data.Zhishi;
import com.zenritia.find.subway.free.e.DataLoader;

import java.util.List;

/**
 * 描述: 列表页, 使用哪个列表由 Intent 传来的 code 决定.
 *       0代表公告, 1代表知识, 2代表用户分享
 */
public class MoreNewsTitleActivity extends Activity {

    TextView title;  // 标题
    ListView topList;  // 顶部列表
    TextView pageNumber; // 中间列表页数显示
    ListView newsList;   // 主列表
    ImageView backButton; // 返回按钮
    NewsAdapter newsAdapter;
    TextView postText; // 发贴按钮， 仅对用户分享列表显示
    ImageView refreshButton; // 刷新按钮
    LinearLayout bottomLayout; //底部布局 
    TextView prePage; // 上一页按钮
    TextView nextPage; // 下一页按钮
    /**
     * Holds the "code" extra (-1 when absent) and is forwarded unchanged to NewsActivity, so the
     * detail screen reads from the same source.
     */
    int typeCode; 
    ZhishiAdapter zhishiAdapter;

    private void bindListeners() {

        // The row index is passed as "position", and NewsActivity indexes its list with it
        // directly, so the order shown here must match the order it loads.
        newsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent();
                intent.setClass(MoreNewsTitleActivity.this, NewsActivity.class);
                intent.putExtra("code", typeCode);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        // Uses the same code and index scheme as the main list.
        topList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent();
                intent.setClass(MoreNewsTitleActivity.this, NewsActivity.class);
                intent.putExtra("code", typeCode);
                intent.putExtra("position", position);
                startActivity(intent);
            }

        });

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Performs the same reset as onBackPressed, so both paths must change together if
                // the reset values change.
                finish();
                // 重置页面状态
                MyApp.listState = 1;
                MyApp.pageState = 0;
            }
        });

    }

    private void showZhishi() {

        title.setText("地铁小知识");
        newsList.setAdapter(zhishiAdapter);
        // Titles come synchronously from DataLoader, and the adapter is attached before the data
        // is set.
        List<Zhishi> mList = DataLoader.getZhishiTitles();
        zhishiAdapter.setData(mList,true);
    }

    /**
     * Notices are cached in MyApp.notices; when that is null, DataLoader.loadNews receives the
     * adapter so it can fill it itself, and otherwise the cached list is shown at once.
     */
    private void showNotice() {
        title.setText("地铁公告");
        newsList.setAdapter(newsAdapter);

        // 如果公告已被加载, 就不需要重复加载

        if (MyApp.notices != null) {
            newsAdapter.setData(MyApp.notices,true);
        } else {
            DataLoader.loadNews(this, newsAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyApp.listState = 1;
        MyApp.pageState = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_news_title);

        title = findViewById(R.id.tv_titleall_morenews);
        backButton = findViewById(R.id.iv_back_morenews);
        newsList = findViewById(R.id.lv_newlist_morenews);
        postText = findViewById(R.id.tv_post_morenewstitle);
        bottomLayout = findViewById(R.id.ll_bottom_moretitle);
        nextPage = findViewById(R.id.tv_nextpage_moretitle);
        pageNumber = findViewById(R.id.tv_page_moretitle);
        prePage = findViewById(R.id.tv_propage_moretitle);
        refreshButton = findViewById(R.id.iv_refresh_morenews);
        topList = findViewById(R.id.lv_toplist_morenews);
        // Both adapters are created before the switch, so either show method can attach its
        // adapter.
        zhishiAdapter = new ZhishiAdapter(this);
        newsAdapter = new NewsAdapter(this);
        MyApp.activities.add(this);
        typeCode = getIntent().getIntExtra("code", -1);
        if (typeCode != -1) {

            switch (typeCode) {
                case 0:
                    postText.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    showNotice();
                    break;
                case 1:
                    bottomLayout.setVisibility(View.GONE);
                    postText.setVisibility(View.GONE);
                    showZhishi();
                    break;
                // No adapter is set in this case, so the list stays empty while the paging bar and
                // post button are shown.
                case 2: // 用户分享的
                	bottomLayout.setVisibility(View.VISIBLE);
                	postText.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

        }

        // Runs for every code, including -1 and unlisted values for which no list was filled.
        bindListeners();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.more_news_title, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        MyApp.activities.remove(this);
        super.onDestroy();
    }
}
