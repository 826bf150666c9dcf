/*
 * Reads the screen height and width in pixels from the display metrics of the context's resources
 * on each call, with no caching.
 */
package app.util.prefs;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class DisplayUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
