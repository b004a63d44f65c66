package chatbox.store;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.quabefen.app.UivaApplication;
import com.quabefen.app.data.ChatBox;
import com.quabefen.app.data.ChatBoxAndUser;
import com.quabefen.app.data.Snap;
import com.quabefen.app.data.User;
import com.quabefen.app.greendao.BuddyRequestDao;
import com.quabefen.app.greendao.ChatBoxAndUserDao;
import com.quabefen.app.greendao.ChatBoxDao;
import com.quabefen.app.greendao.SnapDao;
import com.quabefen.app.greendao.UserDao;
import com.quabefen.base.BaseApplication;

import dao.DaoMaster;
import dao.DaoSession;
import db.DbOpenHelper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Single shared store over the greenDAO session for chats, members, snaps and users. Unread counts
 * that arrive before their chat box exists are held in memory and applied when the box is first
 * merged.
 */
public class ChatBoxManager {
  private static ChatBoxManager instance;
  /**
   * Keyed by conversation id. Entries live only in memory. mergeChatBoxes consumes and removes an
   * entry when it inserts that box for the first time.
   */
  private final LongSparseArray<PendingUnread> pendingUnreads;
  private DbOpenHelper dbHelper;
  private DaoSession daoSession;

  public ChatBoxManager() {
    pendingUnreads=new LongSparseArray<>();
  }

  public static synchronized ChatBoxManager getInstance() {
    if (instance == null) {
      instance = new ChatBoxManager();
    }
    return instance;
  }

  public void clearLatestMsg(long conversationId) {
    AbstractDao chatBoxDao=getDaoSession().getChatBoxDao();
    ChatBox chatBox=(ChatBox) chatBoxDao.load(conversationId);
    if (chatBox != null) {
      chatBox.setLatestMsg("");
      chatBoxDao.update(chatBox);
    }
  }

  /**
   * Members and snaps are removed before the boxes themselves. deleteChatBoxSnaps also clears each
   * box's latest message, and that only finds boxes whose rows are still present.
   */
  public void deleteChatBoxes(List<ChatBox> chatBoxes) {
    AbstractDao chatBoxDao=getDaoSession().getChatBoxDao();
    final List<Long> conversationIds=new ArrayList<>();
    for (ChatBox chatBox : chatBoxes) {
      conversationIds.add(chatBox.getId());
    }
    // first delete chat members
    deleteChatBoxUsers(conversationIds);
    // delete all snaps
    deleteChatBoxSnaps(conversationIds);
    chatBoxDao.deleteInTx(chatBoxes);
  }



  private void deleteChatBoxUsers(List<Long> conversationIds) {
    // A null or empty id list returns early, so no IN query with nothing in it is built.
    if(conversationIds==null||conversationIds.isEmpty()){
      return;
    }
    AbstractDao cdauDao=getDaoSession().getChatBoxAndUserDao();
    QueryBuilder query=cdauDao.queryBuilder();
    query.where(ChatBoxAndUserDao.Properties.Cid.in(conversationIds));
    List<ChatBoxAndUser> chatBoxAndUsers=query.build().list();
    if (chatBoxAndUsers != null) {
      if (!chatBoxAndUsers.isEmpty()) {
        for (ChatBoxAndUser car : chatBoxAndUsers) {
          cdauDao.delete(car);
        }
      }
    }
  }

  /**
   * Besides deleting the snaps, this sets each listed box's latest message to an empty string. Ids
   * with no stored box are skipped by clearLatestMsg.
   */
  public void deleteChatBoxSnaps(List<Long> conversationIds) {
    List<Snap> snaps;
    AbstractDao snapDao=getDaoSession().getSnapDao();
    QueryBuilder query=snapDao.queryBuilder();
    query.where(SnapDao.Properties.Chatbox_id.in(conversationIds));
    snaps=query.build().list();
    if(snaps!=null&&!snaps.isEmpty()){
      snapDao.deleteInTx(snaps);
    }
    for (long cid:conversationIds){
      clearLatestMsg(cid);
    }

  }

  /***
   * 删除孤立用户
   */
  public void cleanUsers(List<User> users) {
    // A user row is kept while any buddy request from that uid or any chat membership still refers
    // to it. Otherwise the row is deleted.
    AbstractDao userDao=getDaoSession().getUserDao();
    for (User user : users) {
      int brCnt=countBuddyRequestsFrom(user.getUid());
      int boxCnt=countUserChatBoxes(user.getUid());
      if (brCnt > 0 || boxCnt > 0) {
        // 保留，但是已经不是好友了
        user.setRelation(user.getRelation()&~2);
        user.setNick_name("");
        userDao.updateInTx(new User[]{user});
      } else {
        userDao.deleteInTx(new User[]{user});
      }
    }
  }

