/*
 * Keeps chat history per logged-in account in four tables: one-to-one messages, group messages,
 * conversation members and the last synced id. Sending code saves a message, keeps the returned
 * row id, and later updates its upload and send state by that id. Sync code feeds server lists to
 * the Mult methods, which also register new senders or groups as members, and uses saveMaxID to
 * learn whether anything new arrived. The conversation list comes from checkMember, enriched by
 * findSinglefinalNum. Chat screens page with findPage and poll with findLastData.
 */
package com.us150804.youlife.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.Utils;
import com.us150804.youlife.entity.ChatSingleEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The local chat store (chat.db through DBHelper_Chat), one set of rows per logged-in account:
 * one-to-one messages, group messages, the people/groups chatted with (members) and the newest
 * message id synced from the server.
 * <p>
 * Message columns: msgtype 0 text, 1 picture, 2 voice, 3 card; uploadresult/sendresult 1 done,
 * 2 pending or failed; comfromself 1 for own messages; readyes 1 once read; readyy 1 once a voice
 * message was played.
 */
public class DBManager_Chat {

    private static DBManager_Chat instance;
    private final SQLiteDatabase db;

    private DBManager_Chat() {
        // Opened once through the application context and kept open for the life of the singleton,
        // so every caller shares this one connection.
        db = new DBHelper_Chat(Utils.getApp()).getWritableDatabase();
    }

    public static synchronized DBManager_Chat getInstance() {
        if (instance == null) {
            instance = new DBManager_Chat();
        }
        return instance;
    }

    // ------------------------------------------------------------------ messages

    /** Stores a one-to-one message and returns its local row id */
    public long saveSingle(String account, String recordid, int msgtype, String content, String filepath, String url,
                           int uploadresult, int sendresult, String recodertime, String chattime, int readyes,
                           String userid, String username, String userurl, int comfromself) {
        ContentValues values = new ContentValues();
        values.put("account", account);
        values.put("recordid", recordid);
        values.put("msgtype", msgtype);
        values.put("content", content);
        values.put("filepath", filepath);
        values.put("url", url);
        values.put("uploadresult", uploadresult);
        values.put("sendresult", sendresult);
        values.put("recodertime", recodertime);
        values.put("chattime", chattime);
        values.put("comfromself", comfromself);
        values.put("userid", userid);
        values.put("username", username);
        values.put("userurl", userurl);
        values.put("readyes", readyes);
        // Every new message starts as not played (readyy 0), whatever its type. The return value
        // is the new row id, or -1 when the insert fails.
        values.put("readyy", 0);
        return db.insert(DBHelper_Chat.TABLE_NAME1, null, values);
    }

    /** Stores a group message (username/userid/userurl are the sender's) and returns its local row id */
    public long saveGroup(String account, String recordid, int msgtype, String content, String filepath, String url,
                          int uploadresult, int sendresult, String recodertime, String chattime, int readyes,
                          String username, String userid, String userurl, String groupid, String groupname,
                          String groupurl, int comfromself) {
        ContentValues values = new ContentValues();
        values.put("account", account);
        values.put("recordid", recordid);
        values.put("msgtype", msgtype);
        values.put("content", content);
        values.put("filepath", filepath);
        values.put("url", url);
        values.put("uploadresult", uploadresult);
        values.put("sendresult", sendresult);
        values.put("recodertime", recodertime);
        values.put("chattime", chattime);
        values.put("comfromself", comfromself);
        values.put("username", username);
        values.put("userid", userid);
        values.put("userurl", userurl);
        values.put("groupid", groupid);
        values.put("groupname", groupname);
        values.put("groupurl", groupurl);
        values.put("readyes", readyes);
        values.put("readyy", 0);
        return db.insert(DBHelper_Chat.TABLE_NAME2, null, values);
    }

    private static String str(Map<String, Object> map, String key) {
        Object o = map.get(key);
        // A missing key or null value becomes "", so these helpers never put null into a column.
        return o == null ? "" : o.toString();
    }

