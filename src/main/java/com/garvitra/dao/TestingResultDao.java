/*
 * Maps TestingResult objects to and from TESTING_RESULT rows for greenDAO. Each row holds four
 * integer counts, named doubtable, unkown, security and total, plus a creation time. The key is
 * the SQLite row id in _id: bindValues leaves a null id unbound so SQLite assigns one, and
 * updateKeyAfterInsert copies it onto the entity. bindValues and readEntity must agree on column
 * order, with each bind index one more than the cursor offset.
 */
package com.garvitra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.schema.DaoSession;

import com.garvitra.bean.TestingResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "TESTING_RESULT" of CreateSchemaHelper, keyed by _id.
 */
public class TestingResultDao extends AbstractDao<TestingResult, Long> {

    public static final String TABLENAME = "TESTING_RESULT";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Doubtable = new Property(1, int.class, "doubtable", false, "DOUBTABLE");
        public final static Property Unkown = new Property(2, int.class, "unkown", false, "UNKOWN");
        public final static Property Security = new Property(3, int.class, "security", false, "SECURITY");
        public final static Property Total = new Property(4, int.class, "total", false, "TOTAL");
        public final static Property CreateTime = new Property(5, Date.class, "createTime", false, "CREATE_TIME");
    }

    public TestingResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, TestingResult entity) {
        // Bindings are cleared first so that a skipped null id or null date goes in as NULL.
        // Otherwise the statement would keep values from the last entity bound to it.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getDoubtable());
        stmt.bindLong(3, entity.getUnkown());
        stmt.bindLong(4, entity.getSecurity());
        stmt.bindLong(5, entity.getTotal());
        // The date is stored as epoch milliseconds; for example, a Date of 1000 ms binds 1000.
        // readEntity turns a NULL column back into a null Date.
        if (entity.getCreateTime() != null) stmt.bindLong(6, entity.getCreateTime().getTime());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TestingResult entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads the _id column at the given offset; a NULL column gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public TestingResult readEntity(Cursor cursor, int offset) {
        TestingResult entity = new TestingResult();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TestingResult entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setDoubtable(cursor.getInt(offset + 1));
        entity.setUnkown(cursor.getInt(offset + 2));
        entity.setSecurity(cursor.getInt(offset + 3));
        entity.setTotal(cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
    }

    @Override
    protected Long updateKeyAfterInsert(TestingResult entity, long rowId) {
        // The new row id is both set on the entity and returned as its key, so a later update of
        // the same object targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TestingResult entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TestingResult entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