  public DaoMaster openDatabase(String dbname) {
    // A helper for a different file is closed before the new one is opened. The returned master
    // wraps a writable database.
    if(dbHelper!=null&&!dbHelper.getDatabaseName().equals(dbname)){
      dbHelper.close();
    }
    dbHelper=new DbOpenHelper(BaseApplication.getAppContext(), dbname, null);
    SQLiteDatabase db=dbHelper.getWritableDatabase();
    DaoMaster daoMaster=new DaoMaster(db);
    return daoMaster;
  }

  public DaoSession getDaoSession(){
    // The file is "app.db" while the user id is 0, otherwise the id is prefixed; user 42 gives
    // "42app.db". A new session is opened whenever the name differs from the open helper's, so
    // each account reads its own file.
    String dbname="app.db";
    if (UivaApplication.getInstance().getUid() != 0){
      dbname=UivaApplication.getInstance().getUid() + "app.db";
    }
    if(dbHelper==null||daoSession==null||!TextUtils.equals(dbname, dbHelper.getDatabaseName())){
      DaoMaster daoMaster=openDatabase(dbname);
      daoSession=daoMaster.newSession();
    }
    return daoSession;
  }

  public int countBuddyRequestsFrom(long uid) {
    QueryBuilder query=getDaoSession().getBuddyRequestDao().queryBuilder();
    query.where(BuddyRequestDao.Properties.From_user_id.eq(uid));
    return (int) query.buildCount().count();
  }

  public int countUserChatBoxes(long uid) {
    QueryBuilder query=getDaoSession().getChatBoxAndUserDao().queryBuilder();
    query.where(ChatBoxAndUserDao.Properties.Uid.eq(uid));
    return (int) query.buildCount().count();
  }

  /**
   * 根据owner id(uid)为会话
   */
  public List<ChatBox> getChatBoxesByOwnerIds(List<Long> uids) {
    List<ChatBox> boxes=new ArrayList<>();
    for (long uid : uids) {
      ChatBox cb=findChatBoxForUid(uid);
      if (cb != null) {
        boxes.add(cb);
      }
    }
    return boxes;
  }

  public User getFriendUser(long uid){
    AbstractDao userDao=getDaoSession().getUserDao();
    QueryBuilder query=userDao.queryBuilder();
    query.where(UserDao.Properties.Uid.eq(uid),new WhereCondition.StringCondition("RELATION & 2 = 2"));
    return (User) query.build().unique();
  }

  public ChatBox getChatBoxById(long chatBoxId) {
    AbstractDao dao=getDaoSession().getChatBoxDao();
    QueryBuilder query=dao.queryBuilder();
    // Only type 0 boxes match. A box with this id but another type gives null.
    query.where(ChatBoxDao.Properties.Type.eq(0), ChatBoxDao.Properties.Id.eq(chatBoxId));
    ChatBox chatBox=(ChatBox) query.build().unique();
    return chatBox;
  }

  /***
   * 查找与该用户的会话（对话或群）
   */
  public ChatBox findChatBoxForUid(long uid) {
    AbstractDao dao=getDaoSession().getChatBoxDao();
    QueryBuilder query=dao.queryBuilder();
    query.where(ChatBoxDao.Properties.Type.eq(0), ChatBoxDao.Properties.Owner.eq(uid));
    ChatBox chatBox=(ChatBox) query.build().unique();
    if (chatBox == null) {
      // 检查其它会话中是否有该用户（如果有，用该会话）
      AbstractDao dauDao=getDaoSession().getChatBoxAndUserDao();
      QueryBuilder dauQuery=dauDao.queryBuilder();
      dauQuery.where(ChatBoxAndUserDao.Properties.Uid.eq(uid));
      // unique() throws if the uid belongs to more than one box. The box found here still has to
      // be type 0, because getChatBoxById only matches that type.
      ChatBoxAndUser cdau=(ChatBoxAndUser) dauQuery.build().unique();
      if (cdau == null) {
        return null;
      } else {
        return getChatBoxById(cdau.getCid());
      }
    } else {
      return chatBox;
    }
  }

  /***
   * 增加未读并更新会话时间 ，没有会话启保存该次更新
   */
  public void incrementUnread(long conversationId, int newUnreadCount) {
    // Time 0 never exceeds a stored update time, so a stored box keeps its time.
    updateUnread(conversationId, newUnreadCount, 0);

  }

