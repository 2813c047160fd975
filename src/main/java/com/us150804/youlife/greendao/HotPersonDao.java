/*
 * Stores HotPerson records in a seven-column table: an auto-assigned numeric key, four text
 * columns and two integer columns. Each field's ordinal in Properties ties together three things:
 * its place in the CREATE TABLE column list, its bind index (ordinal + 1) and its cursor column
 * (offset + ordinal). A new field must take the same position in all three. Writes go through
 * bindValues and loads through readEntity. After an insert, the base DAO calls
 * updateKeyAfterInsert to copy the new row id back onto the object.
 */
package com.us150804.youlife.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.us150804.youlife.index.mvp.model.entity.HotPerson;

/**
 * DAO for table "HOT_PERSON".
 */
public class HotPersonDao extends AbstractDao<HotPerson, Long> {

    public static final String TABLENAME = "HOT_PERSON";

    /**
     * Properties of entity HotPerson.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key (fourth argument true); it maps to the _id column, while the
         * other fields use upper-case column names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property Userpicurl = new Property(3, String.class, "userpicurl", false, "USERPICURL");
        public final static Property Tagsname = new Property(4, String.class, "tagsname", false, "TAGSNAME");
        public final static Property Isowner = new Property(5, Integer.class, "isowner", false, "ISOWNER");
        public final static Property Isvaverified = new Property(6, Integer.class, "isvaverified", false, "ISVAVERIFIED");
    }


    public HotPersonDao(DaoConfig config) {
        super(config);
    }

    public HotPersonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ISOWNER and ISVAVERIFIED are INTEGER columns holding the entity's Integer fields; every
        // column is nullable because none is declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HOT_PERSON\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERID\" TEXT ," + // 1: userid
                "\"NICKNAME\" TEXT ," + // 2: nickname
                "\"USERPICURL\" TEXT ," + // 3: userpicurl
                "\"TAGSNAME\" TEXT ," + // 4: tagsname
                "\"ISOWNER\" INTEGER ," + // 5: isowner
                "\"ISVAVERIFIED\" INTEGER);"); // 6: isvaverified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOT_PERSON\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HotPerson entity) {
        // Resetting bindings keeps a null field from inheriting the value bound for the previous
        // entity on a reused statement; an unbound parameter is written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
        String userpicurl = entity.getUserpicurl();
        if (userpicurl != null) {
            stmt.bindString(4, userpicurl);
        }
        String tagsname = entity.getTagsname();
        if (tagsname != null) {
            stmt.bindString(5, tagsname);
        }
        Integer isowner = entity.getIsowner();
        if (isowner != null) {
            // The boxed Integer is unboxed and widened to long for bindLong, so isowner 1 is
            // stored as the integer 1; a null isowner leaves the column NULL.
            stmt.bindLong(6, isowner);
        }
        Integer isvaverified = entity.getIsvaverified();
        if (isvaverified != null) {
            stmt.bindLong(7, isvaverified);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HotPerson entity) {
        // Must bind the same seven indexes as the DatabaseStatement overload above; the two are
        // kept in step by hand.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
        String userpicurl = entity.getUserpicurl();
        if (userpicurl != null) {
            stmt.bindString(4, userpicurl);
        }
        String tagsname = entity.getTagsname();
        if (tagsname != null) {
            stmt.bindString(5, tagsname);
        }
        Integer isowner = entity.getIsowner();
        if (isowner != null) {
            stmt.bindLong(6, isowner);
        }
        Integer isvaverified = entity.getIsvaverified();
        if (isvaverified != null) {
            stmt.bindLong(7, isvaverified);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the row, so it is read at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HotPerson readEntity(Cursor cursor, int offset) {
        // Example with offset 0: a row (3, u1, NULL, ...) yields id 3, userid u1 and a null
        // nickname; the last two columns go through getInt and come back as Integer.
        HotPerson entity = new HotPerson( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userpicurl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tagsname
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // isowner
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // isvaverified
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HotPerson entity, int offset) {
        // Refills an existing object in place; every setter runs, so fields whose columns are NULL
        // are reset to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserpicurl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTagsname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsowner(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIsvaverified(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(HotPerson entity, long rowId) {
        // rowId is the id SQLite assigned; storing it on the entity lets a later update or delete
        // of the same object reach the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HotPerson entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HotPerson entity) {
        // Unlike getKey, this calls getId directly, so the entity must not be null; a new object
        // built with a null id reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class update and refresh objects of this type in place.
        return true;
    }

}