    private static int num(Map<String, Object> map, String key) {
        try {
            // Anything that is not a plain integer gives 0. For example, "1.0", "" or a missing
            // key all count as msgtype 0, a text message.
            return Integer.parseInt(str(map, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Stores synced incoming one-to-one messages (keys senduserid, sendusername, senduserpic,
     * msgtype, content, fileurl, systime) as unread, and adds each new sender to the members.
     */
    public void saveSingleMult(List<Map<String, Object>> list, String account) {
        // The whole batch runs in one transaction: either every message and new member is stored,
        // or, on an exception, none is. Members inserted earlier in the loop are already visible
        // to checkMemeber, so a sender who appears twice in one list is added only once.
        db.beginTransaction();
        try {
            for (Map<String, Object> map : list) {
                int msgtype = num(map, "msgtype");
                String userid = str(map, "senduserid");
                // Picture and voice messages keep no text; for voice, the content value goes into
                // recodertime instead. Example: msgtype 2 with content "7" stores content "" and
                // recodertime "7", while msgtype 0 with "hi" stores "hi" and recodertime "".
                // Synced rows count as uploaded and sent (1, 1), unread (0) and not from self (0).
                saveSingle(account, "", msgtype, msgtype == 1 || msgtype == 2 ? "" : str(map, "content"), "",
                        str(map, "fileurl"), 1, 1, msgtype == 2 ? str(map, "content") : "", str(map, "systime"), 0,
                        userid, str(map, "sendusername"), str(map, "senduserpic"), 0);
                if (checkMemeber(account, userid, 1) == 0) {
                    addMemeber(account, userid, str(map, "sendusername"), str(map, "senduserpic"), 1);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Stores synced incoming group messages (as saveSingleMult, plus groupid, groupname, grouppic) */
    public void saveGroupMult(List<Map<String, Object>> list, String account) {
        db.beginTransaction();
        try {
            for (Map<String, Object> map : list) {
                int msgtype = num(map, "msgtype");
                String groupid = str(map, "groupid");
                saveGroup(account, "", msgtype, msgtype == 1 || msgtype == 2 ? "" : str(map, "content"), "",
                        str(map, "fileurl"), 1, 1, msgtype == 2 ? str(map, "content") : "", str(map, "systime"), 0,
                        str(map, "sendusername"), str(map, "senduserid"), str(map, "senduserpic"),
                        groupid, str(map, "groupname"), str(map, "grouppic"), 0);
                // Groups are registered under the group id with chattype 2, so a group and a
                // person with the same id are separate members.
                if (checkMemeber(account, groupid, 2) == 0) {
                    addMemeber(account, groupid, str(map, "groupname"), str(map, "grouppic"), 2);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Sets the upload and send state of one one-to-one message */
    public void updateSingleSendMsg(String account, String id, String userid, int uploadresult, int sendresult) {
        ContentValues values = new ContentValues();
        values.put("uploadresult", uploadresult);
        values.put("sendresult", sendresult);
        // The local row id picks the message, but account and userid must also match, or nothing
        // changes.
        db.update(DBHelper_Chat.TABLE_NAME1, values, "account = ? and _id = ? and userid = ?", new String[]{account, id, userid});
    }

    /** Sets the upload and send state of one group message */
    public void updategroupSendMsg(String account, String id, String groupid, int uploadresult, int sendresult) {
        ContentValues values = new ContentValues();
        values.put("uploadresult", uploadresult);
        values.put("sendresult", sendresult);
        db.update(DBHelper_Chat.TABLE_NAME2, values, "account = ? and _id = ? and groupid = ?", new String[]{account, id, groupid});
    }

    /** Marks a voice message as played */
    public void updateYY(String account, String id, String userid) {
        ContentValues values = new ContentValues();
        values.put("readyy", 1);
        // Only the one-to-one table is updated here, so rows in the group table keep readyy 0.
        db.update(DBHelper_Chat.TABLE_NAME1, values, "account = ? and _id = ? and userid = ?", new String[]{account, id, userid});
    }

    /** Marks every message of a conversation as read */
    public void updateReadAll(String account, String userid) {
        ContentValues values = new ContentValues();
        values.put("readyes", 1);
        db.update(DBHelper_Chat.TABLE_NAME1, values, "account = ? and userid = ?", new String[]{account, userid});
        // The same id is matched as userid in the one-to-one table and as groupid in the group
        // table, so one call covers either kind of conversation.
        db.update(DBHelper_Chat.TABLE_NAME2, values, "account = ? and groupid = ?", new String[]{account, userid});
    }

    private static ChatSingleEntity readMessage(Cursor c) {
        ChatSingleEntity e = new ChatSingleEntity();
        // Columns are looked up by name, so their order in the table does not matter. The group
        // columns groupid, groupname and groupurl are not read.
        e._id = c.getLong(c.getColumnIndex("_id"));
        e.recordid = c.getString(c.getColumnIndex("recordid"));
        e.resource = c.getString(c.getColumnIndex("resource"));
        e.msgType = c.getInt(c.getColumnIndex("msgtype"));
        e.content = c.getString(c.getColumnIndex("content"));
        e.filePath = c.getString(c.getColumnIndex("filepath"));
        e.url = c.getString(c.getColumnIndex("url"));
        e.upLoadResult = c.getInt(c.getColumnIndex("uploadresult"));
        e.sendResult = c.getInt(c.getColumnIndex("sendresult"));
        e.recoderTime = c.getString(c.getColumnIndex("recodertime"));
        e.chatTime = c.getString(c.getColumnIndex("chattime"));
        e.comfromSelf = c.getInt(c.getColumnIndex("comfromself"));
        e.readYes = c.getInt(c.getColumnIndex("readyes"));
        e.userName = c.getString(c.getColumnIndex("username"));
        e.userid = c.getString(c.getColumnIndex("userid"));
        e.userUrl = c.getString(c.getColumnIndex("userurl"));
        e.readyy = c.getInt(c.getColumnIndex("readyy"));
        return e;
    }

    /** The messages the peer sent in a conversation after the message with the given local id, oldest first */
    public List<ChatSingleEntity> findLastData(String account, String userid, String maxId) {
        List<ChatSingleEntity> list = new ArrayList<>();
        Cursor c = db.rawQuery("select * from " + DBHelper_Chat.TABLE_NAME1
                        + " where account = ? and userid = ? and comfromself = 0 and _id > ? order by _id asc",
                new String[]{account, userid, maxId});
        while (c.moveToNext()) {
            list.add(readMessage(c));
        }
        c.close();
        return list;
    }

    /**
     * One page (pageSize rows) of a conversation older than the message with the given local id
     * (all when beforeId is 0 or less), oldest first. chatType 1 one-to-one, 2 group.
     */
    public List<ChatSingleEntity> findPage(String account, String userid, long beforeId, int pageSize, int chatType) {
        String table = chatType == 2 ? DBHelper_Chat.TABLE_NAME2 : DBHelper_Chat.TABLE_NAME1;
        String key = chatType == 2 ? "groupid" : "userid";
        // Takes the newest pageSize rows older than beforeId in descending order, then reverses
        // them. Example: with ids 1 to 50, beforeId 31 and pageSize 10, the query returns 30 down
        // to 21, handed back as 21 to 30; the next page passes 21. pageSize goes into the SQL
        // text, while the other values are bound as arguments.
        Cursor c = beforeId > 0
                ? db.rawQuery("select * from " + table + " where account = ? and " + key + " = ? and _id < ?"
                + " order by _id desc limit " + pageSize, new String[]{account, userid, String.valueOf(beforeId)})
                : db.rawQuery("select * from " + table + " where account = ? and " + key + " = ?"
                + " order by _id desc limit " + pageSize, new String[]{account, userid});
        List<ChatSingleEntity> list = new ArrayList<>();
        while (c.moveToNext()) {
            list.add(readMessage(c));
        }
        c.close();
        Collections.reverse(list);
        return list;
    }

    /** Deletes one message of a conversation */
    public void deleteSingleByID(String account, long id, String userid) {
        // Both tables are tried, the id with userid in one and with groupid in the other, so the
        // caller need not say which kind of message it is.
        db.delete(DBHelper_Chat.TABLE_NAME1, "account = ? and _id = ? and userid = ?", new String[]{account, String.valueOf(id), userid});
        db.delete(DBHelper_Chat.TABLE_NAME2, "account = ? and _id = ? and groupid = ?", new String[]{account, String.valueOf(id), userid});
    }

    /** Deletes every message of a conversation */
    public void deleteAllByID(String account, String chatid) {
        db.delete(DBHelper_Chat.TABLE_NAME1, "account = ? and userid = ?", new String[]{account, chatid});
        db.delete(DBHelper_Chat.TABLE_NAME2, "account = ? and groupid = ?", new String[]{account, chatid});
    }

    // ------------------------------------------------------------------ members (conversations)

    /** How many member rows there are for this person/group (0 = not chatted with yet) */
    public int checkMemeber(String account, String chatid, int chattype) {
        Cursor c = db.rawQuery("select count(*) from " + DBHelper_Chat.TABLE_NAME3 + " where account = ? and chatid = ? and chattype = ?",
                new String[]{account, chatid, String.valueOf(chattype)});
        // count(*) always yields one row, so the moveToFirst test only guards the read.
        int count = c.moveToFirst() ? c.getInt(0) : 0;
        c.close();
        return count;
    }

    public void addMemeber(String account, String chatid, String chatname, String chattx, int chattype) {
        ContentValues values = new ContentValues();
        values.put("account", account);
        values.put("chatid", chatid);
        values.put("chatname", chatname);
        values.put("chattx", chattx);
        values.put("isblack", 0);
        values.put("chattype", chattype);
        db.insert(DBHelper_Chat.TABLE_NAME3, null, values);
    }

    /** Removes a conversation from the members */
    public void deleteByID(String account, String chatid) {
        // Only the member row is removed. The messages stay in their tables until deleteAllByID.
        db.delete(DBHelper_Chat.TABLE_NAME3, "account = ? and chatid = ?", new String[]{account, chatid});
    }

    private String memberColumn(String account, String chatid, String column) {
        // column is written into the SQL text, so only fixed column names are passed in. The first
        // matching row of any chattype is used, and null becomes "".
        Cursor c = db.rawQuery("select " + column + " from " + DBHelper_Chat.TABLE_NAME3 + " where account = ? and chatid = ?",
                new String[]{account, chatid});
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return value == null ? "" : value;
    }

    /** The stored head picture of a person, "" when unknown */
    public String getUserTx(String account, String chatid) {
        return memberColumn(account, chatid, "chattx");
    }

    /** The stored name of a person, "" when unknown */
    public String getUsername(String account, String chatid) {
        return memberColumn(account, chatid, "chatname");
    }

    public void updateUseTx(String account, String chatid, String chattx) {
        ContentValues values = new ContentValues();
        values.put("chattx", chattx);
        // Matches every chattype with this chatid, as do the other two member updates.
        db.update(DBHelper_Chat.TABLE_NAME3, values, "account = ? and chatid = ?", new String[]{account, chatid});
    }

    public void updateUseName(String account, String chatid, String chatname) {
        ContentValues values = new ContentValues();
        values.put("chatname", chatname);
        db.update(DBHelper_Chat.TABLE_NAME3, values, "account = ? and chatid = ?", new String[]{account, chatid});
    }

    /** Puts a person on (1) or off (0) the blacklist */
    public void updateIsBlack(String account, String chatid, int isblack) {
        ContentValues values = new ContentValues();
        values.put("isblack", isblack);
        db.update(DBHelper_Chat.TABLE_NAME3, values, "account = ? and chatid = ?", new String[]{account, chatid});
    }

    /** The conversations of an account: userid, username, userurl, isblack, chatType, msgSysType ("3", a chat) */
    public List<Map<String, String>> checkMember(String account) {
        List<Map<String, String>> list = new ArrayList<>();
        Cursor c = db.rawQuery("select * from " + DBHelper_Chat.TABLE_NAME3 + " where account = ?", new String[]{account});
        while (c.moveToNext()) {
            Map<String, String> map = new HashMap<>();
            // chatid is returned under the key userid for groups too, and findSinglefinalNum reads
            // it back from there.
            map.put("userid", c.getString(c.getColumnIndex("chatid")));
            map.put("username", c.getString(c.getColumnIndex("chatname")));
            map.put("userurl", c.getString(c.getColumnIndex("chattx")));
            map.put("isblack", String.valueOf(c.getInt(c.getColumnIndex("isblack"))));
            map.put("chatType", String.valueOf(c.getInt(c.getColumnIndex("chattype"))));
            map.put("msgSysType", "3");
            list.add(map);
        }
        c.close();
        return list;
    }

    /**
     * The conversations that have messages, newest first, each with its last message (content,
     * msgtype, chattime) and its number of unread messages (unreadNum).
     */
    public List<Map<String, String>> findSinglefinalNum(String account, List<Map<String, String>> sessionList) {
        List<Map<String, String>> result = new ArrayList<>();
        for (Map<String, String> session : sessionList) {
            // Anything other than chatType "2", including a missing key, is looked up as a
            // one-to-one chat.
            boolean group = "2".equals(session.get("chatType"));
            String table = group ? DBHelper_Chat.TABLE_NAME2 : DBHelper_Chat.TABLE_NAME1;
            String key = group ? "groupid" : "userid";
            String[] args = new String[]{account, session.get("userid")};
            Cursor c = db.rawQuery("select content, msgtype, chattime from " + table + " where account = ? and " + key
                    + " = ? order by _id desc limit 1", args);
            // Sessions without any message are left out of the result rather than shown empty.
            if (c.moveToFirst()) {
                // The session map is copied, so the caller's maps are not changed.
                Map<String, String> map = new HashMap<>(session);
                map.put("content", c.getString(0) == null ? "" : c.getString(0));
                map.put("msgtype", String.valueOf(c.getInt(1)));
                map.put("chattime", c.getString(2) == null ? "" : c.getString(2));
                Cursor u = db.rawQuery("select count(*) from " + table + " where account = ? and " + key
                        + " = ? and comfromself = 0 and readyes = 0", args);
                map.put("unreadNum", String.valueOf(u.moveToFirst() ? u.getInt(0) : 0));
                u.close();
                result.add(map);
            }
            c.close();
        }
        Collections.sort(result, new Comparator<Map<String, String>>() {
            @Override
            public int compare(Map<String, String> a, Map<String, String> b) {
                // chattime is compared as text in descending order, so the result is in time order
                // only when all stored times share one fixed-width format. A null time was turned
                // into "" above and sorts last.
                return b.get("chattime").compareTo(a.get("chattime"));
            }
        });
        return result;
    }

    // ------------------------------------------------------------------ sync

    /**
     * Keeps the newest synced message id of an account: 0 when it was stored for the first time, 1
     * when it replaced an older one, 2 when the stored one is not older (nothing new).
     */
    public int saveMaxID(String maxid, String account) {
        Cursor c = db.rawQuery("select maxid from " + DBHelper_Chat.TABLE_NAME4 + " where account = ?", new String[]{account});
        String stored = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        ContentValues values = new ContentValues();
        values.put("account", account);
        values.put("maxid", maxid);
        // On the account's first sync, the id is stored as it is, even if it is not numeric, and 0
        // is returned.
        if (stored == null) {
            db.insert(DBHelper_Chat.TABLE_NAME4, null, values);
            return 0;
        }
        long newId, oldId;
        try {
            // Ids are compared as numbers. With stored "100", a new "120" updates the row and
            // returns 1, while "90" or "100" returns 2. If either id is not a whole number, 2 is
            // returned and nothing is stored.
            newId = Long.parseLong(maxid);
            oldId = Long.parseLong(stored);
        } catch (NumberFormatException e) {
            return 2;
        }
        if (newId > oldId) {
            db.update(DBHelper_Chat.TABLE_NAME4, values, "account = ?", new String[]{account});
            return 1;
        }
        return 2;
    }
}
