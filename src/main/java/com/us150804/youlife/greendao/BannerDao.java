/*
 * Maps Banner objects to the BANNER SQLite table for greenDAO. The table has six columns: the _id
 * key, four text fields and the integer GOTOTYPE. Writes go through the two bindValues overloads
 * and reads through readKey and the two readEntity forms. Inserts end in updateKeyAfterInsert,
 * which stores the generated row id on the entity. Property ordinals, createTable column order,
 * 1-based bind indexes (ordinal + 1) and cursor offsets all follow the same order and must change
 * together.
 */
package com.us150804.youlife.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.us150804.youlife.index.mvp.model.entity.Banner;

/**
 * DAO for table "BANNER".
 */
public class BannerDao extends AbstractDao<Banner, Long> {

    public static final String TABLENAME = "BANNER";

    /**
     * Properties of entity Banner.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Advid = new Property(1, String.class, "advid", false, "ADVID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Picurl = new Property(3, String.class, "picurl", false, "PICURL");
        /**
         * Gototype is a boxed Integer, so a missing value stays null instead of becoming 0.
         */
        public final static Property Gototype = new Property(4, Integer.class, "gototype", false, "GOTOTYPE");
        public final static Property Gotourl = new Property(5, String.class, "gotourl", false, "GOTOURL");
    }


    public BannerDao(DaoConfig config) {
        super(config);
    }

    public BannerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, in which case creating a table that already exists
        // raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BANNER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADVID\" TEXT ," + // 1: advid
                "\"TITLE\" TEXT ," + // 2: title
                "\"PICURL\" TEXT ," + // 3: picurl
                "\"GOTOTYPE\" INTEGER ," + // 4: gototype
                "\"GOTOURL\" TEXT);"); // 5: gotourl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANNER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Banner entity) {
        // Clears earlier bindings first, so a null field below stays SQL NULL instead of reusing a
        // value from the last entity bound to this statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String advid = entity.getAdvid();
        if (advid != null) {
            stmt.bindString(2, advid);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(4, picurl);
        }
        Integer gototype = entity.getGototype();
        if (gototype != null) {
            // The Integer is widened to long for bindLong. A null gototype leaves index 5 unbound,
            // which means SQL NULL.
            stmt.bindLong(5, gototype);
        }
        String gotourl = entity.getGotourl();
        if (gotourl != null) {
            stmt.bindString(6, gotourl);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform SQLiteStatement. Both overloads must
     * keep the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Banner entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String advid = entity.getAdvid();
        if (advid != null) {
            stmt.bindString(2, advid);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(4, picurl);
        }
        Integer gototype = entity.getGototype();
        if (gototype != null) {
            stmt.bindLong(5, gototype);
        }
        String gotourl = entity.getGotourl();
        if (gotourl != null) {
            stmt.bindString(6, gotourl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. A NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Banner readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 5 in property order. For example, with offset 6,
        // gototype comes from column 10.
        Banner entity = new Banner( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // advid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // picurl
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // gototype
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // gotourl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Banner entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdvid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicurl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // isNull is checked before getInt, so a NULL column becomes null rather than 0.
        entity.setGototype(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGotourl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(Banner entity, long rowId) {
        // Stores the SQLite row id as the entity's id, so hasKey becomes true and the entity now
        // carries its row's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Banner entity) {
        // Returns null both for a null entity and for an entity that has not yet been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Banner entity) {
        // Dereferences entity without a null check, so callers must pass a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
