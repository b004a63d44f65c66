/*
 * Maps ChatBox objects to rows of the UIVA_BOX table through greenDAO. createTable and dropTable
 * manage the table, and bindValues writes an entity's ten fields into a prepared statement.
 * readEntity fills an entity back from a cursor row, and updateKeyAfterInsert stores the new row
 * id. All of these rely on one shared column order, so a column added or moved must change the
 * Properties ordinals, the CREATE TABLE text, both bindValues methods and readEntity together.
 */
package com.quabefen.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quabefen.app.data.ChatBox;

import dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChatBoxDao extends AbstractDao<ChatBox, Long> {

    /**
     * The table name is spelled out again in the createTable and dropTable strings, so a rename
     * must change all three places.
     */
    public static final String TABLENAME = "UIVA_BOX";

    private DaoSession daoSession;

    /**
     * Each ordinal is the column's position in createTable and its cursor offset in readEntity;
     * plus one, it is the bind index in bindValues.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Owner = new Property(2, long.class, "owner", false, "OWNER");
        public final static Property Weight = new Property(3, int.class, "weight", false, "WEIGHT");
        public final static Property Update_time = new Property(4, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Create_time = new Property(5, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Unread_count = new Property(6, int.class, "unread_count", false, "UNREAD_COUNT");
        public final static Property LatestMsg = new Property(7, String.class, "latestMsg", false, "LATEST_MSG");
        public final static Property Additional_info = new Property(8, String.class, "additional_info", false, "ADDITIONAL_INFO");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
    }

    public ChatBoxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call run on a database that already has the table without
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The seven numeric columns are NOT NULL because their fields are primitives; the three
        // TEXT columns accept NULL for absent strings.
        db.execSQL("CREATE TABLE " + constraint + "\"UIVA_BOX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"OWNER\" INTEGER NOT NULL ," + // 2: owner
                "\"WEIGHT\" INTEGER NOT NULL ," + // 3: weight
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 4: update_time
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 5: create_time
                "\"UNREAD_COUNT\" INTEGER NOT NULL ," + // 6: unread_count
                "\"LATEST_MSG\" TEXT," + // 7: latestMsg
                "\"ADDITIONAL_INFO\" TEXT," + // 8: additional_info
                "\"NAME\" TEXT);"); // 9: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps a drop of a missing table from throwing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UIVA_BOX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatBox entity) {
        // The statement is reused from entity to entity, and null strings are left unbound.
        // Clearing first makes those NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getOwner());
        stmt.bindLong(4, entity.getWeight());
        stmt.bindLong(5, entity.getUpdate_time());
        stmt.bindLong(6, entity.getCreate_time());
        stmt.bindLong(7, entity.getUnread_count());

        String latestMsg = entity.getLatestMsg();
        // A null latestMsg leaves index 8 unbound, which stores NULL after clearBindings.
        if (latestMsg != null) {
            stmt.bindString(8, latestMsg);
        }

        String additional_info = entity.getAdditional_info();
        if (additional_info != null) {
            stmt.bindString(9, additional_info);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatBox entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getOwner());
        stmt.bindLong(4, entity.getWeight());
        stmt.bindLong(5, entity.getUpdate_time());
        stmt.bindLong(6, entity.getCreate_time());
        stmt.bindLong(7, entity.getUnread_count());

        String latestMsg = entity.getLatestMsg();
        if (latestMsg != null) {
            stmt.bindString(8, latestMsg);
        }

        String additional_info = entity.getAdditional_info();
        if (additional_info != null) {
            stmt.bindString(9, additional_info);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
    }

    @Override
    protected final void attachEntity(ChatBox entity) {
        // After the base class attaches it, the entity gets this DAO's session through
        // __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key is the first of them.
        return cursor.getLong(offset + 0);
    }

    @Override
    public ChatBox readEntity(Cursor cursor, int offset) {
        ChatBox entity = new ChatBox();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatBox entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setOwner(cursor.getLong(offset + 2));
        entity.setWeight(cursor.getInt(offset + 3));
        entity.setUpdate_time(cursor.getLong(offset + 4));
        entity.setCreate_time(cursor.getLong(offset + 5));
        entity.setUnread_count(cursor.getInt(offset + 6));
        // A NULL column gives a null string, matching what bindValues stored for a null field.
        entity.setLatestMsg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAdditional_info(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(ChatBox entity, long rowId) {
        // The id column is INTEGER PRIMARY KEY, so SQLite's new row id is the key, and it is
        // copied into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatBox entity) {
        // A null entity has no key and gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatBox entity) {
        // The id is a primitive long, so there is no unset key to test for; every call throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
