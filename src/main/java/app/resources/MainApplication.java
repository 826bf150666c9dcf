/*
 * Creates the application context and a default-notification-sound player at startup, and exposes
 * both through static fields for other code.
 */
package app.resources;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.provider.Settings;

public class MainApplication extends Application {

    public static Context appContext;

    public static MediaPlayer player;
    public  static boolean enabled;
    @Override
    public void onCreate() {
        super.onCreate();
        // Both static fields stay null until this method runs.
        appContext = this;
        // Played by the alert service on arrival.
        player = MediaPlayer.create(this, Settings.System.DEFAULT_NOTIFICATION_URI);
    }
}
