/*
 * Builds one DAO per table for a single session from the configs DaoMaster registered. Each config
 * is cloned before its identity scope is set, so the cache belongs to this session and not to
 * DaoMaster's shared map. snapDraftDao is built on a clone of SnapDao's config and given snapDao's
 * scope instead of a new one, so both DAOs share one cache for the same table. registerDao then
 * maps each entity class to its DAO for the session's generic methods.
 */
package dao;

import com.quabefen.app.data.BuddyRequest;
import com.quabefen.app.data.ChatBox;
import com.quabefen.app.data.ChatBoxAndUser;
import com.quabefen.app.data.Snap;
import com.quabefen.app.data.User;
import com.quabefen.app.greendao.BuddyRequestDao;
import com.quabefen.app.greendao.ChatBoxAndUserDao;
import com.quabefen.app.greendao.ChatBoxDao;
import com.quabefen.app.greendao.SnapDao;
import com.quabefen.app.greendao.SnapDraftDao;
import com.quabefen.app.greendao.UserDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one open chat database. SnapDraftDao shares SnapDao's table and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig buddyRequestDaoConfig;
    private final DaoConfig chatBoxAndUserDaoConfig;
    private final DaoConfig chatBoxDaoConfig;
    private final DaoConfig snapDaoConfig;
    private final DaoConfig snapDraftDaoConfig;
    private final DaoConfig userDaoConfig;

    private final BuddyRequestDao buddyRequestDao;
    private final ChatBoxAndUserDao chatBoxAndUserDao;
    private final ChatBoxDao chatBoxDao;
    private final SnapDao snapDao;
    private final SnapDraftDao snapDraftDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a class DaoMaster never registered, and the clone call would then
        // fail; each key used here is one that DaoMaster registers.
        buddyRequestDaoConfig = daoConfigMap.get(BuddyRequestDao.class).clone();
        buddyRequestDaoConfig.initIdentityScope(type);

        chatBoxAndUserDaoConfig = daoConfigMap.get(ChatBoxAndUserDao.class).clone();
        chatBoxAndUserDaoConfig.initIdentityScope(type);

        chatBoxDaoConfig = daoConfigMap.get(ChatBoxDao.class).clone();
        chatBoxDaoConfig.initIdentityScope(type);

        snapDaoConfig = daoConfigMap.get(SnapDao.class).clone();
        snapDaoConfig.initIdentityScope(type);

        // The lookup key is SnapDao because DaoMaster registers no config for SnapDraftDao.
        snapDraftDaoConfig = daoConfigMap.get(SnapDao.class).clone();
        // setIdentityScope shares the existing scope; initIdentityScope would make a second one,
        // and a row cached by one DAO would not be seen by the other.
        snapDraftDaoConfig.setIdentityScope(snapDaoConfig.getIdentityScope());

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        buddyRequestDao = new BuddyRequestDao(buddyRequestDaoConfig, this);
        chatBoxAndUserDao = new ChatBoxAndUserDao(chatBoxAndUserDaoConfig, this);
        chatBoxDao = new ChatBoxDao(chatBoxDaoConfig, this);
        snapDao = new SnapDao(snapDaoConfig, this);
        snapDraftDao = new SnapDraftDao(snapDraftDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // No entity class is registered for snapDraftDao, so insert, load or delete called on the
        // session with a Snap goes to snapDao.
        registerDao(BuddyRequest.class, buddyRequestDao);
        registerDao(ChatBoxAndUser.class, chatBoxAndUserDao);
        registerDao(ChatBox.class, chatBoxDao);
        registerDao(Snap.class, snapDao);
        registerDao(User.class, userDao);
    }

    public BuddyRequestDao getBuddyRequestDao() {
        return buddyRequestDao;
    }

    public ChatBoxAndUserDao getChatBoxAndUserDao() {
        return chatBoxAndUserDao;
    }

    public ChatBoxDao getChatBoxDao() {
        return chatBoxDao;
    }

    public SnapDao getSnapDao() {
        return snapDao;
    }

    public SnapDraftDao getSnapDraftDao() {
        return snapDraftDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
