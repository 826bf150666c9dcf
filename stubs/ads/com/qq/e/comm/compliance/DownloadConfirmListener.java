/*
 * Stand-in for the ad SDK's download-confirm listener type (the SDK is not served here). The
 * stand-in ads never offer a download, so it has no callbacks.
 */
package com.qq.e.comm.compliance;

public interface DownloadConfirmListener {
}
