/*
 * Stores vehicle records in a SQLite table with a number column, a data text column and an integer
 * flag, and exports them as JSON. The constructor opens the writable database once, and every
 * method reuses that handle. addVehicle strips spaces from the number and skips numbers already
 * present. markAllFlagged sets flag to 1 on every row, and countVehicles(false) counts the rows
 * still at 0. exportVehicles uses that count to decide whether to build a JSON object holding a
 * data array of all rows.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class VehicleDatabaseHelper extends SQLiteOpenHelper {
	private SQLiteDatabase database;

	public VehicleDatabaseHelper(Context context) {
		super(context, "life4fun", null, 1);
		// Opening the database here runs onCreate on first use, so the table exists before any
		// query.
		database = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table vehicle(vid INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "vno text," + "data text," + "flag int DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

	public boolean hasVehicle(String vno) {
		// A null or empty number returns false without querying.
		if (vno == null || vno.length() < 1)
			return false;
		boolean status = false;
		try {
			Cursor cursor = database.query("vehicle", null, "vno = ?",
					new String[] { vno }, null, null, null);
			if (cursor.getCount() > 0)
				status = true;
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return status;
	}

	public void addVehicle(String vno, String data) {
		// numbers are stored without spaces, so they are looked up that way too
		if (!hasVehicle(vno.replace(" ", ""))) {
			ContentValues contentValues = new ContentValues();
			contentValues.put("vno", vno.replace(" ", ""));
			contentValues.put("data", data);
			database.insert("vehicle", null, contentValues);
		}
	}

	public void markAllFlagged() {
		ContentValues cv = new ContentValues();
		cv.put("flag", 1);
		database.update("vehicle", cv,null,null);
	}

	/**
	 * With all true there is no where clause. Otherwise only rows with flag 0 are counted, so
	 * three rows with one flagged gives 2. Any error returns 0.
	 */
	public int countVehicles(boolean all) {
		int totalCount = 0;
		try {
			Cursor cursor = database.query("vehicle",
					new String[] { "count(*) as total" }, all?null:"flag = ?", all?null:new String[]{"0"},
					null, null, null);
			cursor.moveToNext();
			totalCount = cursor.getInt(0);
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return totalCount;
	}

	// exports all rows, but only when at least one row is not flagged yet
	public JSONObject exportVehicles() {
		JSONObject jsonObject = null;
		if(countVehicles(false) > 0){
		try {
			Cursor cursor = database.query("vehicle", null, null, null, null,
					null, null);

			JSONArray jsonArray = null;
			JSONObject tempObj = null;
			if (cursor.getCount() > 0) {
				jsonObject = new JSONObject();

				jsonArray = new JSONArray();
				while (cursor.moveToNext()) {
					tempObj = new JSONObject();
					tempObj.put("vno", cursor.getString(1));
					// The data column must hold JSON object text. A row that does not parse
					// throws, which ends the export in the catch block.
					tempObj.put("data", new JSONObject(cursor.getString(2)));

					jsonArray.put(tempObj);
				}

				jsonObject.put("data", jsonArray);
				if(jsonArray.length() < 1){
					jsonObject = null;
				}
			}
			
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		}

		return jsonObject;
	}
}
