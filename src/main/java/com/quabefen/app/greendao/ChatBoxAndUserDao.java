/*
 * Persists ChatBoxAndUser rows, each linking a cid to a uid, in table UIVA_BOX_USER through
 * greenDAO. The _id is a nullable Long with AUTOINCREMENT: an entity whose id is null is inserted
 * with that column unbound, SQLite assigns the id, and assignKey writes it back. A unique index
 * over (UIVA_BOX_ID, UIVA_USER_ID) lets each pair appear once, so inserting a duplicate pair fails
 * with a constraint error.
 */
package com.quabefen.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quabefen.app.data.ChatBoxAndUser;

import dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChatBoxAndUserDao extends AbstractDao {

    public static final String TABLENAME = "UIVA_BOX_USER";

    private DaoSession daoSession;

    public static class Properties {
        /**
         * Id is the boxed Long so it can be null before insert; Cid and Uid are stored under
         * column names that differ from their property names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, long.class, "cid", false, "UIVA_BOX_ID");
        public final static Property Uid = new Property(2, long.class, "uid", false, "UIVA_USER_ID");
    }

    public ChatBoxAndUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix also guards the CREATE UNIQUE INDEX, so a repeated call with ifNotExists
        // true leaves both table and index untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UIVA_BOX_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UIVA_BOX_ID\" INTEGER NOT NULL ," + // 1: cid
                "\"UIVA_USER_ID\" INTEGER NOT NULL );"); // 2: uid
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_UIVA_BOX_USER_UIVA_BOX_ID_UIVA_USER_ID" +
                " ON \"UIVA_BOX_USER\"" +
                " (\"UIVA_BOX_ID\" ASC,\"UIVA_USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UIVA_BOX_USER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ChatBoxAndUser) entity);
    }

    protected final void bindValues(SQLiteStatement stmt, ChatBoxAndUser entity) {
        // Clearing first matters: with a null id, index 1 stays NULL and SQLite assigns a fresh
        // id, instead of reusing the previous entity's id left on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes 2 and 3 follow cursor offsets 1 and 2 plus one, matching the column order
        // in createTable.
        stmt.bindLong(2, entity.getCid());
        stmt.bindLong(3, entity.getUid());
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        bindWrapperValues(stmt, (ChatBoxAndUser) entity);
    }

    protected final void bindWrapperValues(DatabaseStatement stmt, ChatBoxAndUser entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCid());
        stmt.bindLong(3, entity.getUid());
    }
    
    /**
     * Returns null both for a null entity and for one not yet inserted, whose id is still null.
     */
    public Long getKey(ChatBoxAndUser entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * After insert, for example with row id 42, the entity's id becomes 42 and 42 is returned as
     * its key.
     */
    protected final Long assignKey(ChatBoxAndUser entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public ChatBoxAndUser readEntity(Cursor cursor, int offset) {
        // Only the id is NULL-checked; cid and uid are NOT NULL columns and are read directly.
        ChatBoxAndUser entity = new ChatBoxAndUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // cid
            cursor.getLong(offset + 2) // uid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (ChatBoxAndUser) entity, offset);
    }

    public void readEntity(Cursor cursor, ChatBoxAndUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.getLong(offset + 1));
        entity.setUid(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected boolean hasKey(Object entity) {
        // False exactly when the id is still null, meaning the entity has no row yet.
        return ((ChatBoxAndUser) entity).getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return assignKey((ChatBoxAndUser) entity, rowId);
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        return getKey((ChatBoxAndUser) entity);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Object entity) {
        bindDaoSession((ChatBoxAndUser) entity);
    }

    /**
     * The base-class attach step runs first, then the entity receives the session stored by the
     * constructor.
     */
    protected final void bindDaoSession(ChatBoxAndUser entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(this.daoSession);
    }


}
