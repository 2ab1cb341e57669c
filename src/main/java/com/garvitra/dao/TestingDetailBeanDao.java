/*
 * Maps TestingDetailBean objects to and from TESTING_DETAIL_BEAN rows for greenDAO. Each row holds
 * an address, a MAC, a network card, a device name, a manufacturer, a doubtable flag and a
 * creation time. The key is the SQLite row id in _id: SQLite assigns it on insert and
 * updateKeyAfterInsert writes it back into the entity. Each bind index in bindValues is one more
 * than the matching cursor offset in readEntity, so the two methods must change together with
 * Properties.
 */
package com.garvitra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.schema.DaoSession;

import com.garvitra.bean.TestingDetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "TESTING_DETAIL_BEAN" of CreateSchemaHelper, keyed by _id.
 */
public class TestingDetailBeanDao extends AbstractDao<TestingDetailBean, Long> {

    public static final String TABLENAME = "TESTING_DETAIL_BEAN";

    public static class Properties {
        /**
         * Column descriptors for query conditions and ordering. A column added here also needs
         * matching code in both bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ip = new Property(1, String.class, "ip", false, "IP");
        public final static Property Mac = new Property(2, String.class, "mac", false, "MAC");
        public final static Property NetCard = new Property(3, String.class, "netCard", false, "NET_CARD");
        public final static Property DeviceName = new Property(4, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property Manufacture = new Property(5, String.class, "manufacture", false, "MANUFACTURE");
        public final static Property Doubtable = new Property(6, boolean.class, "doubtable", false, "DOUBTABLE");
        public final static Property CreateTime = new Property(7, Date.class, "createTime", false, "CREATE_TIME");
    }

    public TestingDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, TestingDetailBean entity) {
        stmt.clearBindings();
        // A null id stays unbound, so the insert leaves _id to SQLite and the new row id comes
        // back through updateKeyAfterInsert.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        // The five text columns are bound in a loop at indexes 2 to 6, in the order of Properties
        // 1 to 5. For example, the device name is element 3 and goes to index 5. Null strings stay
        // unbound and are stored as NULL.
        String[] texts = {entity.getIp(), entity.getMac(), entity.getNetCard(), entity.getDeviceName(), entity.getManufacture()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) stmt.bindString(i + 2, texts[i]);
        }
        stmt.bindLong(7, entity.getDoubtable() ? 1L : 0L);
        // The date is stored as epoch milliseconds. readEntity rebuilds it with new Date, and a
        // null date stays NULL.
        if (entity.getCreateTime() != null) stmt.bindLong(8, entity.getCreateTime().getTime());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TestingDetailBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public TestingDetailBean readEntity(Cursor cursor, int offset) {
        TestingDetailBean entity = new TestingDetailBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TestingDetailBean entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setIp(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNetCard(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setManufacture(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDoubtable(cursor.getShort(offset + 6) != 0);
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
    }

    @Override
    protected Long updateKeyAfterInsert(TestingDetailBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TestingDetailBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TestingDetailBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
