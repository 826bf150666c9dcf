package com.zenritia.find.subway.free.e;

import android.app.Activity;
import android.util.Log;

import com.ditie.find.subway.wuhan.free.R;
import com.zenritia.find.subway.free.MyApp;
import com.zenritia.find.subway.free.c.NewsAdapter;
import com.zenritia.find.subway.free.data.News;
import com.zenritia.find.subway.free.data.Zhishi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.resources.MainApplication;

/**
 * 描述: 数据来源. The subway knowledge ships with the app as two string arrays of the same
 * order; the notices come from the notice server named by the string notice_server.
 */
public class DataLoader {
    private static final String TAG = "DataLoader";

    public static List<Zhishi> getZhishiTitles() {
        // Titles and bodies are index-aligned: entry i of each list belongs to the same item.
        return zhishiList(R.array.zhishi_titles);
    }

    /**
     * Each body is held as the title of its Zhishi, at the index of its title.
     */
    public static List<Zhishi> getZhishiBodies() {
        return zhishiList(R.array.zhishi_bodies);
    }

    private static List<Zhishi> zhishiList(int arrayId) {
        List<Zhishi> list = new ArrayList<>();
        // Needs MainApplication.appContext to be set already; it uses app resources, so no
        // activity is needed.
        for (String text : MainApplication.appContext.getResources().getStringArray(arrayId)) {
            list.add(new Zhishi(text));
        }
        return list;
    }

    public static List<News> getNewsList() {
        // Returns the shared list itself. loadNews replaces it rather than editing it.
        return MyApp.notices;
    }

    /**
     * Fetches the notice list off the UI thread, then keeps it in MyApp.notices and fills the
     * adapter on the UI thread. A failed fetch leaves both as they were.
     */
    public static void loadNews(final Activity activity, final NewsAdapter adapter) {
        // Read on the calling thread, before the worker thread starts.
        final String server = activity.getString(R.string.notice_server);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<News> news = fetchNews(new URL(server));
                    // MyApp.notices and the adapter are changed only on the UI thread, so UI
                    // readers never see a half-done update.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyApp.notices = news;
                            adapter.setData(news, true);
                        }
                    });
                } catch (IOException | JSONException e) {
                    Log.w(TAG, "notices not loaded from " + server, e);
                }
            }
        }).start();
    }

    /**
     * notices.json is an array of {title, content: [paragraph], images: [path]}; image paths are
     * taken relative to the server's address.
     */
    private static List<News> fetchNews(URL server) throws IOException, JSONException {
        // Resolved against the server address: an address ending in /news/ gives
        // /news/notices.json, while one ending in /news gives /notices.json.
        JSONArray items = new JSONArray(read(new URL(server, "notices.json")));
        List<News> news = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // optJSONArray gives null for a missing key, so content and images may be null, as
            // News allows.
            String[] content = strings(item.optJSONArray("content"));
            String[] images = strings(item.optJSONArray("images"));
            if (images != null) {
                for (int j = 0; j < images.length; j++) {
                    // Absolute image addresses stay as they are; relative ones are resolved like
                    // notices.json.
                    images[j] = new URL(server, images[j]).toString();
                }
            }
            // A missing "title" throws JSONException, which drops the whole list, not just this
            // item.
            news.add(new News(item.getString("title"), content, images));
        }
        return news;
    }

    private static String[] strings(JSONArray array) throws JSONException {
        if (array == null) {
            return null;
        }
        String[] strings = new String[array.length()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = array.getString(i);
        }
        return strings;
    }

    private static String read(URL url) throws IOException {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line ends; the '\n' puts them back so the JSON parses the same.
                text.append(line).append('\n');
            }
        }
        return text.toString();
    }
}
