/*
 * Maps BuddyRequest objects to rows of the UIVA_BUDDY_REQUEST SQLite table through greenDAO's
 * AbstractDao. The Properties ordinals, the CREATE TABLE column order, the 1-based statement bind
 * indexes and the 0-based cursor offsets all describe the same seven columns, so bind index n+1
 * writes exactly what cursor offset n reads back. The Object-typed overrides cast and delegate to
 * typed versions, and every entity attached by this DAO receives the DaoSession stored at
 * construction.
 */
package com.quabefen.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quabefen.app.data.BuddyRequest;

import dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BuddyRequestDao extends AbstractDao {

    public static final String TABLENAME = "UIVA_BUDDY_REQUEST";

    /**
     * Kept so bindDaoSession can hand the same session to each attached entity.
     */
    private DaoSession daoSession;


    /**
     * Each descriptor gives ordinal, Java type, property name, primary-key flag and column name;
     * the ordinal equals the cursor offset readEntity uses for that column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property From_user_id = new Property(1, long.class, "from_user_id", false, "FROM_USER_ID");
        public final static Property Msg = new Property(2, String.class, "msg", false, "MSG");
        public final static Property Has_snap = new Property(3, boolean.class, "has_snap", false, "HAS_SNAP");
        public final static Property Chatbox_id = new Property(4, long.class, "chatbox_id", false, "CHATBOX_ID");
        public final static Property Update_time = new Property(5, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Unread = new Property(6, int.class, "unread", false, "UNREAD");
    }


    public BuddyRequestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty, so creating a table that already exists
        // makes SQLite fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property ordinals and the cursor offsets read in both
        // readEntity methods. _id has no AUTOINCREMENT and is always bound, so callers supply the id.
        db.execSQL("CREATE TABLE " + constraint + "\"UIVA_BUDDY_REQUEST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"FROM_USER_ID\" INTEGER NOT NULL ," + // 1: from_user_id
                "\"MSG\" TEXT," + // 2: msg
                "\"HAS_SNAP\" INTEGER NOT NULL ," + // 3: has_snap
                "\"CHATBOX_ID\" INTEGER NOT NULL ," + // 4: chatbox_id
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 5: update_time
                "\"UNREAD\" INTEGER NOT NULL );"); // 6: unread
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UIVA_BUDDY_REQUEST\"";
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
        bindValues(stmt, (BuddyRequest) entity);
    }

    protected final void bindValues(SQLiteStatement stmt, BuddyRequest entity) {
        // Clearing matters for a reused statement: a null msg skips index 3, which then stays NULL
        // instead of keeping the previous entity's text.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getFrom_user_id());
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(3, msg);
        }
        // The boolean is stored as 1 or 0; readEntity treats any nonzero value as true.
        stmt.bindLong(4, entity.getHas_snap() ? 1l: 0l);
        stmt.bindLong(5, entity.getChatbox_id());
        stmt.bindLong(6, entity.getUpdate_time());
        stmt.bindLong(7, entity.getUnread());
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, Object entity) {
        bindWrapperValues(stmt, (BuddyRequest) entity);
    }

    /**
     * Same bindings as the SQLiteStatement version, for greenDAO's DatabaseStatement wrapper; a
     * change to one must be mirrored in the other.
     */
    protected final void bindWrapperValues(DatabaseStatement stmt, BuddyRequest entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getFrom_user_id());
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(3, msg);
        }
        stmt.bindLong(4, entity.getHas_snap() ? 1L: 0L);
        stmt.bindLong(5, entity.getChatbox_id());
        stmt.bindLong(6, entity.getUpdate_time());
        stmt.bindLong(7, entity.getUnread());
    }
    
    /**
     * The id is primitive, so this returns null only when the entity itself is null.
     */
    public Long getKey(BuddyRequest entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * SQLite makes an INTEGER PRIMARY KEY an alias of the row id, so the row id written back here
     * equals the id that was bound.
     */
    protected final Long assignKey(BuddyRequest entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public BuddyRequest readEntity(Cursor cursor, int offset) {
        // Every index is shifted by offset: with offset 3 the id comes from column 3 and unread
        // from column 9; msg is the only column checked for NULL, matching the schema's only
        // nullable column.
        BuddyRequest entity = new BuddyRequest( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // from_user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msg
            cursor.getShort(offset + 3) != 0, // has_snap
            cursor.getLong(offset + 4), // chatbox_id
            cursor.getLong(offset + 5), // update_time
            cursor.getInt(offset + 6) // unread
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (BuddyRequest) entity, offset);
    }

    /**
     * Overwrites every field of an existing instance, using the same column layout as readEntity(Cursor, int).
     */
    public void readEntity(Cursor cursor, BuddyRequest entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setFrom_user_id(cursor.getLong(offset + 1));
        entity.setMsg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // has_snap is read as a short and any nonzero value becomes true.
        entity.setHas_snap(cursor.getShort(offset + 3) != 0);
        entity.setChatbox_id(cursor.getLong(offset + 4));
        entity.setUpdate_time(cursor.getLong(offset + 5));
        entity.setUnread(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No NULL check is needed here because _id is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected boolean hasKey(Object entity) {
        // Always throws, so callers must not rely on hasKey for this entity type, whose id is a
        // primitive long.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return assignKey((BuddyRequest) entity, rowId);
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        return getKey((BuddyRequest) entity);
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Object entity) {
        // Routes every attach through bindDaoSession so the session is never skipped.
        bindDaoSession((BuddyRequest) entity);
    }

    protected final void bindDaoSession(BuddyRequest entity) {
        // The base-class attach step runs first, then the entity receives the session stored by
        // the constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(this.daoSession);
    }


}
