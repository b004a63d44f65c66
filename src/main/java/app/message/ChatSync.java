/*
 * Keeps local chatbox and snap data in step with the server through versioned sync passes.
 * startSync asks for each type from its stored sync key, and handleSyncMessage unpacks a reply and
 * passes it to handleSync, which applies it only when its base key equals the stored key, then
 * stores and confirms the new key. A pass splits the changes into add, update and delete lists,
 * writes them through applyDaoChanges and saveUsers (which route chatbox, snap and user writes
 * either to ChatBoxManager or to plain DAO calls), then posts the lists on the event bus.
 * handleSyncMessage, applySync and applyDaoChanges are static synchronized and share the class
 * lock, so sync messages are handled one at a time.
 */
package app.message;

import com.auvchat.proto.base.AuvMessage;
import com.auvchat.proto.base.AuvObject;
import com.auvchat.proto.im.AuvSync;
import com.auvchat.proto.im.ImObject;
import com.quabefen.app.UivaApplication;
import com.quabefen.app.data.ChatBox;
import com.quabefen.app.data.ChatBoxAndUser;
import com.quabefen.app.data.Snap;
import com.quabefen.app.data.User;
import com.quabefen.app.greendao.ChatBoxAndUserDao;
import com.quabefen.app.greendao.ChatBoxDao;
import com.quabefen.app.greendao.SnapDao;
import com.quabefen.app.greendao.UserDao;
import com.quabefen.app.socket.model.ChatBoxSyncDone;
import com.quabefen.app.socket.model.SnapSyncDone;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import app.call.AppPreferences;
import app.thread.ThreadUtils;
import chatbox.store.ChatBoxManager;
import convert.MessageFactory;
import dao.DaoSession;

/**
 * 聊天记录相关的同步
 */
public abstract class ChatSync {

    /**
     * Reads a time kept under its own preference key, e.g. SYNC_KEY_CHATBOX_time for CHATBOX, so
     * it never overwrites the sync key of the same type; def is the fallback.
     */
    public static long getSyncTime(AuvSync.SyncType type, long def) {
        return AppPreferences.getLongOrDefault(syncTimeKeyName(type), def);
    }

    public static void init() {

    }

    /**
     * Chatbox sync is requested before snap sync; each request carries its stored key, or 0 when
     * none is stored yet.
     */
    public static void startSync() {
        init();
        requestSync(AuvSync.SyncType.CHATBOX);
        requestSync(AuvSync.SyncType.SNAP);
    }

    /**
     * For CHATBOX this gives SYNC_KEY_CHATBOX_time; the suffix keeps it apart from the version key
     * built below.
     */
    private static String syncTimeKeyName(AuvSync.SyncType type){
        return "SYNC_KEY_" + type.name() + "_time";
    }

    /**
     * For SNAP this gives SYNC_KEY_SNAP, the preference holding the last applied version of that
     * type.
     */
    private static String syncKeyName(AuvSync.SyncType type) {
        return "SYNC_KEY_" + type.name();
    }

    public static void setSyncTime(AuvSync.SyncType type, long time) {
        AppPreferences.saveLongPref(syncTimeKeyName(type), time);
    }

    public static long getChatboxSyncKey() {
        return getSyncKey(AuvSync.SyncType.CHATBOX, 0);
    }

    public static long getSnapSyncKey() {
        return getSyncKey(AuvSync.SyncType.SNAP, 0);
    }

    /**
     * Returns def when nothing is stored; handleSync passes 0, so a first reply with base key 0 is
     * accepted.
     */
    public static long getSyncKey(AuvSync.SyncType type, long def) {
        return AppPreferences.getLongPref(syncKeyName(type), def);
    }

    public static void setSyncKey(AuvSync.SyncType type, long key) {
        AppPreferences.putLongPref(syncKeyName(type), key);
    }

    public static void requestSync(AuvSync.SyncType type) {
        SocketRequests.sendSync(type, getSyncKey(type, 0));
    }

