/*
 * Keeps two SQLite databases open side by side: one of station details keyed by a combined
 * station-and-line text, and one of distances keyed by a start-and-end text. reset() must run
 * before the lookup methods, since until then both handles are null. open() builds each table on
 * first use from a tab-separated asset, then sets the file's version to 1 so later opens skip
 * loading. findDistance and findStationInfo each run one equality query and copy the first
 * matching row into a new model object. When no row matches, they return that object with null
 * fields; close() releases whichever handles are set.
 */
package app.route;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import app.subway.model.RouteRecord;
import app.subway.model.StationInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class StationDatabase {
	private static final String DATABASE_PATH;
	private SQLiteDatabase distanceDatabase;
	private SQLiteDatabase infoDatabase;
	private final Context context;
    static
    {
        DATABASE_PATH = "/data"
                + Environment.getDataDirectory().getAbsolutePath()
                + "/com.zenritia.find.subway.free";
    }
	
    /**
     * Neither database is opened here; reset() opens both.
     */
    public StationDatabase(Context context){
        this.context = context;
    }
	public void close() {
		if (infoDatabase != null)
			this.infoDatabase.close();
		if (distanceDatabase != null)
			this.distanceDatabase.close();
	}

	/**
	 * Selector 0 gives the station-details database and 1 the distance database; any other value
	 * gives null, and so does either selector before reset().
	 */
	public SQLiteDatabase getDatabase(int which) {
		switch (which) {
		case 0:
			return infoDatabase;
		case 1:
			return this.distanceDatabase;
		}
		return null;
	}
	
    /**
     * Opens both databases, building each on first use from its table's rows shipped in
     * assets/db (a tab-separated file whose first line names the columns).
     */
    public void reset()
    {
        infoDatabase = open("bjinfo", "CREATE TABLE bjinfo (nameline TEXT PRIMARY KEY, line INTEGER,"
                + " chongzhi TEXT, tuika TEXT, fangxiang1 TEXT, fangxiang2 TEXT, firstTime1 TEXT, firstTime2 TEXT,"
                + " lastTime1 TEXT, lastTime2 TEXT, halfFangxiang1 TEXT, halfFangxiang2 TEXT, halfFangxiang3 TEXT,"
                + " halffirstTime1 TEXT, halffirstTime2 TEXT, halflastTime1 TEXT, halflastTime2 TEXT,"
                + " halflastTime3 TEXT, busInfo TEXT, buildingInfo TEXT)");
        distanceDatabase = open("bjdistace", "CREATE TABLE bjdistace (starttoend TEXT, distance TEXT, line TEXT)");
    }

	/**
	 * The file is named after the table: "bjinfo" opens bjinfo.db in the app's database directory,
	 * and the asset db/bjinfo.tsv supplies its rows.
	 */
	private SQLiteDatabase open(String table, String schema) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(table + ".db"), null);
		// Version 0 is a new file: build the table and load its rows in one transaction.
		if (db.getVersion() == 0) {
			db.beginTransaction();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open("db/" + table + ".tsv"), "UTF-8"))) {
				db.execSQL(schema);
				// The asset needs at least this header line, and each of its names must match a
				// schema column, since each becomes a ContentValues key.
				String[] columns = reader.readLine().split("\t");
				String row;
				while ((row = reader.readLine()) != null) {
					// String.split drops trailing empty fields, so "a\tb\t" gives two values, not
					// three; after that trimming, every row needs as many values as the header has
					// columns, or values[i] goes past the end.
					String[] values = row.split("\t");
					ContentValues contentValues = new ContentValues();
					for (int i = 0; i < columns.length; i++) {
						contentValues.put(columns[i], values[i]);
					}
					// A duplicate primary key or other constraint failure throws here, which skips
					// setVersion and setTransactionSuccessful, so the whole load rolls back.
					db.insertOrThrow(table, null, contentValues);
				}
				db.setVersion(1);
				db.setTransactionSuccessful();
			} catch (IOException e) {
				// Asset read failures surface as an unchecked exception carrying the asset path.
				throw new IllegalStateException("assets/db/" + table + ".tsv", e);
			} finally {
				// Commits only if setTransactionSuccessful ran; otherwise the created table and
				// inserted rows are rolled back.
				db.endTransaction();
			}
		}
		return db;
	}
	public RouteRecord findDistance(String nameStartToName) {
		Cursor c = distanceDatabase.query("bjdistace", null, "starttoend=?",
				new String[] { nameStartToName }, null, null, null);
		RouteRecord neighborRecord=new RouteRecord();
		if(c.moveToNext()){
		neighborRecord.setDistance(c.getString(c.getColumnIndex("distance")));
		String startToEnd=c.getString(c.getColumnIndex("starttoend"));
		// The key holds both names joined by "T": "XTY" yields start "X" and end "Y".
		String startName=startToEnd.split("T")[0];
		String endName=startToEnd.split("T")[1];
		// Line is stored as text in this table, unlike the integer line column of the details
		// table.
		String line=c.getString(c.getColumnIndex("line"));
		neighborRecord.setLine(line);
		neighborRecord.setStartName(startName);
		neighborRecord.setEndName(endName);
		}
		c.close();
		return neighborRecord;
	}
	public StationInfo findStationInfo(String nameline) {
		// Each lookup logs its key at info level under the tag "dat".
		Log.i("dat",nameline);
		Cursor c = infoDatabase.query("bjinfo", null, "nameline=?",
				new String[] { nameline }, null, null, null);
		StationInfo neighborRecord=new StationInfo();
		// nameline is the primary key, so at most one row can match.
		if(c.moveToFirst()){
		neighborRecord.setBuildingInfo(c.getString(c.getColumnIndex("buildingInfo")));
		neighborRecord.setBusInfo(c.getString(c.getColumnIndex("busInfo")));
		neighborRecord.setChongzhiAddress(c.getString(c.getColumnIndex("chongzhi")));
		neighborRecord.setFangxiang1(c.getString(c.getColumnIndex("fangxiang1")));
		neighborRecord.setFangxiang2(c.getString(c.getColumnIndex("fangxiang2")));
		neighborRecord.setFirstTime1(c.getString(c.getColumnIndex("firstTime1")));
		neighborRecord.setFirstTime2(c.getString(c.getColumnIndex("firstTime2")));
		neighborRecord.setHalfFangxiang1(c.getString(c.getColumnIndex("halfFangxiang1")));
		neighborRecord.setHalfFangxiang2(c.getString(c.getColumnIndex("halfFangxiang2")));
		neighborRecord.setHalfFangxiang3(c.getString(c.getColumnIndex("halfFangxiang3")));
		neighborRecord.setHalfFirstTime1(c.getString(c.getColumnIndex("halffirstTime1")));
		neighborRecord.setHalfFirstTime2(c.getString(c.getColumnIndex("halffirstTime2")));
		neighborRecord.setHalfLastTime1(c.getString(c.getColumnIndex("halflastTime1")));
		neighborRecord.setHalfLastTime2(c.getString(c.getColumnIndex("halflastTime2")));
		neighborRecord.setHalfLastTime3(c.getString(c.getColumnIndex("halflastTime3")));
		neighborRecord.setLastTime1(c.getString(c.getColumnIndex("lastTime1")));
		neighborRecord.setLastTime2(c.getString(c.getColumnIndex("lastTime2")));
		// The integer line column comes back as its decimal text: 5 becomes "5".
		neighborRecord.setLine(String.valueOf(c.getInt(c.getColumnIndex("line"))));
		neighborRecord.setName(c.getString(c.getColumnIndex("nameline")));
		neighborRecord.setTuikaAddress(c.getString(c.getColumnIndex("tuika")));
		}
		c.close();
		return neighborRecord;
	}

}
