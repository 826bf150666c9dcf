/*
 * Runs an arrival-alert service. Each start command takes a list of station names and a start
 * index, then sums stored distances between consecutive stations. It splits the route into legs
 * that end at names marked with a trailing "Z", and each leg's total becomes a countdown in
 * seconds. A background thread runs the countdowns, and when a leg ends it plays a sound, vibrates
 * and refreshes the single foreground notification. A local stop broadcast clears the running flag
 * and removes the notification, and a newer start command silences the countdowns of earlier ones.
 */
package app.alert.service;

import app.resources.AppDrawableIds;
import app.resources.MainApplication;
import app.subway.model.RouteRecord;
import app.route.StationDatabase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAlertService extends Service {
    private StationDatabase database;
	private StopAlertReceiver stopReceiver;//注册停服广播
    /**
     * The start command and the stop receiver write this, and the countdown thread reads it; false
     * makes every remaining wait and alert be skipped.
     */
    private volatile boolean running = true;
    // The start id of the latest start command; a countdown from an earlier one stays silent.
    private volatile int latestStartId;
	private Vibrator vibrator;
	
	/**
	 * Activity class opened when the notification is tapped; it receives the station list, an
	 * index under "po" and "from" set to "notify".
	 */
	protected abstract Class<?> getTargetClass();
	
	/**
	 * Always posts under id 1, so each call replaces the one foreground notification, and
	 * FLAG_UPDATE_CURRENT with request code 0 swaps the extras of the existing pending intent.
	 */
	private void showNotification(ArrayList<String> stations, int position, String ctitle, String ctext, String ticker) {
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentTitle(ctitle);
        builder.setContentText(ctext);
        builder.setSmallIcon(AppDrawableIds.ic_dialog_info);

        Intent intent = new Intent(this, getTargetClass());
        intent.putStringArrayListExtra("stations", stations);
        intent.putExtra("po", position);
        intent.putExtra("from", "notify");
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setTicker(ticker);
        builder.setContentIntent(pendingIntent);
        startForeground(1, builder.build());
    }

	//服务停止广播, 不会显示ui
    class StopAlertReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is matched, and it comes through the local broadcast manager, so
            // only broadcasts sent within the app arrive.
            if (intent.getAction().equals("com.zenritia.findsubway")) {
                running = false;
                stopForeground(true);
                NotificationManager manager = (NotificationManager) BaseAlertService.this
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(1);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    //服务停止时，注销广播
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stopReceiver);
    }

    // 注册停止广播，计算各段倒计时并启动到站提醒线程
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no route, so no receiver, notification or thread is set up.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }


        running = true;
        latestStartId = startId;

        // Each start command registers a new receiver in place of the one before, so onDestroy
        // unregisters the only one.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stopReceiver);
        stopReceiver = new StopAlertReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zenritia.findsubway");
        LocalBroadcastManager.getInstance(this).registerReceiver(stopReceiver, intentFilter);

        final ArrayList<String> stations = intent.getStringArrayListExtra("stations");
        // A missing extra defaults to index 0; -1 skips the whole countdown and leaves only the
        // stop receiver registered.
        final int position = intent.getIntExtra("position", 0);
        if (position != -1) {
            database = new StationDatabase(this);
            database.reset();
            database.getDatabase(1);
            List<Integer> legDistances = new ArrayList<>();
            final List<String> stationNames = new ArrayList<>();
            final List<Integer> waitTimes = new ArrayList<>();
            String start = null;
            String end = null;
            int distance = 0;
            int i = position;
            // Example: for [A, B, CZ, D, EZ] from 0, A–B and B–C add up to one leg ending at C,
            // the sum resets at C, and C–D plus D–E form a leg ending at E, giving two
            // legDistances and stationNames C and E.
            while (i < stations.size() - 1) {
                start = stations.get(i);
                end = stations.get(i + 1);
                if (stations.get(i + 1).endsWith("Z")) {
                    end = stations.get(i + 1).substring(0, stations.get(i + 1).length() - 1);
                    stationNames.add(end);
                }
                if (stations.get(i).endsWith("Z")) {
                    start = stations.get(i).substring(0, stations.get(i).length() - 1);
                    // The distance sum restarts at a stop point, so each entry in legDistances covers
                    // one leg between marked stops.
                    distance = 0;
                }
                // The lookup key is the two names joined by "T"; if the forward pair has no
                // distance, the reversed pair is tried.
                RouteRecord record = database.findDistance(start + "T" + end);
				if (record.getDistance() == null) {
                    record = database.findDistance(end + "T" + start);
                }
                // This one pair gets a fixed distance of 2552 in either direction, replacing
                // whatever the lookup returned.
                if ((start + "T" + end).equals("广渠门外T九龙山")) {
                    record.setDistance("2552");
                    record.setStartName("广渠门外");
                    record.setEndName("九龙山");
                } else if ((start + "T" + end).equals("九龙山T广渠门外")) {
                    record.setDistance("2552");
                    record.setStartName("九龙山");
                    record.setEndName("广渠门外");
                    record.setLine("L5");
                }
                // Any pair still without a distance counts as 2000 and is logged with its raw
                // names, so parseInt below never sees null.
                if (record.getDistance() == null) {
                    record.setDistance("2000");
                    Log.i("异常线路", stations.get(i) + "T" + stations.get(i + 1));

                }
                distance += (Integer.parseInt(record.getDistance()));
                if (stations.get(i + 1).endsWith("Z")) {
                    legDistances.add(distance);
                }
                i++;
            }
            for (Integer legDistance : legDistances) {
                Log.i("TAG", "" + legDistance);
                // Integer division turns a leg into whole seconds of sleep, e.g. 2552 / 11 = 232.
                waitTimes.add(legDistance / 11);
            }
            Log.i("post", "" + position);
            showNotification(stations, position, "到站通知已开启", "请注意通知提醒，并及时校正所到站点", "到站提醒开启");


			new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Legs are waited for one after another, so each alert fires after all
                        // earlier waits plus its own.
                        for (int m = 0; m < waitTimes.size(); m++) {
                            int n = 0;
							try {
								// n still advances when not running or after a later start, so a
								// stopped or replaced alert finishes its remaining loops at once.
								while (n < waitTimes.get(m)) {
									if (running && startId == latestStartId) {
										Thread.sleep(1000);
										Log.i("倒计时", "" + (waitTimes.get(m) - n));
									}
									n++;
								}
								if (running && startId == latestStartId) {
									String stopStation = stationNames.get(m);
									String ctext = "";
									// Every leg but the last ends at a transfer stop, and the last
									// one announces the destination.
									if (m != waitTimes.size() - 1) {
										ctext = "即将到达" + stopStation + "站，请注意及时转车";
									} else {
										ctext = "您已到达终点站，请及时下车。";
									}
									MainApplication.player.start();
									vibrator = (Vibrator) BaseAlertService.this.getSystemService(Context.VIBRATOR_SERVICE); // 获取对象
									vibrator.vibrate(1000);
									// Opens the notification at the stop, which the list holds in
									// its marked form.
									showNotification(stations, stations.indexOf(stopStation + "Z"), ctext, "即将到站，如通知不准确，请点击通知校正", "注意即将到站");
								}
							} catch (InterruptedException e) {
								// An interrupt skips the rest of this leg's wait and its alert,
								// and the loop moves on to the next leg.
								e.printStackTrace();
							}
                        }
                    }
                }).start();
        }
		// The thread only reads the lists built above, so the database can be closed before any
		// countdown runs.
		if (database != null) {
			database.close();
		}

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
