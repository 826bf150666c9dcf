package com.zenritia.find.subway.free;

import android.provider.Settings;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * MyApp on a device that has a default notification sound: Robolectric's media player plays only
 * media it has been told of, so this tells it before MyApp creates its player.
 */
public class DeviceSoundApp extends MyApp {
    @Override
    public void onCreate() {
        // This registers a 1000 ms clip with no preparation delay under the default notification
        // sound. It must come before super.onCreate(), which creates the player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(this, Settings.System.DEFAULT_NOTIFICATION_URI), new ShadowMediaPlayer.MediaInfo(1000, 0));
        super.onCreate();
    }
}