  /***
   * 增加未读并更新会话时间 ，没有会话启保存该次更新
   */
  public void updateUnread(long conversationId, int newUnreadCount, long updateTime) {
    AbstractDao chatBoxDao=getDaoSession().getChatBoxDao();
    ChatBox conversation=(ChatBox) chatBoxDao.load(conversationId);
    if (conversation != null) {
      int count=conversation.getUnread_count();
      // A count of 0 resets unread to zero; any other value adds. For example, stored 3 plus 2
      // gives 5.
      if (newUnreadCount == 0) {
        count=0;
      } else {
        count+=newUnreadCount;
      }
      conversation.setUnread_count(count);
      // The update time only moves forward.
      if (updateTime > conversation.getUpdate_time()) {
        conversation.setUpdate_time(updateTime);
      }
      chatBoxDao.update(conversation);
    } else {
      // With no box stored yet, counts build up in memory. The time is replaced by this call's
      // value.
      PendingUnread pendingUnread=pendingUnreads.get(conversationId);
      if (pendingUnread == null) {
        pendingUnreads.put(conversationId, new PendingUnread(newUnreadCount, updateTime));
      } else {
        pendingUnreads.put(conversationId, new PendingUnread(pendingUnread.count + newUnreadCount, updateTime));
      }
    }
  }


  /**
   * Unlike updateUnread, this overwrites the time even when it is older. A missing box buffers the
   * time and keeps any pending count.
   */
  public void setUpdateTime(long conversationId, long updateTime) {
    AbstractDao chatBoxDao=getDaoSession().getChatBoxDao();
    ChatBox conversation=(ChatBox) chatBoxDao.load(conversationId);
    if (conversation != null) {
      conversation.setUpdate_time(updateTime);
      chatBoxDao.update(conversation);
    } else {
      PendingUnread pendingUnread=pendingUnreads.get(conversationId);
      if (pendingUnread == null) {
        pendingUnreads.put(conversationId, new PendingUnread(0, updateTime));
      } else {
        pendingUnreads.put(conversationId, new PendingUnread(pendingUnread.count, updateTime));
      }
    }
  }

  /***
   * 更新会话因私聊时间，如果weight==-1则置为0，更新为0 未读数不改变
   */
  public void touchChatBox(long conversationId) {
    // Lifts weight -1 to 0 and sets the update time to the current clock. Unread is unchanged. A
    // missing box is ignored, and nothing is buffered.
    AbstractDao chatBoxDao=getDaoSession().getChatBoxDao();
    ChatBox conversation=(ChatBox) chatBoxDao.load(conversationId);
    if (conversation != null) {
      if (conversation.getWeight() == -1) {
        conversation.setWeight(0);
      }
      conversation.setUpdate_time(System.currentTimeMillis());
      chatBoxDao.update(conversation);
    }
  }

  /***
   * 设置会话权值
   */
  public void setWeight(List<ChatBox> chatBoxes, int weight) {
    if (chatBoxes == null || chatBoxes.isEmpty()) {
      return;
    }
    AbstractDao chatBoxDao=getDaoSession().getChatBoxDao();
    for (ChatBox chatBox : chatBoxes) {
      // Reloads each box and writes only the weight, so other fields of the passed objects are not
      // saved.
      ChatBox conversation=(ChatBox) chatBoxDao.load(chatBox.getId());
      if (conversation != null) {
        conversation.setWeight(weight);
        chatBoxDao.update(conversation);
      }
    }

  }

  /**
   * For each box, the server's member list replaces the local one. Server pairs are inserted or
   * replaced, and local pairs whose uid is missing from it are deleted. A null syncTempUsers
   * removes every local member.
   */
  public void syncChatBoxUsers(List<ChatBox> newDatas) {
      for (ChatBox box : newDatas) {
      List<User> serverUsers=box.syncTempUsers;
      List<ChatBoxAndUser> cdaus=new ArrayList<>();
      Set<Long> uids=new HashSet<>();
      if (serverUsers != null) {
        for (User user : serverUsers) {
          uids.add(user.getUid());
          ChatBoxAndUser cdau=new ChatBoxAndUser();
          cdau.setCid(box.getId());
          cdau.setUid(user.getUid());
          cdaus.add(cdau);
        }
      }
      AbstractDao cdauDao=getDaoSession().getChatBoxAndUserDao();
      QueryBuilder query=cdauDao.queryBuilder();
      query.where(ChatBoxAndUserDao.Properties.Cid.eq(box.getId()));
      // Local rows are read before the insert, so the removal check runs against the old
      // membership.
      List<ChatBoxAndUser> localCdaus=query.build().list();
      cdauDao.insertOrReplaceInTx(cdaus);
      List<ChatBoxAndUser> will_del=new ArrayList<>();
      if (localCdaus != null && !localCdaus.isEmpty()) {
        for (ChatBoxAndUser cdau : localCdaus) {
          if (!uids.contains(cdau.getUid())) {
            will_del.add(cdau);
          }
        }
      }
      if(will_del.size()>0){
        cdauDao.deleteInTx(will_del);
      }

    }
  }

