/*
 * Maps InvestigationBean objects to and from rows of the INVESTIGATION_BEAN table for greenDAO,
 * keyed by the item's title instead of a row id. The base class calls bindValues to fill insert
 * and update statements, and calls readKey and readEntity to turn cursor rows back into beans.
 * Column positions in both must follow the ordinals in Properties. Because the key is a title, an
 * insert never hands a generated key back to the entity.
 */
package com.garvitra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.schema.DaoSession;

import com.garvitra.bean.InvestigationBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INVESTIGATION_BEAN" of CreateSchemaHelper, keyed by TITLE.
 */
public class InvestigationBeanDao extends AbstractDao<InvestigationBean, String> {

    public static final String TABLENAME = "INVESTIGATION_BEAN";

    /**
     * Column descriptors used in query conditions and ordering. Each ordinal is the column's
     * cursor offset from the start of the row, and one less than its statement bind index.
     */
    public static class Properties {
        public final static Property Title = new Property(0, String.class, "title", true, "TITLE");
        public final static Property IconResourceId = new Property(1, int.class, "iconResourceId", false, "ICON_RESOURCE_ID");
        public final static Property BitResourceId = new Property(2, int.class, "bitResourceId", false, "BIT_RESOURCE_ID");
        public final static Property Status = new Property(3, boolean.class, "status", false, "STATUS");
        public final static Property Priority = new Property(4, int.class, "priority", false, "PRIORITY");
    }

    public InvestigationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, InvestigationBean entity) {
        // Bindings are cleared first because a null title is skipped rather than bound. It then
        // goes in as NULL instead of keeping the previous entity's title on a reused statement.
        stmt.clearBindings();
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
        stmt.bindLong(2, entity.getIconResourceId());
        stmt.bindLong(3, entity.getBitResourceId());
        // The boolean is stored as 1 or 0, and readEntity treats any non-zero value as true.
        stmt.bindLong(4, entity.getStatus() ? 1L : 0L);
        stmt.bindLong(5, entity.getPriority());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, InvestigationBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public InvestigationBean readEntity(Cursor cursor, int offset) {
        InvestigationBean entity = new InvestigationBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InvestigationBean entity, int offset) {
        entity.setTitle(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setIconResourceId(cursor.getInt(offset + 1));
        entity.setBitResourceId(cursor.getInt(offset + 2));
        entity.setStatus(cursor.getShort(offset + 3) != 0);
        entity.setPriority(cursor.getInt(offset + 4));
    }

    /**
     * With a text key, the SQLite row id is ignored and the title already on the entity is
     * returned as its key.
     */
    @Override
    protected String updateKeyAfterInsert(InvestigationBean entity, long rowId) {
        return entity.getTitle();
    }

    @Override
    public String getKey(InvestigationBean entity) {
        return entity != null ? entity.getTitle() : null;
    }

    @Override
    public boolean hasKey(InvestigationBean entity) {
        return entity.getTitle() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
