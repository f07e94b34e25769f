/*
 * greenDAO mapping between PublishBoxHistory objects and the PUBLISH_BOX_HISTORY table, which
 * stores each published message with its category, state, addresses, load, freight, box and a
 * hash. Each of the 22 columns has a fixed position: Property ordinal n is bind index n + 1 in
 * bindValues and cursor column offset + n in both readEntity methods. Adding or reordering a field
 * therefore means changing Properties, createTable, bindValues and both readers together.
 * Primitive fields map to NOT NULL columns and are always bound; String fields map to nullable
 * TEXT columns and are bound only when non-null. An insert without an id gets a row id from
 * SQLite, which updateKeyAfterInsert writes back into the entity.
 */
package com.cyderia.data.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyderia.data.database.module.PublishBoxHistory;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PUBLISH_BOX_HISTORY": the messages published to the public message box.
 */
public class PublishBoxHistoryDao extends AbstractDao<PublishBoxHistory, Long> {

    public static final String TABLENAME = "PUBLISH_BOX_HISTORY";

    /**
     * Properties of entity PublishBoxHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hash = new Property(1, int.class, "hash", false, "HASH");
        public final static Property State = new Property(2, int.class, "state", false, "STATE");
        public final static Property Cat = new Property(3, int.class, "cat", false, "CAT");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property PutTime = new Property(5, long.class, "putTime", false, "PUT_TIME");
        /**
         * IsAuto and IsOften are boolean fields stored as INTEGER 0 or 1, since SQLite has no
         * boolean type.
         */
        public final static Property IsAuto = new Property(6, boolean.class, "isAuto", false, "IS_AUTO");
        public final static Property IsOften = new Property(7, boolean.class, "isOften", false, "IS_OFTEN");
        public final static Property Take = new Property(8, int.class, "take", false, "TAKE");
        public final static Property TakeAddress = new Property(9, String.class, "takeAddress", false, "TAKE_ADDRESS");
        /**
         * FROM and TO are SQL keywords. createTable writes them in double quotes, and without the
         * quotes the CREATE TABLE statement would fail.
         */
        public final static Property From = new Property(10, int.class, "from", false, "FROM");
        public final static Property FromAddress = new Property(11, String.class, "fromAddress", false, "FROM_ADDRESS");
        public final static Property To = new Property(12, int.class, "to", false, "TO");
        public final static Property ToAddress = new Property(13, String.class, "toAddress", false, "TO_ADDRESS");
        public final static Property LoadTime = new Property(14, String.class, "loadTime", false, "LOAD_TIME");
        public final static Property LoadSubTime = new Property(15, String.class, "loadSubTime", false, "LOAD_SUB_TIME");
        public final static Property Load = new Property(16, String.class, "load", false, "LOAD");
        public final static Property LoadUnit = new Property(17, String.class, "loadUnit", false, "LOAD_UNIT");
        public final static Property Freight = new Property(18, String.class, "freight", false, "FREIGHT");
        public final static Property FreightUnit = new Property(19, String.class, "freightUnit", false, "FREIGHT_UNIT");
        public final static Property Box = new Property(20, String.class, "box", false, "BOX");
        public final static Property Remark = new Property(21, String.class, "remark", false, "REMARK");
    }

    public PublishBoxHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, which makes the call a no-op on an existing table
        // instead of an error. DevOpenHelper.onCreate passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLISH_BOX_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HASH\" INTEGER NOT NULL," + // 1: hash
                "\"STATE\" INTEGER NOT NULL," + // 2: state
                "\"CAT\" INTEGER NOT NULL," + // 3: cat
                "\"CONTENT\" TEXT," + // 4: content
                "\"PUT_TIME\" INTEGER NOT NULL," + // 5: putTime
                "\"IS_AUTO\" INTEGER NOT NULL," + // 6: isAuto
                "\"IS_OFTEN\" INTEGER NOT NULL," + // 7: isOften
                "\"TAKE\" INTEGER NOT NULL," + // 8: take
                "\"TAKE_ADDRESS\" TEXT," + // 9: takeAddress
                "\"FROM\" INTEGER NOT NULL," + // 10: from
                "\"FROM_ADDRESS\" TEXT," + // 11: fromAddress
                "\"TO\" INTEGER NOT NULL," + // 12: to
                "\"TO_ADDRESS\" TEXT," + // 13: toAddress
                "\"LOAD_TIME\" TEXT," + // 14: loadTime
                "\"LOAD_SUB_TIME\" TEXT," + // 15: loadSubTime
                "\"LOAD\" TEXT," + // 16: load
                "\"LOAD_UNIT\" TEXT," + // 17: loadUnit
                "\"FREIGHT\" TEXT," + // 18: freight
                "\"FREIGHT_UNIT\" TEXT," + // 19: freightUnit
                "\"BOX\" TEXT," + // 20: box
                "\"REMARK\" TEXT );"); // 21: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws an SQLException;
        // DevOpenHelper.onUpgrade passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLISH_BOX_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PublishBoxHistory entity) {
        // The statement is reused across entities, so bindings are cleared first and a skipped
        // bind leaves its parameter NULL. For example, if one row is inserted with remark "x" and
        // the next with remark null, the second row stores NULL, not "x".
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite picks the key; an id that is set is
            // written exactly as given.
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally, to match their NOT NULL columns.
        stmt.bindLong(2, entity.getHash());
        stmt.bindLong(3, entity.getState());
        stmt.bindLong(4, entity.getCat());

        String content = entity.getContent();
        if (content != null) {
            // The bind index is the ordinal plus one: Content has ordinal 4 and binds at 5.
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getPutTime());
        // Booleans become 1 or 0, and readEntity turns them back with getShort != 0.
        stmt.bindLong(7, entity.getIsAuto() ? 1L : 0L);
        stmt.bindLong(8, entity.getIsOften() ? 1L : 0L);
        stmt.bindLong(9, entity.getTake());

        String takeAddress = entity.getTakeAddress();
        if (takeAddress != null) {
            stmt.bindString(10, takeAddress);
        }
        // From, ordinal 10, binds at 11 between two address strings. Int and String fields must
        // stay interleaved exactly as they are in Properties.
        stmt.bindLong(11, entity.getFrom());

        String fromAddress = entity.getFromAddress();
        if (fromAddress != null) {
            stmt.bindString(12, fromAddress);
        }
        stmt.bindLong(13, entity.getTo());

        String toAddress = entity.getToAddress();
        if (toAddress != null) {
            stmt.bindString(14, toAddress);
        }

        String loadTime = entity.getLoadTime();
        if (loadTime != null) {
            stmt.bindString(15, loadTime);
        }

        String loadSubTime = entity.getLoadSubTime();
        if (loadSubTime != null) {
            stmt.bindString(16, loadSubTime);
        }

        String load = entity.getLoad();
        if (load != null) {
            stmt.bindString(17, load);
        }

        String loadUnit = entity.getLoadUnit();
        if (loadUnit != null) {
            stmt.bindString(18, loadUnit);
        }

        String freight = entity.getFreight();
        if (freight != null) {
            stmt.bindString(19, freight);
        }

        String freightUnit = entity.getFreightUnit();
        if (freightUnit != null) {
            stmt.bindString(20, freightUnit);
        }

        String box = entity.getBox();
        if (box != null) {
            stmt.bindString(21, box);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            // Remark, ordinal 21, binds at 22, which is the last parameter.
            stmt.bindString(22, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PublishBoxHistory readEntity(Cursor cursor, int offset) {
        // Column n of the table is read at offset + n; with offset 0, remark is column 21.
        PublishBoxHistory entity = new PublishBoxHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // hash
            cursor.getInt(offset + 2), // state
            cursor.getInt(offset + 3), // cat
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.getLong(offset + 5), // putTime
            cursor.getShort(offset + 6) != 0, // isAuto
            cursor.getShort(offset + 7) != 0, // isOften
            cursor.getInt(offset + 8), // take
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // takeAddress
            cursor.getInt(offset + 10), // from
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fromAddress
            cursor.getInt(offset + 12), // to
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // toAddress
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // loadTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // loadSubTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // load
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // loadUnit
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // freight
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // freightUnit
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // box
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // remark
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PublishBoxHistory entity, int offset) {
        // Overwrites every field of an existing entity from the row. Its column positions must
        // match those of the constructor-based reader above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHash(cursor.getInt(offset + 1));
        entity.setState(cursor.getInt(offset + 2));
        entity.setCat(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPutTime(cursor.getLong(offset + 5));
        entity.setIsAuto(cursor.getShort(offset + 6) != 0);
        entity.setIsOften(cursor.getShort(offset + 7) != 0);
        entity.setTake(cursor.getInt(offset + 8));
        entity.setTakeAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFrom(cursor.getInt(offset + 10));
        entity.setFromAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTo(cursor.getInt(offset + 12));
        entity.setToAddress(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLoadTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLoadSubTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLoad(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLoadUnit(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFreight(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFreightUnit(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setBox(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRemark(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    @Override
    protected Long updateKeyAfterInsert(PublishBoxHistory entity, long rowId) {
        // Stores the id SQLite assigned, so later update and delete calls on this entity address
        // the inserted row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PublishBoxHistory entity) {
        // A null entity and an entity that was never inserted both give a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update on these entities, not only insert and delete.
        return true;
    }

}
