/*
 * Creates and upgrades the SQLite file chat.db, which holds four tables: single-chat messages,
 * group-chat messages, member_table and maxid_table, the last holding account and maxid pairs. The
 * two message tables share the same message columns, and the group table adds groupid, groupname
 * and groupurl. Every CREATE uses IF NOT EXISTS, so onCreate can run again on an existing database
 * without error.
 */
package com.us150804.youlife.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper_Chat extends SQLiteOpenHelper {
	public static final String DATABASE_NAME = "chat.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade the next time an existing chat.db
	 * is opened.
	 */
	private static final int DATABASE_VERSION = 1;
	public static final String TABLE_NAME1 = "singleChat_table";
	public static final String TABLE_NAME2 = "groupChat_table";
	public static final String TABLE_NAME3 = "member_table";
	public static final String TABLE_NAME4 = "maxid_table";

	public DBHelper_Chat(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column names are kept exactly as written (recodertime, comfromself, readyes, readyy);
		// code that reads these tables must use the same spellings.
		db.execSQL("CREATE TABLE  IF NOT EXISTS "
				+ TABLE_NAME1
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "recordid TEXT,"
                + "resource TEXT,"
				+ " msgtype integer,"
				+ "content TEXT,"
				+ "filepath TEXT,"
				+ "url TEXT,"
				+ "uploadresult integer,"
				+ "sendresult integer,"
				+ "recodertime TEXT, "
				+ "chattime TEXT,"
				+ "comfromself integer,"
				+ "username TEXT,"
				+ "userid TEXT, "
				+ "userurl TEXT,"
                + "readyes integer, "
                + "readyy integer,"
				+ "account TEXT)");
        db.execSQL("CREATE TABLE  IF NOT EXISTS "
                + TABLE_NAME2
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"

                + "recordid TEXT, "
                + "resource TEXT,"
                + " msgtype integer,"
                + "content TEXT,"
                + "filepath TEXT,"
                + "url TEXT,"
                + "uploadresult integer,"
                + "sendresult integer,"
                + "recodertime TEXT,"
                + "chattime TEXT,"
                + "comfromself integer,"
                + "username TEXT,"
                + "userid TEXT, "
                + "userurl TEXT,"
                + "groupid TEXT,"
                + "groupname TEXT,"
                + "groupurl TEXT,"
                + "readyes integer,"
                + "readyy integer ,"
                + "account TEXT)");
        db.execSQL("CREATE TABLE  IF NOT EXISTS " + TABLE_NAME3
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "account TEXT,"
                + "chatid TEXT,"
                + "chatname TEXT,"
                + "chattx TEXT,"
                + "isblack integer,"
                + "chattype integer)");

        db.execSQL("CREATE TABLE  IF NOT EXISTS " + TABLE_NAME4
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT ," + "account TEXT,"
                + "maxid TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the two message tables are dropped. onCreate then rebuilds them empty, while
		// member_table and maxid_table still exist, so IF NOT EXISTS skips them and they keep
		// their rows.
		if (oldVersion != newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME1);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME2);
		}
		onCreate(db);
	}

}
