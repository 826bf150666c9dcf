/*
 * Fetches a picture on a new thread for each call and decodes it there. The result is then posted
 * to the ImageView so that the view is touched only on its own thread. A failed connection or read
 * is logged and leaves the view unchanged.
 */
package com.zenritia.find.subway.free.f;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 描述: 图片加载. Downloads and decodes off the UI thread, then sets the picture on the view's
 * thread.
 */
public class ImageLoader {

    public static void loadImage(final String url, final ImageView imageView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    // decodeStream returns null for data it cannot decode, and that null is then
                    // set, clearing the view.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    Log.w("ImageLoader", "picture not loaded from " + url, e);
                }
            }
        }).start();
    }
}
