/*
 * greenDAO mapping between BrowseRecord objects and the BROWSE_RECORD table, which holds a phone
 * number and a browse time keyed by a row id. Columns are addressed by position, and the order 0
 * id, 1 mobile, 2 browseTime must match across Properties, createTable, bindValues and both
 * readEntity methods. A null id leaves the key unbound so SQLite assigns one, and
 * updateKeyAfterInsert then writes that id back into the entity.
 */
package com.cyderia.data.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyderia.data.database.module.BrowseRecord;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "BROWSE_RECORD": the browse and call records of the cargo search.
 */
public class BrowseRecordDao extends AbstractDao<BrowseRecord, Long> {

    public static final String TABLENAME = "BROWSE_RECORD";

    /**
     * Properties of entity BrowseRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mobile = new Property(1, String.class, "mobile", false, "MOBILE");
        public final static Property BrowseTime = new Property(2, long.class, "browseTime", false, "BROWSE_TIME");
    }

    public BrowseRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY is an alias of SQLite's rowid, which is why an unbound id gets a
        // new row id on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"BROWSE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MOBILE\" TEXT," + // 1: mobile
                "\"BROWSE_TIME\" INTEGER NOT NULL );"); // 2: browseTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROWSE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BrowseRecord entity) {
        // The statement is reused, so old bindings are cleared first; otherwise a null mobile
        // would keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one more than the Property ordinal: id is ordinal 0 and
            // binds at 1.
            stmt.bindLong(1, id);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
        stmt.bindLong(3, entity.getBrowseTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so column n is read at
        // offset + n.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BrowseRecord readEntity(Cursor cursor, int offset) {
        // browseTime is NOT NULL and backs a primitive long, so it is read without a null check.
        BrowseRecord entity = new BrowseRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mobile
            cursor.getLong(offset + 2) // browseTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BrowseRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrowseTime(cursor.getLong(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(BrowseRecord entity, long rowId) {
        // rowId is the id SQLite assigned; storing it on the entity lets later update and delete
        // calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BrowseRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
