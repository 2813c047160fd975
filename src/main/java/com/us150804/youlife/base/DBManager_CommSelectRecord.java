/*
 * Stores and reads selected-community records in crop_table, each with phone, name, address,
 * longitude, latitude, a flag and a commid. It opens its database through the same
 * DBHelper_CityRecommend.getInstance call that DBManager_CityRecommend uses. Callers save rows per
 * phone, list them with findAll, and delete them by _id one at a time or in batches. closeDB
 * releases the handle, and isDBOpen reports whether the handle can still be used.
 */
package com.us150804.youlife.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.us150804.youlife.entity.InforCollect;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理小区选择记录
 */

public class DBManager_CommSelectRecord {

    private DBHelper_CityRecommend helper;
    /**
     * Set to null by closeDB, after which any query or write throws NullPointerException, so
     * callers should check isDBOpen first.
     */
    private SQLiteDatabase db;

    private List<InforCollect> collect = null;


    public DBManager_CommSelectRecord(Context context) {
        helper = DBHelper_CityRecommend.getInstance(context
                .getApplicationContext());
        db = helper.getWritableDatabase();
    }

    /**
     * 关闭数据库
     */
    public void closeDB() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    /**
     * 判断数据库是否打开
     *
     * @return 返回true 则是已打开
     */
    public Boolean isDBOpen() {
        // Returns false both after closeDB has cleared the handle and when the handle exists but
        // SQLite reports it closed.
        if (db != null) {
            return db.isOpen();
        }
        return false;
    }

    //使用id来查找
    public InforCollect findById(int id) {
        // Reads only the first row that matches the id; a missing row returns null, and the cursor
        // is closed on both paths.
        Cursor cursor = db.rawQuery("select * from crop_table where id=" + id, null);
        InforCollect collectItem = null;
        if (cursor.moveToFirst()) {
            String name = cursor.getString(cursor
                    .getColumnIndex("name"));
            String address = cursor.getString(cursor
                    .getColumnIndex("address"));

            String commid = cursor.getString(cursor
                    .getColumnIndex("commid"));

            // Coordinates are read back as doubles, matching the doubles that save binds.
            double lng = cursor.getDouble(cursor
                    .getColumnIndex("lng"));

            double lat = cursor.getDouble(cursor
                    .getColumnIndex("lat"));

            int flag = cursor.getInt(cursor.getColumnIndex("flag"));

            collectItem = new InforCollect();
            collectItem.setId("" + id);
            collectItem.setName(name);
            collectItem.setCommID(commid);
            collectItem.setAddress(address);
            collectItem.setLng(lng);
            collectItem.setLat(lat);
            collectItem.setFlag(flag);
            cursor.close();
            return collectItem;

        }
        cursor.close();
        return null;
    }

    /**
     * 按手机号查询所有记录
     */
    public List<InforCollect> findAll(String phone) {
        String[] param = {phone};
        Cursor cursor = db.rawQuery("select * from "
                + "crop_table"
                + " where  phone = ? ", param);
        // Each call replaces the collect field with a new list; a phone with no rows yields an
        // empty list.
        collect = new ArrayList<>();
        while (cursor.moveToNext()) {
            InforCollect collectItem = new InforCollect();

            int id = cursor.getInt(cursor
                    .getColumnIndex("_id")); //通过Cursor类的getColumnIndex()方法获取字段索引号
            String name = cursor.getString(cursor
                    .getColumnIndex("name"));
            String address = cursor.getString(cursor
                    .getColumnIndex("address"));

            double lng = cursor.getDouble(cursor
                    .getColumnIndex("lng"));

            double lat = cursor.getDouble(cursor
                    .getColumnIndex("lat"));

            int flag = cursor.getInt(cursor.getColumnIndex("flag"));
            String commid = cursor.getString(cursor.getColumnIndex("commid"));

            collectItem.setId("" + id);
            collectItem.setName(name);
            collectItem.setAddress(address);
            collectItem.setLng(lng);
            collectItem.setLat(lat);
            collectItem.setFlag(flag);
            collectItem.setCommID(commid);

            collect.add(collectItem);
        }
        cursor.close();
        return collect;
    }


    /**
     * 保存
     */
    public void save(String phone, String name, String address, double lng, double lat, int flag, String commid) {
        // Values are bound by position, so the array order must match the column list: phone,
        // name, address, lng, lat, flag, commid.
        db.execSQL(
                "insert into " + "crop_table"
                        + " (phone,name,address,lng,lat,flag,commid ) values(?,?,?,?,?,?,?)",
                new Object[]{phone, name, address, lng, lat, flag, commid}
        );
    }


    /**
     * 按 ID 批量删除
     */
    public void deleteByIDList(List<Object> ids) {
        // Example: ids [4, 9] give the text "?,?", and the statement deletes the rows whose _id is
        // 4 or 9.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            stringBuffer.append("?");
            if (i != ids.size() - 1) {
                stringBuffer.append(",");
            }
        }
        db.execSQL("delete from crop_table"
                + " where _id IN (" + stringBuffer + ")", ids.toArray());
    }

    /**
     * 根据 ID 删除 指定的数据
     */
    public void deleteByID(int id) {
        // An id with no matching row deletes nothing and raises no error.
        db.execSQL("delete from " + "crop_table"
                + " where _id = ? ", new Object[]{id});
    }

}
