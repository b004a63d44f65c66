/*
 * Acts as the greenDAO schema entry point for five entity tables. createAllTables and
 * dropAllTables run each DAO's static table statement, guarded by if-not-exists or if-exists as
 * asked. The constructor registers each DAO class so the base class builds its DaoConfig into
 * daoConfigMap, which newSession hands to each new DaoSession together with the database.
 */
package dao;

import android.database.sqlite.SQLiteDatabase;

import com.quabefen.app.greendao.BuddyRequestDao;
import com.quabefen.app.greendao.ChatBoxAndUserDao;
import com.quabefen.app.greendao.ChatBoxDao;
import com.quabefen.app.greendao.SnapDao;
import com.quabefen.app.greendao.UserDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the chat database: creates its tables and opens sessions on it.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the base class and used by DbOpenHelper as the database version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BuddyRequestDao.createTable(db, ifNotExists);
        ChatBoxAndUserDao.createTable(db, ifNotExists);
        ChatBoxDao.createTable(db, ifNotExists);
        SnapDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BuddyRequestDao.dropTable(db, ifExists);
        ChatBoxAndUserDao.dropTable(db, ifExists);
        ChatBoxDao.dropTable(db, ifExists);
        SnapDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Only these five classes go into daoConfigMap; DaoSession looks up each config here, and
        // SnapDraftDao borrows SnapDao's entry.
        super(db, SCHEMA_VERSION);
        // These two DAOs are declared on the raw AbstractDao type.
        registerDaoClass((Class) BuddyRequestDao.class);
        registerDaoClass((Class) ChatBoxAndUserDao.class);
        registerDaoClass(ChatBoxDao.class);
        registerDaoClass(SnapDao.class);
        registerDaoClass(UserDao.class);
    }

    public DaoSession newSession() {
        // Session scope keeps one object per loaded row key for the whole session, so loading the
        // same row twice returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
