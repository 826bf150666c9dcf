/*
 * Stand-in for the app's ad settings (ads are not rebuilt here): ads are off.
 */
package app.subway.transit.core.ads;

import com.qq.e.comm.compliance.DownloadConfirmListener;

public class AdConfig {
    public static boolean isEnabled = false;
    public static DownloadConfirmListener downloadConfirmListener;
}
