/*
 * Reads and writes recommended-city rows (name and cityid, filed under a phone or account value)
 * in the table named by DBHelper_CityRecommend.TABLE_NAME. The constructor opens a writable
 * database from the shared helper, and every method uses that handle. closeDB ends the handle and
 * sets db to null, after which no other method may be called.
 */
package com.us150804.youlife.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.us150804.youlife.entity.CityRecommend;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理推荐城市记录
 */

public class DBManager_CityRecommend {
	private DBHelper_CityRecommend helper;
	private SQLiteDatabase db;

	private List<CityRecommend> collect = null;

	public DBManager_CityRecommend(Context context) {
		helper = DBHelper_CityRecommend.getInstance(context
				.getApplicationContext());
		db = helper.getWritableDatabase();
	}

	/**
	 * 关闭数据库
	 * */
	public void closeDB() {
		if (db != null) {
			db.close();
			db = null;
		}
	}

	//使用id来查找
	public CityRecommend findById(int id) {
		// The id is joined straight into the SQL text, and only the first matching row is read;
		// when nothing matches, the method returns null.
		Cursor cursor = db.rawQuery("select * from "
				+ DBHelper_CityRecommend.TABLE_NAME + " where id=" + id, null);
		CityRecommend collectItem = null;
		if (cursor.moveToFirst()) {
			String name = cursor.getString(cursor
					.getColumnIndex("name"));
			String cityID = cursor.getString(cursor
					.getColumnIndex("cityid"));

			collectItem = new CityRecommend();
			collectItem.setId(""+id);
			collectItem.setName(name);
			collectItem.setCityID(cityID);
			cursor.close();
			return collectItem;
		}
		cursor.close();
		return null;
	}

	/**
	 * 按手机号查询所有记录
	 * */
	public  List<CityRecommend> findAll(String phone) {
		String[] param = {phone};
		Cursor cursor = db.rawQuery("select * from "
				+ DBHelper_CityRecommend.TABLE_NAME
				+ " where  phone = ? ", param);
		// Each call builds a fresh list and also keeps it in the collect field; a phone with no
		// rows gives an empty list, not null.
		collect = new ArrayList<>();
		while (cursor.moveToNext()) {
			CityRecommend collectItem = new CityRecommend();

			int id = cursor.getInt(cursor
					.getColumnIndex("_id")); //通过Cursor类的getColumnIndex()方法获取字段索引号
			String name = cursor.getString(cursor
					.getColumnIndex("name"));
			String cityid = cursor.getString(cursor
					.getColumnIndex("cityid"));

			collectItem.setId(""+id);
			collectItem.setName(name);
			collectItem.setCityID(cityid);

			collect.add(collectItem);
		}
		cursor.close();
		return  collect;
	}


	/**
	 * 保存一条记录
	 * */
	public void save(String account, String name, String cityId) {
		// The account value is stored in the phone column, which is the column findAll filters on.
		db.execSQL(
				"insert into " + DBHelper_CityRecommend.TABLE_NAME
						+ "(phone,name,cityid) values(?,?,?)", new Object[]{account,name,cityId}
				);
	}


	/**
	 * 按 ID 批量删除
	 * */
	public void deleteByIDList(List<Object> ids) {
		// Builds one placeholder per id. For example, three ids give "?,?,?", so the statement
		// becomes _id IN (?,?,?), with the ids bound in order.
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < ids.size(); i++) {
			stringBuffer.append("?");
			if (i != ids.size() - 1) {
				stringBuffer.append(",");
			}
		}
		db.execSQL("delete from " + DBHelper_CityRecommend.TABLE_NAME
				+ " where _id IN (" + stringBuffer + ")", ids.toArray());
	}

	/**
	 * 根据 ID 删除 指定的数据
	 * */
	public  void deleteByID(int id){
		db.execSQL("delete from " + DBHelper_CityRecommend.TABLE_NAME
				+ " where _id = ? ", new Object[]{id});
	}
}
