/*
 * Maps User entities to rows of the UIVA_USER table for greenDAO. createTable and dropTable manage
 * the schema. bindValues writes the uid, five nullable strings and the relation into 1-based
 * statement parameters, and readEntity reads them back by cursor offset. Properties, the CREATE
 * statement, the bind indexes and the cursor offsets share one column order, so all four must
 * change together.
 */
package com.quabefen.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quabefen.app.data.User;

import dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Users keyed by uid. */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * createTable and dropTable repeat this table name as literals, so a rename must change all
     * three places.
     */
    public static final String TABLENAME = "UIVA_USER";

    /**
     * The session this DAO was created with; attachEntity hands it to each attached User.
     */
    private DaoSession daoSession;

    /**
     * Ordinal k is column k in createTable and offset + k in readEntity, and it is bound at index
     * k + 1. For example, Signature has ordinal 5, is read at offset + 5 and is bound at 6. Uid is
     * the primary key, stored in "_id".
     */
    public static class Properties {
        public final static Property Uid = new Property(0, long.class, "uid", true, "_id");
        public final static Property Nick_name = new Property(1, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Display_name = new Property(2, String.class, "display_name", false, "DISPLAY_NAME");
        public final static Property Avatar_url = new Property(3, String.class, "avatar_url", false, "AVATAR_URL");
        public final static Property Birthday = new Property(4, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Signature = new Property(5, String.class, "signature", false, "SIGNATURE");
        public final static Property Relation = new Property(6, int.class, "relation", false, "RELATION");
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Besides the key, only RELATION is NOT NULL. The five TEXT columns may be NULL, which
        // matches the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"UIVA_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL,"  + // 0: uid
                "\"NICK_NAME\" TEXT,"  + // 1: nick_name
                "\"DISPLAY_NAME\" TEXT,"  + // 2: display_name
                "\"AVATAR_URL\" TEXT,"  + // 3: avatar_url
                "\"BIRTHDAY\" TEXT,"  + // 4: birthday
                "\"SIGNATURE\" TEXT,"  + // 5: signature
                "\"RELATION\" INTEGER NOT NULL);"); // 6: relation
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UIVA_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first stops a reused statement from carrying the previous user's string into a
        // parameter that is skipped here because its value is null.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUid());

        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(2, nick_name);
        }

        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(3, display_name);
        }

        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(4, avatar_url);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(6, signature);
        }
        stmt.bindLong(7, entity.getRelation());
    }

    /**
     * Binds the same values at the same indexes as the DatabaseStatement overload, on the raw
     * Android statement type. Both overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUid());

        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(2, nick_name);
        }

        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(3, display_name);
        }

        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(4, avatar_url);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(6, signature);
        }
        stmt.bindLong(7, entity.getRelation());
    }

    @Override
    protected final void attachEntity(User entity) {
        // The base class's attach step runs before this user gets the DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The uid is the first column of the row at offset.
        return cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Strings are checked with isNull before they are read. RELATION is read directly because it
     * is NOT NULL.
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setUid(cursor.getLong(offset + 0));
        entity.setNick_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisplay_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBirthday(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSignature(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRelation(cursor.getInt(offset + 6));
     }

    /**
     * The row id SQLite returns is the "_id" value, so it becomes the user's uid and the returned
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setUid(rowId);
        return rowId;
    }

    /**
     * Returns null for a null user, otherwise the uid boxed as a Long.
     */
    @Override
    public Long getKey(User entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
