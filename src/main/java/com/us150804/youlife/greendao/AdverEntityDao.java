/*
 * Maps AdverEntity objects to the ADVER_ENTITY SQLite table for greenDAO. createTable and
 * dropTable manage the schema. The bindValues pair writes an entity into an insert or update
 * statement. readKey and the readEntity pair turn a cursor row back into an entity. The column
 * order in createTable, the Property ordinals, the 1-based bind indexes and the cursor offsets
 * must all agree; changing one without the others puts values in the wrong columns.
 */
package com.us150804.youlife.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.us150804.youlife.splash.mvp.model.entity.AdverEntity;

/**
 * DAO for table "ADVER_ENTITY".
 */
public class AdverEntityDao extends AbstractDao<AdverEntity, Long> {

    public static final String TABLENAME = "ADVER_ENTITY";

    /**
     * Properties of entity AdverEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make id the key column, stored as _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Urlbase64 = new Property(1, String.class, "urlbase64", false, "URLBASE64");
        public final static Property Outurl = new Property(2, String.class, "outurl", false, "OUTURL");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
    }


    public AdverEntityDao(DaoConfig config) {
        super(config);
    }

    public AdverEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "ADVER_ENTITY", so
        // calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADVER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URLBASE64\" TEXT ," + // 1: urlbase64
                "\"OUTURL\" TEXT ," + // 2: outurl
                "\"TITLE\" TEXT);"); // 3: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdverEntity entity) {
        // Clearing first matters because a statement can be reused. Any null field below is
        // skipped and so stays SQL NULL, rather than keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound, so on insert SQLite assigns the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String urlbase64 = entity.getUrlbase64();
        if (urlbase64 != null) {
            stmt.bindString(2, urlbase64);
        }
        String outurl = entity.getOuturl();
        if (outurl != null) {
            stmt.bindString(3, outurl);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, for the raw Android statement
     * type. The two overloads must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdverEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String urlbase64 = entity.getUrlbase64();
        if (urlbase64 != null) {
            stmt.bindString(2, urlbase64);
        }
        String outurl = entity.getOuturl();
        if (outurl != null) {
            stmt.bindString(3, outurl);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so id is read at offset and
        // title at offset + 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AdverEntity readEntity(Cursor cursor, int offset) {
        AdverEntity entity = new AdverEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // urlbase64
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // outurl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdverEntity entity, int offset) {
        // Refills an existing entity in place, with the same null handling as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrlbase64(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOuturl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(AdverEntity entity, long rowId) {
        // Writes the new row id back into the entity, so after insert hasKey is true and later
        // updates target this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AdverEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdverEntity entity) {
        // Unlike getKey, there is no null check here, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
