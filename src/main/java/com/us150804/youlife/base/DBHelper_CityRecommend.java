/*
 * Creates and opens the local database of recent picks, keyed by phone number: chosen cities, and
 * chosen communities with address, coordinates, a flag and an id. Access goes through the
 * synchronized getInstance, so one helper serves the whole process.
 */
package com.us150804.youlife.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the local record database: recently chosen cities (TABLE_NAME) and recently chosen
 * communities (crop_table), both kept per phone number.
 */
public class DBHelper_CityRecommend extends SQLiteOpenHelper {
	public static final String DATABASE_NAME = "cityrecommend.db";
	private static final int DATABASE_VERSION = 1;
	public static final String TABLE_NAME = "cityrecommend_table";

	private static DBHelper_CityRecommend instance;

	private DBHelper_CityRecommend(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static synchronized DBHelper_CityRecommend getInstance(Context context) {
		if (instance == null) {
			// The first caller's context is kept for the life of the process, and later contexts
			// are ignored.
			instance = new DBHelper_CityRecommend(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "phone TEXT,"
				+ "name TEXT,"
				+ "cityid TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS crop_table"
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "phone TEXT,"
				+ "name TEXT,"
				+ "address TEXT,"
				+ "lng REAL,"
				+ "lat REAL,"
				+ "flag integer,"
				+ "commid TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade only reruns the IF NOT EXISTS creates. Missing tables are added, while
		// existing tables, their columns and their rows stay as they are.
		onCreate(db);
	}
}
