/*
 * Maps Snap entities to rows of the UIVA_SNAP SQLite table for greenDAO. The static createTable
 * and dropTable manage the schema. greenDAO's base class calls bindValues to turn an entity into
 * statement parameters on insert or update, and calls readKey and readEntity to turn a cursor row
 * back into an entity. updateKeyAfterInsert and attachEntity run after those steps. The location,
 * image list and replied snap pass through the shared Gson as JSON text and are parsed back into
 * Location, List<ImageInfo> and Snap. Properties, the CREATE statement, the bind indexes and the
 * cursor offsets all share one column order.
 */
package com.quabefen.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quabefen.app.data.Snap;
import com.quabefen.app.data.ImageInfo;
import com.quabefen.app.data.Location;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** Chat messages keyed by id; drafts are rows with IS_DRAFT 1. */
public class SnapDao extends AbstractDao<Snap, Long> {

    /**
     * createTable and dropTable spell this table name again as literals, so a rename must change
     * all three places.
     */
    public static final String TABLENAME = "UIVA_SNAP";

    /** Location, images and the replied snap are kept as JSON text. */
    private static final Gson GSON = new Gson();

    /**
     * The session this DAO was created with; attachEntity hands it to every entity it attaches.
     */
    private DaoSession daoSession;

    /**
     * Ordinal k is column k in createTable and offset + k in readEntity, and it is bound at index
     * k + 1. For example, Multi_images has ordinal 21, is read at offset + 21 and is bound at 22.
     * Only Id is marked as the primary key, and it is stored in the "_id" column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Local_id = new Property(1, long.class, "local_id", false, "LOCAL_ID");
        public final static Property Chatbox_id = new Property(2, long.class, "chatbox_id", false, "CHATBOX_ID");
        public final static Property OwnerId = new Property(3, long.class, "ownerId", false, "OWNER_ID");
        public final static Property Owner_name = new Property(4, String.class, "owner_name", false, "OWNER_NAME");
        public final static Property Owner_head = new Property(5, String.class, "owner_head", false, "OWNER_HEAD");
        public final static Property Highest_role_type = new Property(6, int.class, "highest_role_type", false, "HIGHEST_ROLE_TYPE");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        public final static Property Text_content = new Property(8, String.class, "text_content", false, "TEXT_CONTENT");
        public final static Property Json_content = new Property(9, String.class, "json_content", false, "JSON_CONTENT");
        public final static Property Img_id = new Property(10, long.class, "img_id", false, "IMG_ID");
        public final static Property Img_original_url = new Property(11, String.class, "img_original_url", false, "IMG_ORIGINAL_URL");
        public final static Property Img_width = new Property(12, int.class, "img_width", false, "IMG_WIDTH");
        public final static Property Img_height = new Property(13, int.class, "img_height", false, "IMG_HEIGHT");
        public final static Property Voice_id = new Property(14, long.class, "voice_id", false, "VOICE_ID");
        public final static Property Voice_url = new Property(15, String.class, "voice_url", false, "VOICE_URL");
        public final static Property Voice_duration = new Property(16, int.class, "voice_duration", false, "VOICE_DURATION");
        public final static Property Video_id = new Property(17, long.class, "video_id", false, "VIDEO_ID");
        public final static Property Cover_url = new Property(18, String.class, "cover_url", false, "COVER_URL");
        public final static Property Play_url = new Property(19, String.class, "play_url", false, "PLAY_URL");
        /**
         * Location, Multi_images and Replied_snap are declared as String columns because their
         * entity values are stored as JSON text, not as their object types.
         */
        public final static Property Location = new Property(20, String.class, "location", false, "LOCATION");
        public final static Property Multi_images = new Property(21, String.class, "multi_images", false, "MULTI_IMAGES");
        public final static Property Space_id = new Property(22, long.class, "space_id", false, "SPACE_ID");
        public final static Property Channel_id = new Property(23, long.class, "channel_id", false, "CHANNEL_ID");
        public final static Property Replied_snap_id = new Property(24, long.class, "replied_snap_id", false, "REPLIED_SNAP_ID");
        public final static Property Replied_snap = new Property(25, String.class, "replied_snap", false, "REPLIED_SNAP");
        public final static Property Snap_send_status = new Property(26, int.class, "snap_send_status", false, "SNAP_SEND_STATUS");
        public final static Property Unread = new Property(27, int.class, "unread", false, "UNREAD");
        /**
         * Is_draft is a long column, read with getLong and written with bindLong, not a boolean.
         */
        public final static Property Is_draft = new Property(28, long.class, "is_draft", false, "IS_DRAFT");
        public final static Property Create_time = new Property(29, long.class, "create_time", false, "CREATE_TIME");
    }

    /**
     * Passes the config and session to the base class and also keeps the session for attachEntity.
     */
    public SnapDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "UIVA_SNAP" (...),
        // so running it against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to INTEGER NOT NULL columns. Only the String and JSON fields are
        // nullable TEXT, which matches the null checks in bindValues. Because "_id" is INTEGER
        // PRIMARY KEY, SQLite uses it as the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"UIVA_SNAP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL,"  + // 0: id
                "\"LOCAL_ID\" INTEGER NOT NULL,"  + // 1: local_id
                "\"CHATBOX_ID\" INTEGER NOT NULL,"  + // 2: chatbox_id
                "\"OWNER_ID\" INTEGER NOT NULL,"  + // 3: ownerId
                "\"OWNER_NAME\" TEXT,"  + // 4: owner_name
                "\"OWNER_HEAD\" TEXT,"  + // 5: owner_head
                "\"HIGHEST_ROLE_TYPE\" INTEGER NOT NULL,"  + // 6: highest_role_type
                "\"TYPE\" INTEGER NOT NULL,"  + // 7: type
                "\"TEXT_CONTENT\" TEXT,"  + // 8: text_content
                "\"JSON_CONTENT\" TEXT,"  + // 9: json_content
                "\"IMG_ID\" INTEGER NOT NULL,"  + // 10: img_id
                "\"IMG_ORIGINAL_URL\" TEXT,"  + // 11: img_original_url
                "\"IMG_WIDTH\" INTEGER NOT NULL,"  + // 12: img_width
                "\"IMG_HEIGHT\" INTEGER NOT NULL,"  + // 13: img_height
                "\"VOICE_ID\" INTEGER NOT NULL,"  + // 14: voice_id
                "\"VOICE_URL\" TEXT,"  + // 15: voice_url
                "\"VOICE_DURATION\" INTEGER NOT NULL,"  + // 16: voice_duration
                "\"VIDEO_ID\" INTEGER NOT NULL,"  + // 17: video_id
                "\"COVER_URL\" TEXT,"  + // 18: cover_url
                "\"PLAY_URL\" TEXT,"  + // 19: play_url
                "\"LOCATION\" TEXT,"  + // 20: location
                "\"MULTI_IMAGES\" TEXT,"  + // 21: multi_images
                "\"SPACE_ID\" INTEGER NOT NULL,"  + // 22: space_id
                "\"CHANNEL_ID\" INTEGER NOT NULL,"  + // 23: channel_id
                "\"REPLIED_SNAP_ID\" INTEGER NOT NULL,"  + // 24: replied_snap_id
                "\"REPLIED_SNAP\" TEXT,"  + // 25: replied_snap
                "\"SNAP_SEND_STATUS\" INTEGER NOT NULL,"  + // 26: snap_send_status
                "\"UNREAD\" INTEGER NOT NULL,"  + // 27: unread
                "\"IS_DRAFT\" INTEGER NOT NULL,"  + // 28: is_draft
                "\"CREATE_TIME\" INTEGER NOT NULL);"); // 29: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UIVA_SNAP\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement's 1-based parameters from the entity, so parameter n holds the column of
     * ordinal n - 1. This overload works through greenDAO's Database wrapper. The SQLiteStatement
     * overload below must bind the same values at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Snap entity) {
        // Clearing first matters when a statement is reused. A null string is skipped rather than
        // bound, so without the clear that parameter would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLocal_id());
        stmt.bindLong(3, entity.getChatbox_id());
        stmt.bindLong(4, entity.getOwnerId());

        // A null string is left unbound, which SQLite stores as NULL in the nullable TEXT column.
        String owner_name = entity.getOwner_name();
        if (owner_name != null) {
            stmt.bindString(5, owner_name);
        }

        String owner_head = entity.getOwner_head();
        if (owner_head != null) {
            stmt.bindString(6, owner_head);
        }
        stmt.bindLong(7, entity.getHighest_role_type());
        stmt.bindLong(8, entity.getType());

        String text_content = entity.getText_content();
        if (text_content != null) {
            stmt.bindString(9, text_content);
        }

        String json_content = entity.getJson_content();
        if (json_content != null) {
            stmt.bindString(10, json_content);
        }
        stmt.bindLong(11, entity.getImg_id());

        String img_original_url = entity.getImg_original_url();
        if (img_original_url != null) {
            stmt.bindString(12, img_original_url);
        }
        stmt.bindLong(13, entity.getImg_width());
        stmt.bindLong(14, entity.getImg_height());
        stmt.bindLong(15, entity.getVoice_id());

        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(16, voice_url);
        }
        stmt.bindLong(17, entity.getVoice_duration());
        stmt.bindLong(18, entity.getVideo_id());

        String cover_url = entity.getCover_url();
        if (cover_url != null) {
            stmt.bindString(19, cover_url);
        }

        String play_url = entity.getPlay_url();
        if (play_url != null) {
            stmt.bindString(20, play_url);
        }

        // The three object fields are written as Gson JSON. A null object leaves its column NULL,
        // and readEntity then skips parsing that column.
        Object location = entity.getLocation();
        if (location != null) {
            stmt.bindString(21, GSON.toJson(location));
        }

        Object multi_images = entity.getMulti_images();
        if (multi_images != null) {
            stmt.bindString(22, GSON.toJson(multi_images));
        }
        stmt.bindLong(23, entity.getSpace_id());
        stmt.bindLong(24, entity.getChannel_id());
        stmt.bindLong(25, entity.getReplied_snap_id());

        // The whole replied Snap is serialized into this row's text. Replied_snap_id is bound
        // beside it as a plain long.
        Object replied_snap = entity.getReplied_snap();
        if (replied_snap != null) {
            stmt.bindString(26, GSON.toJson(replied_snap));
        }
        stmt.bindLong(27, entity.getSnap_send_status());
        stmt.bindLong(28, entity.getUnread());
        // The value from is_draft() is stored as a long in IS_DRAFT and read back with set_draft.
        stmt.bindLong(29, entity.is_draft());
        stmt.bindLong(30, entity.getCreate_time());
    }

    /**
     * Binds the same values at the same indexes as the DatabaseStatement overload, but on the raw
     * Android statement type. Any column change must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Snap entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLocal_id());
        stmt.bindLong(3, entity.getChatbox_id());
        stmt.bindLong(4, entity.getOwnerId());

        String owner_name = entity.getOwner_name();
        if (owner_name != null) {
            stmt.bindString(5, owner_name);
        }

        String owner_head = entity.getOwner_head();
        if (owner_head != null) {
            stmt.bindString(6, owner_head);
        }
        stmt.bindLong(7, entity.getHighest_role_type());
        stmt.bindLong(8, entity.getType());

        String text_content = entity.getText_content();
        if (text_content != null) {
            stmt.bindString(9, text_content);
        }

        String json_content = entity.getJson_content();
        if (json_content != null) {
            stmt.bindString(10, json_content);
        }
        stmt.bindLong(11, entity.getImg_id());

        String img_original_url = entity.getImg_original_url();
        if (img_original_url != null) {
            stmt.bindString(12, img_original_url);
        }
        stmt.bindLong(13, entity.getImg_width());
        stmt.bindLong(14, entity.getImg_height());
        stmt.bindLong(15, entity.getVoice_id());

        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(16, voice_url);
        }
        stmt.bindLong(17, entity.getVoice_duration());
        stmt.bindLong(18, entity.getVideo_id());

        String cover_url = entity.getCover_url();
        if (cover_url != null) {
            stmt.bindString(19, cover_url);
        }

        String play_url = entity.getPlay_url();
        if (play_url != null) {
            stmt.bindString(20, play_url);
        }

        Object location = entity.getLocation();
        if (location != null) {
            stmt.bindString(21, GSON.toJson(location));
        }

        Object multi_images = entity.getMulti_images();
        if (multi_images != null) {
            stmt.bindString(22, GSON.toJson(multi_images));
        }
        stmt.bindLong(23, entity.getSpace_id());
        stmt.bindLong(24, entity.getChannel_id());
        stmt.bindLong(25, entity.getReplied_snap_id());

        Object replied_snap = entity.getReplied_snap();
        if (replied_snap != null) {
            stmt.bindString(26, GSON.toJson(replied_snap));
        }
        stmt.bindLong(27, entity.getSnap_send_status());
        stmt.bindLong(28, entity.getUnread());
        stmt.bindLong(29, entity.is_draft());
        stmt.bindLong(30, entity.getCreate_time());
    }

    /**
     * Lets the base class run its own attach step first, then gives the entity this DAO's session.
     */
    @Override
    protected final void attachEntity(Snap entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at offset, which is the "_id" column.
        return cursor.getLong(offset + 0);
    }

    /**
     * Builds a new Snap and fills it through the three-argument readEntity.
     */
    @Override
    public Snap readEntity(Cursor cursor, int offset) {
        Snap entity = new Snap();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads a row whose first column sits at offset, so Properties column k is at offset + k; this
     * lets the row follow other columns in a wider query. Nullable text columns are checked with
     * isNull first. INTEGER columns are read directly because they are NOT NULL.
     */
    @Override
    public void readEntity(Cursor cursor, Snap entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setLocal_id(cursor.getLong(offset + 1));
        entity.setChatbox_id(cursor.getLong(offset + 2));
        entity.setOwnerId(cursor.getLong(offset + 3));
        entity.setOwner_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOwner_head(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHighest_role_type(cursor.getInt(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setText_content(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJson_content(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImg_id(cursor.getLong(offset + 10));
        entity.setImg_original_url(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImg_width(cursor.getInt(offset + 12));
        entity.setImg_height(cursor.getInt(offset + 13));
        entity.setVoice_id(cursor.getLong(offset + 14));
        entity.setVoice_url(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVoice_duration(cursor.getInt(offset + 16));
        entity.setVideo_id(cursor.getLong(offset + 17));
        entity.setCover_url(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPlay_url(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Each JSON column is parsed only when it is not NULL: LOCATION into a Location,
        // MULTI_IMAGES into a List<ImageInfo> and REPLIED_SNAP into a Snap. The list needs a
        // TypeToken because a plain List class literal would lose the element type.
        if (!cursor.isNull(offset + 20)) {
            entity.setLocation(GSON.fromJson(cursor.getString(offset + 20), Location.class));
        }
        if (!cursor.isNull(offset + 21)) {
            entity.setMulti_images(GSON.fromJson(cursor.getString(offset + 21), new TypeToken<List<ImageInfo>>() {}.getType()));
        }
        entity.setSpace_id(cursor.getLong(offset + 22));
        entity.setChannel_id(cursor.getLong(offset + 23));
        entity.setReplied_snap_id(cursor.getLong(offset + 24));
        if (!cursor.isNull(offset + 25)) {
            entity.setReplied_snap(GSON.fromJson(cursor.getString(offset + 25), Snap.class));
        }
        entity.setSnap_send_status(cursor.getInt(offset + 26));
        entity.setUnread(cursor.getInt(offset + 27));
        // set_draft receives the IS_DRAFT long exactly as it is stored.
        entity.set_draft(cursor.getLong(offset + 28));
        entity.setCreate_time(cursor.getLong(offset + 29));
     }

    /**
     * After an insert, SQLite's row id is the "_id" value. It is written back into the entity and
     * returned as the key; if the insert bound id 5, rowId is 5.
     */
    @Override
    protected final Long updateKeyAfterInsert(Snap entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity, otherwise the entity's id boxed as a Long.
     */
    @Override
    public Long getKey(Snap entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Snap entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