  /***
   * 用于数据同步和聊天收包如果以前的未读，更新时间更大以数据库为准
   */
  public void mergeChatBoxes(List<ChatBox> chatBoxes) {

    if (chatBoxes == null) {
      return;
    }
    AbstractDao chatBoxDao=getDaoSession().getChatBoxDao();
    for (ChatBox chatBox : chatBoxes) {
      ChatBox local=(ChatBox) chatBoxDao.load(chatBox.getId());
      if (local != null) {
        chatBox.setUpdate_time(Math.max(chatBox.getUpdate_time(), local.getUpdate_time()));
        chatBox.setUnread_count(local.getUnread_count());
        continue;
      }
      // Create time is taken from the incoming update time before any pending time replaces it.
      chatBox.setCreate_time(chatBox.getUpdate_time());
      PendingUnread pending_unread=pendingUnreads.get(chatBox.getId());
      if (pending_unread != null) {
        chatBox.setUnread_count(pending_unread.count);
        // A buffered time replaces the incoming one, even if it is older.
        chatBox.setUpdate_time(pending_unread.updateTime);
        pendingUnreads.remove(chatBox.getId());
      }
    }
    chatBoxDao.insertOrReplaceInTx(chatBoxes);
  }



  public void saveSnaps(List<Snap> snaps) {
    AbstractDao dbDao=getDaoSession().getSnapDao();
    for (Snap snap : snaps) {
      //查数据库中是否存在local id本地插入了
      if(snap.getLocal_id()!=0&&snap.getOwnerId()== UivaApplication.getInstance().getUid()){
        Snap local_snap=(Snap) dbDao.load(snap.getLocal_id());
        if(local_snap!=null){
          dbDao.deleteInTx(new Snap[]{local_snap});
        }
      }
      dbDao.insertOrReplace(snap);
      // Own snaps only move the box's update time. Snaps from others add one unread using the
      // snap's create time.
      if (snap.getOwnerId() == UivaApplication.getInstance().getUid()) {
        //更新update time
        setUpdateTime(snap.getChatbox_id(), snap.getCreate_time());
      } else {//增加未读
        updateUnread(snap.getChatbox_id(), 1, snap.getCreate_time());
      }
      // For type 4, replies whose replied snap id equals this id get this snap attached as their
      // replied snap and are rewritten.
      if(snap.getType()==4){
        Snap old_snap_ambti = (Snap) dbDao.load(snap.getId());
        if(old_snap_ambti!=null&&old_snap_ambti.getType()!=4){
          QueryBuilder query=dbDao.queryBuilder();
          query.where(SnapDao.Properties.Replied_snap_id.eq(snap.getId()));
          List<Snap> snaps_reply = query.build().list();
          if(snaps_reply!=null&&!snaps_reply.isEmpty()){
            for (Snap snap_old : snaps_reply){
              snap_old.setReplied_snap(snap);
              dbDao.insertOrReplace(snap_old);
            }
          }
        }
      }
    }
  }

  public void markSnapRead(long sid){
    // Ids of zero or below are ignored.
    if(sid<=0){
      return;
    }
    AbstractDao snapDao = getDaoSession().getSnapDao();
    Snap snap = (Snap) snapDao.load(sid);
    if(snap!=null) {
      snap.setUnread(0);
      snapDao.update(snap);
    }
  }

  static class PendingUnread {
    int count;
    long updateTime;

    PendingUnread(int count, long updateTime) {
      this.count=count;
      this.updateTime=updateTime;
    }
  }

  /**
   * Only updates a user row already stored for this uid. An empty incoming birthday keeps the
   * stored one, while the other fields are always overwritten. Returns false when no row exists or
   * anything is thrown.
   */
  public boolean updateUserInfo(User user){
    try {
      AbstractDao userDao=getDaoSession().getUserDao();
      QueryBuilder query=userDao.queryBuilder();
      query.where(UserDao.Properties.Uid.eq(user.getUid()));
      User local_user=(User) query.build().unique();
      if (local_user != null) {
        local_user.setNick_name(user.getNick_name());
        local_user.setDisplay_name(user.getDisplay_name());
        local_user.setAvatar_url(user.getAvatar_url());
        if (!TextUtils.isEmpty(user.getBirthday())) {
          local_user.setBirthday(user.getBirthday());
        }
        local_user.setSignature(user.getSignature());
        userDao.update(local_user);
        return true;
      }
    }catch (Throwable e){
      e.printStackTrace();
    }
    return false;
  }

}
