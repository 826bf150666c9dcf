/*
 * Stand-in for the ad SDK's banner view (ads are not rebuilt here): an empty view that answers
 * every load with "no ad" and touches no network.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        listener.onNoAD(new AdError("no ad"));
    }

    /**
     * Ignored: this stub never offers a download.
     */
    public void setDownloadConfirmListener(DownloadConfirmListener downloadConfirmListener) {
    }

    public void destroy() {
    }
}
