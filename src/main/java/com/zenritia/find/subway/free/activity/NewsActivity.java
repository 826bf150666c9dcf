/*
 * Detail screen for one item picked in MoreNewsTitleActivity, selected by the "code" extra (0
 * notice, 1 knowledge, 2 user post) and the "position" index. The root LinearLayout is inflated by
 * hand and kept in a field so that showAnnouncement can append one ScaleImageView per image URL
 * below the text. Each show method fills the header, title and body from DataLoader lists indexed
 * by that position. Leaving through the back button or the system back key resets MyApp.pageState
 * to 0.
 */
package com.zenritia.find.subway.free.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ditie.find.subway.wuhan.free.R;
import com.zenritia.find.subway.free.MyApp;
import com.zenritia.find.subway.free.data.News;
import com.zenritia.find.subway.free.data.Zhishi;
import com.zenritia.find.subway.free.e.DataLoader;
import com.zenritia.find.subway.free.f.ImageLoader;
import com.zenritia.find.subway.free.view.ScaleImageView;

import java.util.List;

/**
 * 描述: 展示的是 详细的新闻信息
 */
public class NewsActivity extends Activity {

    TextView title; // 标题
    TextView body;  // 内容
    TextView titleAll; // 头上的是什么类型
    ImageView backButton;   // 返回按钮
    LinearLayout rootLayout; // 父容器
    List<Zhishi> knowledgeList;
    List<Zhishi> knowledgeBodyList;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyApp.pageState = 0;
    }

    /**
     * Body and title come from two parallel lists indexed by the same id, with the body text read
     * through getTitle on the body list; an id of -1 leaves the views untouched.
     */
    private void showKnowledge(int id){
        if (id!=-1){
            knowledgeBodyList = DataLoader.getZhishiBodies();
            knowledgeList = DataLoader.getZhishiTitles();
            body.setText(knowledgeBodyList.get(id).getTitle());
            title.setText(knowledgeList.get(id).getTitle());
            titleAll.setText("地铁小知识");
        }



    }

    /**
     * Sets only the header text; the id is not used.
     */
    private void showUserPosts(int id){
        titleAll.setText("网友信息发布");
    }
    /**
     * 描述: 展示公告的细节
     * 
     * @param id 通知对应的id  用于在整个新闻列表中检索, 获取每条新闻信息
     */
    private void showAnnouncement(int id) {


        titleAll.setText("地铁公告");
        List<News> news = DataLoader.getNewsList();
        String[] bodies = news.get(id).getContent(); // 内容
        // Content lines are joined with a newline after each, e.g. {"a","b"} gives "a\nb\n"; null
        // content hides the body view instead.
        if (bodies != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String item : bodies) {
                stringBuilder.append(item + "\n");
            }

            body.setText(stringBuilder.toString());

        } else {
            body.setVisibility(View.GONE);
        }

        title.setText(news.get(id).getTitle());
        
        
        //刷新图像
        String[] bitmap_urls = news.get(id).getBitmap_url(); // 图像
        // Each URL gets its own view, added to the root layout in URL order, and ImageLoader fills
        // the view after it is attached.
        if (bitmap_urls!= null) {  // 如果图像存在 就展示, 不存在就不需要展示

            for (int i = 0; i < bitmap_urls.length; i++) {
                ScaleImageView imageView = new ScaleImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT);
                rootLayout.addView(imageView, params);
                ImageLoader
                        .loadImage(news.get(id).getBitmap_url()[i], imageView);
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the returned view is the layout's own root LinearLayout,
        // which the cast and the later addView calls rely on.
        rootLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_news, null); // 获取根布局
        setContentView(rootLayout);
        title = findViewById(R.id.tv_newstitle_news);
        body = findViewById(R.id.tv_newsbody_news);
        backButton = findViewById(R.id.iv_back_news);
        MyApp.activities.add(this);

        titleAll = findViewById(R.id.tv_titleall_news);
        // Defaults to -1 when absent, which showKnowledge treats as nothing to show.
        int id = getIntent().getIntExtra("position", -1); // 找到对应的id
        int type = getIntent().getIntExtra("code", -1);
        // Missing or unlisted codes leave the layout's default texts in place.
        if (type!=-1){
            switch (type) {
                case 0:
                    showAnnouncement(id);
                    break;
                case 1: // 如果是知识
                    showKnowledge(id);
                    break;
                case 2: // 如果是用户分享的数据
                    showUserPosts(id);
                    break;
                default:
                    break;
            }
        }



        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Resets the shared state before finishing, matching onBackPressed.
                MyApp.pageState = 0;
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