    /**
     * Any Throwable from unpacking or applying is caught and printed, so one bad message does not
     * stop later ones from being handled.
     */
    public static synchronized void handleSyncMessage(AuvMessage.Message msg) {
        try {
            AuvSync.Sync sync = msg.getMessageObject().unpack(AuvSync.Sync.class);
            handleSync(sync);
            logd("sync_message_really_handled:" + msg.getSeqno());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Gathers the members of non-anonymous chatboxes into one list, dropping repeats as judged by
     * User.equals, and passes it to one slot of saveUsers: 100 as added, 110 as updated, 120 as
     * deleted. Any other state, or an empty list, writes nothing.
     */
    private static void applyMembers(List<ImObject.Chatbox> chatboxes, int state) {
        List<User> users = new ArrayList<>();
        for (ImObject.Chatbox chatbox: chatboxes) {
            List<AuvObject.User> memList = chatbox.getMembersList();
            if (memList == null || memList.isEmpty()) {
                continue;
            }
            for (AuvObject.User u : memList) {
                // Because this check sits inside the member loop, an anonymous chatbox is skipped
                // member by member and adds no users.
                if (chatbox.getType() == ImObject.Chatbox.Type.ANONYMOUS) {
                    continue ;
                }

                User user = MessageFactory.toUser(u);
                if (!users.contains(user)) {
                    users.add(user);
                }
            }
        }

        UserDao userDao = ChatBoxManager.getInstance().getDaoSession().getUserDao();
        switch (state) {
            case 100: {
                if (!users.isEmpty()) {
                    saveUsers(userDao, users, null, null);
                }
                break;
            }
            case 110: {
                if (!users.isEmpty()) {
                    saveUsers(userDao, null, users, null);
                }
                break;
            }
            case 120: {
                if (!users.isEmpty()) {
                    saveUsers(userDao, null, null, users);
                }
                break;
            }
            default:
                break;
        }
    }

    private static void handleAfterSyncTodo(AuvSync.Sync sync) {
        if (sync.getAfterSyncTodo() != null) {
            logd("handleAfterSyncTodoJob:" + sync.getAfterSyncTodo());
            switch (sync.getAfterSyncTodo()) {
                case TODO_NOTHING:
                    break;
            }
        }

        if (sync.getType() == AuvSync.SyncType.BUDDY_REQUEST) {
        }
    }

    /**
     * An unsent snap (id 0) is stored under its local id. Once a server id is set, the row under
     * the local id is removed and the snap is inserted under the server id unless that row already
     * exists. E.g. local_id 17 with id 0 is saved as row 17; later, with id 9001, row 17 is
     * deleted and row 9001 inserted.
     */
    public static void saveSnap(Snap s) {
        if(s == null) return;
        AbstractDao<Snap, Long> snapDao =  ChatBoxManager.getInstance().getDaoSession().getSnapDao();
        if (s.getId() == 0) {
            s.setId(s.getLocal_id());
            snapDao.insertOrReplace(s);
        } else {
            snapDao.deleteByKey(s.getLocal_id());
            Snap dbSnap = snapDao.load(s.getId());
            if (dbSnap == null) {
                try {
                    snapDao.insert(s);
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Stores one chatbox without touching sync keys: it takes the same add path as a sync pass,
     * then for a non-anonymous chatbox saves its members and chatbox-user links, and posts
     * ChatBoxSyncDone with only an add list. Returns null and writes nothing when conversion
     * yields null.
     */
    public static ChatBox saveChatbox(ImObject.Chatbox imChatbox) {
        ChatBox cb = MessageFactory.toChatBox(imChatbox);
        if (cb == null) {
            return null;
        }

        List<ChatBox> cbs = new ArrayList<>();
        cbs.add(cb);
        DaoSession daosession = ChatBoxManager.getInstance().getDaoSession();

        applyDaoChanges(daosession.getChatBoxDao(), cbs, null, null);

        ArrayList<ImObject.Chatbox> imChatboxes = new ArrayList<>();
        imChatboxes.add(imChatbox);

        if (imChatbox.getType() != ImObject.Chatbox.Type.ANONYMOUS) {
            List<User> users = MessageFactory.toUsers(imChatboxes);
            saveUsers(daosession.getUserDao(), users, null, null);
            List<ChatBoxAndUser> chatBoxAndUsers = MessageFactory.toChatBoxAndUsers(imChatboxes);
            applyDaoChanges(daosession.getChatBoxAndUserDao(), chatBoxAndUsers, null, null);
        }

        // 通知 UI chatbox 有更新
        UivaApplication.getEventBus().post(new ChatBoxSyncDone(cbs, null, null));

        return cb;
    }

    /**
     * Applies a sync only when it continues from the stored version. E.g. stored 5, base 5, last 8
     * applies the changes, stores 8 and confirms 8; stored 4 with base 5 means a gap, so a new
     * sync of that type is scheduled and nothing is applied; base 5 with last 5 means no change.
     * Types other than CHATBOX and SNAP are only logged, but their key still advances.
     */
    private static void handleSync(AuvSync.Sync sync) {
        if (sync == null) {
            return;
        }

        AuvSync.SyncType syncType = sync.getType();
        long local_version = getSyncKey(syncType, 0L);
        logd("usercode:"+UivaApplication.getInstance().getUcode()+"syncType:"+syncType+","+"loacl_version=" + local_version + ",cbase_key:" + sync.getBaseKey() + ",lastkey:" + sync.getLastKey());

        if (local_version != sync.getBaseKey()) {
            SyncManager.getInstance().scheduleSync(syncType);;
            return;
        }

        long newVersion = sync.getLastKey();
        if (local_version == newVersion) {
            logd("sync " + sync.getType().name() + " same key:" + local_version);
            return;
        }

        switch (syncType) {
            case CHATBOX:
                applySync(sync);
                break;
            case SNAP:
                applySnapSync(sync);
                break;
            default:
                logUnknownSync(sync);
                break;
        }

        // The key is stored only after the changes are written, so an exception while applying
        // leaves the old version, and the next requestSync asks from it again.
        setSyncKey(syncType, newVersion);
        SocketRequests.sendSyncKeyConfirm(syncType, newVersion);
        handleAfterSyncTodo(sync);
    }

    /**
     * Parses the add, update and delete lists again and saves their members through applyMembers,
     * one saveUsers call per list.
     */
    private static void applyMemberSync(AuvSync.Sync sync) {
        List<ImObject.Chatbox> syncList = MessageFactory.convertList(ImObject.Chatbox.class, sync.getAddList());
        List<ImObject.Chatbox> updList = MessageFactory.convertList(ImObject.Chatbox.class, sync.getUpdateList());
        List<ImObject.Chatbox> enfList = MessageFactory.convertList(ImObject.Chatbox.class, sync.getDeleteList());
        applyMemberChanges(syncList, updList, enfList);
    }

    private static void applyMemberChanges(List<ImObject.Chatbox> syncList,
                                           List<ImObject.Chatbox> updateList,
                                           List<ImObject.Chatbox> deleteList) {
        applyMembers(syncList, 100);
        applyMembers(updateList, 110);
        applyMembers(deleteList, 120);
    }

    /**
     * Converts the three snap lists to entities; added snaps are saved through
     * ChatBoxManager.saveSnaps, updated ones are upserted and deleted ones batch-deleted, and the
     * same three lists are posted in SnapSyncDone.
     */
    private static void applySnapSync(AuvSync.Sync sync) {
        List<ImObject.Snap> syncList = MessageFactory.convertList(ImObject.Snap.class, sync.getAddList());
        List<ImObject.Snap> updList = MessageFactory.convertList(ImObject.Snap.class, sync.getUpdateList());
        List<ImObject.Snap> enfList = MessageFactory.convertList(ImObject.Snap.class, sync.getDeleteList());

        List<Snap> syncSnaps = MessageFactory.toSnaps(syncList, 0, 0);
        List<Snap> updSnaps = MessageFactory.toSnaps(updList, 0, 0);
        List<Snap> enfSnaps = MessageFactory.toSnaps(enfList, 0, 0);
        DaoSession session = ChatBoxManager.getInstance().getDaoSession();
        applyDaoChanges(session.getSnapDao(), syncSnaps, updSnaps, enfSnaps);
        UivaApplication.getEventBus().post(new SnapSyncDone(syncSnaps, updSnaps, enfSnaps));
    }

    /**
     * In each of the three lists every chatbox yields a ChatBox entity, and every member of a
     * non-anonymous chatbox yields a chatbox-user link and, once per distinct user, a User.
     * Anonymous chatboxes are still stored but add no links or users.
     */
    private static synchronized void applySync(AuvSync.Sync sync) {
        long swvSyncSt = System.currentTimeMillis();
        List<ImObject.Chatbox> syncList = MessageFactory.convertList(ImObject.Chatbox.class, sync.getAddList());
        List<ImObject.Chatbox> updList = MessageFactory.convertList(ImObject.Chatbox.class, sync.getUpdateList());
        List<ImObject.Chatbox> enfList = MessageFactory.convertList(ImObject.Chatbox.class, sync.getDeleteList());

        List<ChatBox> syncChatBoxes = new ArrayList<>();
        List<ChatBox> updChatBoxes = new ArrayList<>();
        List<ChatBox> enfChatBoxes = new ArrayList<>();

        List<ChatBoxAndUser> syncChatBoxUsers = new ArrayList<>();
        List<ChatBoxAndUser> updChatBoxUsers = new ArrayList<>();
        List<ChatBoxAndUser> enfChatBoxUsers = new ArrayList<>();

        List<User> syncUsers = new ArrayList<>();
        List<User> updUsers = new ArrayList<>();
        List<User> enfUsers = new ArrayList<>();

        if (ThreadUtils.isNotEmpty(syncList)) {

            for (ImObject.Chatbox imChatbox: syncList) {
                ChatBox cb = MessageFactory.toChatBox(imChatbox);
                syncChatBoxes.add(cb);

                List<AuvObject.User> memList = imChatbox.getMembersList();
                if (memList == null || memList.isEmpty()) {
                    continue;
                }

                for (AuvObject.User u: memList) {
                    if (imChatbox.getType() == ImObject.Chatbox.Type.ANONYMOUS) {
                        continue ;
                    }
                    ChatBoxAndUser chatBoxUser = new ChatBoxAndUser();
                    chatBoxUser.setCid(imChatbox.getId());
                    chatBoxUser.setUid(u.getUid());
                    syncChatBoxUsers.add(chatBoxUser);

                    User user = MessageFactory.toUser(u);
                    if (!syncUsers.contains(user)) {
                        syncUsers.add(user);
                    }
                }

            }
        }

        if (ThreadUtils.isNotEmpty(updList)) {

            for (ImObject.Chatbox chatbox: updList) {

                ChatBox cb = MessageFactory.toChatBox(chatbox);
                updChatBoxes.add(cb);

                List<AuvObject.User> memList = chatbox.getMembersList();
                if (memList == null || memList.isEmpty()) {
                    continue;
                }

                for (AuvObject.User u: memList) {
                    if (chatbox.getType() == ImObject.Chatbox.Type.ANONYMOUS) {
                        continue ;
                    }
                    ChatBoxAndUser chatBoxUser = new ChatBoxAndUser();
                    chatBoxUser.setCid(chatbox.getId());
                    chatBoxUser.setUid(u.getUid());
                    updChatBoxUsers.add(chatBoxUser);

                    User user = MessageFactory.toUser(u);
                    if (!updUsers.contains(user)) {
                        updUsers.add(user);
                    }
                }
            }
        }

        if (ThreadUtils.isNotEmpty(enfList)) {

            for (ImObject.Chatbox chatbox : enfList) {

                ChatBox cb = MessageFactory.toChatBox(chatbox);
                enfChatBoxes.add(cb);

                List<AuvObject.User> memList = chatbox.getMembersList();
                if (memList == null || memList.isEmpty()) {
                    continue;
                }

                for (AuvObject.User u: memList) {
                    if (chatbox.getType() == ImObject.Chatbox.Type.ANONYMOUS) {
                        continue ;
                    }
                    ChatBoxAndUser chatBoxUser = new ChatBoxAndUser();
                    chatBoxUser.setCid(chatbox.getId());
                    chatBoxUser.setUid(u.getUid());
                    enfChatBoxUsers.add(chatBoxUser);

                    User user = MessageFactory.toUser(u);
                    if (!enfUsers.contains(user)) {
                        enfUsers.add(user);
                    }

                }
            }
        }

        // Chatboxes are written first, then links, members and users, and only then is
        // ChatBoxSyncDone posted, so listeners read the state this pass stored.
        DaoSession session = ChatBoxManager.getInstance().getDaoSession();
        applyDaoChanges(session.getChatBoxDao(), syncChatBoxes, updChatBoxes, enfChatBoxes);
        // Any added chatbox sets the has-new-match flag; updates and deletions never clear it.
        if (syncChatBoxes.size() > 0) {
            AppPreferences.saveHasNewMatch(true);
        }
        // These three timing logs each measure the time elapsed since the pass began, not the time
        // of a single step.
        logd("0 syncChatBox:" + (System.currentTimeMillis() - swvSyncSt));
        applyDaoChanges(session.getChatBoxAndUserDao(), syncChatBoxUsers, updChatBoxUsers, enfChatBoxUsers);

        applyMemberSync(sync);
        logd("1 syncChatBox:" + (System.currentTimeMillis() - swvSyncSt));

        UserDao userDao = session.getUserDao();
        saveUsers(userDao, syncUsers, updUsers, enfUsers);
        logd("2 syncChatBox:" + (System.currentTimeMillis() - swvSyncSt));

        UivaApplication.getEventBus().post(new ChatBoxSyncDone(syncChatBoxes, updChatBoxes, enfChatBoxes));
    }


    /**
     * Added users who are already friends are skipped. Deleted users reach userDao.delete only when no
     * buddy requests from them and no chatboxes with them remain.
     */
    private static void saveUsers(UserDao userDao, List<User> syncUsers, List<User> updUsers, List<User> enfUsers) {

        if (syncUsers != null && !syncUsers.isEmpty()) {
            List<User> entityList = new ArrayList<>();
            for (User user: syncUsers) {
                if (ChatBoxManager.getInstance().getFriendUser(user.getUid()) != null) {
                    continue ;
                }
                entityList.add(user);
            }
            if (!entityList.isEmpty()) {
                // Added users go in as one batch of insert-or-replace calls, while updated users
                // below are written one call each.
                userDao.insertOrReplaceInTx(entityList);
            }
        }

        if (updUsers != null && !updUsers.isEmpty()) {
            for (User user: updUsers) {
                userDao.update(user);
            }
        }

        if (enfUsers != null && !enfUsers.isEmpty()) {
            for (User user: enfUsers) {
                // E.g. a user with no buddy requests but one remaining chatbox keeps the row.
                int buddyRequestCount = ChatBoxManager.getInstance().countBuddyRequestsFrom(user.getUid());
                int chatboxCount = ChatBoxManager.getInstance().countUserChatBoxes(user.getUid());
                if (buddyRequestCount == 0 && chatboxCount == 0) {
                    userDao.delete(user);
                }
            }
        }
    }

    private static void logUnknownSync(AuvSync.Sync sync) {
        logd("Unrecognized requestSync type:" + sync.getType().name());
    }

    /**
     * Routes each non-empty list by DAO type: chatbox and snap adds go through ChatBoxManager,
     * chatbox updates are merged and also refresh the chatbox users, user and chatbox deletions go
     * through ChatBoxManager, and every other case uses the DAO's batch insert-or-replace or
     * delete. Null and empty lists are skipped. The lists are raw, so callers must pass entities
     * that match the DAO.
     */
    private static synchronized void applyDaoChanges(AbstractDao dao,
                                                final List addList,
                                                final List updList,
                                                final List enfList) {

        if (addList != null && !addList.isEmpty()) {
            if (dao instanceof SnapDao) {
                ChatBoxManager.getInstance().saveSnaps(addList);
            } else if (dao instanceof ChatBoxDao) {
                ChatBoxManager.getInstance().mergeChatBoxes(addList);
            } else {
                dao.insertOrReplaceInTx(addList);
            }
        }

        if (updList != null && !updList.isEmpty()) {
            if (dao instanceof ChatBoxDao) {
                ChatBoxManager.getInstance().mergeChatBoxes(updList);
                ChatBoxManager.getInstance().syncChatBoxUsers(updList);
            } else {
                // Updates for other DAOs are upserts, so an updated row that is missing locally
                // gets inserted.
                dao.insertOrReplaceInTx(updList);
            }
        }

        if (enfList != null && !enfList.isEmpty()) {
            if (dao instanceof UserDao) {
                ChatBoxManager.getInstance().cleanUsers(enfList);
            } else if (dao instanceof ChatBoxDao) {
                ChatBoxManager.getInstance().deleteChatBoxes(enfList);
            } else if (dao instanceof ChatBoxAndUserDao) {
                // The links built from a sync carry no key: each is deleted by its chatbox and user.
                for (Object item : enfList) {
                    ChatBoxAndUser link = (ChatBoxAndUser) item;
                    ((ChatBoxAndUserDao) dao).queryBuilder().where(ChatBoxAndUserDao.Properties.Cid.eq(link.getCid()),
                            ChatBoxAndUserDao.Properties.Uid.eq(link.getUid())).buildDelete().executeDeleteWithoutDetachingEntities();
                }
            } else {
                dao.deleteInTx(enfList);
            }
        }
    }

    // Debug log hook; the message is built but not printed.
    private static void logd(String msg) {
    }
}
