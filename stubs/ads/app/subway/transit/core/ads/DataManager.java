/*
 * Stand-in for the app's interstitial ad glue (ads are not rebuilt here): it has no ad, so
 * init, refresh and release show nothing and touch no network.
 */
package app.subway.transit.core.ads;

import android.app.Activity;

public class DataManager {

    public void init(Activity activity, String placement) {
    }

    public void refresh() {
    }

    public void release() {
    }
}
