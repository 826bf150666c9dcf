/*
 * Wraps the app's default shared preferences. getPrefs loads them lazily and moves registered
 * change listeners onto a newly obtained instance. putBoolean writes through one shared editor,
 * which applyPending flushes unless batchDepth is above zero. Writes use apply on Gingerbread and
 * later, and commit before it.
 */
package app.util.prefs;

import app.resources.MainApplication;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.WeakHashMap;

public class PrefUtil {
    private static final String TAG = "PrefUtil";
    /**
     * Weak keys let a listener drop out of this map once nothing else refers to it.
     */
    private static WeakHashMap<SharedPreferences.OnSharedPreferenceChangeListener, Void> listeners =
            new WeakHashMap<>();
    private static SharedPreferences.Editor editor;
    /**
     * While this is above zero, writes stay in the shared editor instead of being flushed.
     */
    private static int batchDepth;
    private static SharedPreferences prefs;
    /**
     * When this is set, getPrefs fetches the preferences again and then clears it.
     */
    private static boolean needsReload = true;

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static synchronized void applyPending() {
        if (batchDepth > 0 || editor == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
            editor.apply();
        else
            editor.commit();
        // Clearing the editor after a flush makes the next write start a fresh one.
        editor = null;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    /**
     * Return editor to use when modifying shared prefs. If invoked
     * during an ongoing update, it will emit the allocated editor, otherwise
     * will create a new editor.
     */
    private static SharedPreferences.Editor getEditor(SharedPreferences prefs) {
        // Not synchronized itself; its only caller, putBoolean, holds the class lock.
        if (editor == null)
            editor = prefs.edit();
        return editor;
    }
    
    private static synchronized SharedPreferences getPrefs() {
        SharedPreferences newPrefs;
        if (needsReload || prefs == null) {
            newPrefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.appContext);
            needsReload = false;
            // Listeners move only when the instance actually changed; on the first load there is
            // nothing to unregister.
            if (prefs != null && newPrefs != prefs && listeners.size() > 0) {
                // Unregister/Register listeners on the newly acquired preferences
                for (SharedPreferences.OnSharedPreferenceChangeListener listener : listeners.keySet()) {
                    prefs.unregisterOnSharedPreferenceChangeListener(listener);
                    newPrefs.registerOnSharedPreferenceChangeListener(listener);
                }
            }
            prefs = newPrefs;
        }
        return prefs;
    }

    public static synchronized void putBoolean(String key, boolean value) {
        getEditor(getPrefs()).putBoolean(key, value);
        applyPending();
        Log.d(TAG, key + " = (bool) " + value);
    }
}
