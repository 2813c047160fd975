/*
 * Drives the private-letter flow under Robolectric and checks the results against the Backend's
 * stored "letters" list. The helpers do three things: openChat walks from the neighbour tab
 * through the neighbour's page to the chat screen, letter and sent search the backend letters, and
 * lettersTab finds the letters fragment nested inside the Messages tab. The first test sends a
 * text letter, checks the backend record and the thread row, reopens the chat from that row, then
 * deletes the thread. The second test seeds a voice letter and fires a push message so the app
 * syncs the letters. It waits for the app's refresh broadcast before it inspects the thread and
 * the drawn voice bubble.
 */
package com.us150804.youlife.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.base.DBManager_Chat;
import com.us150804.youlife.base.PushMessage;
import com.us150804.youlife.entity.ChatMsgData;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.neighbour.NeighbourFeedTest;
import com.us150804.youlife.index.mvp.view.fragment.NewsFragment;
import com.us150804.youlife.index.mvp.view.fragment.NewsPrivateLettersFragment;
import com.us150804.youlife.server.Backend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.us150804.youlife.AppRun.withText;
import static com.us150804.youlife.neighbour.NeighbourFeedTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Private chat with a neighbour reached from the neighbour's page; the thread then shows in the Messages tab's letters. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {

    /**
     * Scans the backend's letters in list order and returns the first whose content matches
     * exactly. It returns null when none matches, which lets callers poll on it with pass().
     */
    static JsonObject letter(Backend b, String content) {
        for (JsonElement e : b.state.list("letters")) {
            if (e.getAsJsonObject().get("content").getAsString().equals(content)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The letters list is not a fragment of the activity itself, so it is searched among the child
     * fragments of the NewsFragment. It stays null until the Messages tab has created its pages,
     * which onlyThread polls for.
     */
    static NewsPrivateLettersFragment lettersTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof NewsPrivateLettersFragment) {
                        return (NewsPrivateLettersFragment) c;
                    }
                }
            }
        }
        return null;
    }

    /** the chat with 李四, opened from his page (neighbour tab, his head picture, 私信) */
    static Activity openChat(MainActivity main) throws Exception {
        // Each step waits on the previous screen. The feed must have put the neighbour's name into
        // the first card before his head picture is clicked, and every started intent is captured
        // with nextStarted and launched by hand with AppRun.start.
        main.findViewById(R.id.ll_neighber).performClick();
        assertTrue(pass(() -> NeighbourFeedTest.tabs(main) != null
                && "李四".equals(((TextView) main.findViewById(R.id.name1)).getText().toString()), 8000));
        main.findViewById(R.id.imgHead1).performClick();
        Activity page = AppRun.start(AppRun.nextStarted(main, 3000));
        assertTrue(pass(() -> "李四".equals(((TextView) page.findViewById(R.id.personName)).getText().toString()), 8000));
        page.findViewById(R.id.chat_other).performClick();
        Intent open = AppRun.nextStarted(page, 3000);
        // The test fails here if the 私信 button opened anything other than ChattingActivity, so
        // callers can rely on getting the chat screen back.
        assertEquals(ChattingActivity.class.getName(), open.getComponent().getClassName());
        return AppRun.start(open);
    }

    /** the letter of the given kind (0 text, 1 picture, 2 voice) the user sent */
    static JsonObject sent(Backend b, int msgtype) {
        // Matches on the sender id 10001 and on msgtype. The has() check skips letters without a
        // msgtype instead of failing on getAsInt. When several letters of the same kind exist, the
        // earliest one in list order is returned.
        for (JsonElement e : b.state.list("letters")) {
            if ("10001".equals(e.getAsJsonObject().get("senduserid").getAsString())
                    && e.getAsJsonObject().has("msgtype") && e.getAsJsonObject().get("msgtype").getAsInt() == msgtype) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** the conversation's newest row as the list draws it */
    static View lastRow(Activity chat) {
        // The ListView hands out a HeaderViewListAdapter, so the data adapter is unwrapped before
        // rows are indexed; position count-1 is the newest row.
        ListView list = chat.findViewById(R.id.msg_listView);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Passing a null convertView makes the adapter build a fresh row, so the row reflects its
        // current data without needing the list to be laid out.
        return rows.getView(rows.getCount() - 1, null, list);
    }

    @Test
    public void sendsALetterAndSeesTheThread() throws Exception {
        // Keeps a handle on the backend state so the letter the app stores can be checked after
        // sending.
        Backend backend = Backend.start();
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        Activity chat = openChat(main);

        EditText input = chat.findViewById(R.id.Chatting_Edt_Chatting);
        input.setText("车位还租吗？");
        chat.findViewById(R.id.Chatting_Txt_Send).performClick();
        // Sending is asynchronous, so the letter is polled for up to 5 s before its fields are
        // read. The ids show it went from the user (10001) to the neighbour (10002).
        assertTrue(pass(() -> letter(backend, "车位还租吗？") != null, 5000));
        assertEquals("10002", letter(backend, "车位还租吗？").get("touserid").getAsString());
        assertEquals("10001", letter(backend, "车位还租吗？").get("senduserid").getAsString());
        // The input box is cleared only once the send has gone through, so this is polled as well.
        assertTrue(pass(() -> input.getText().length() == 0, 3000));

        // Messages tab, 私信: the thread with 李四 and the last words
        View row = onlyThread(main);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tvPrivateLetterUserName)).getText().toString());
        assertEquals("车位还租吗？", ((TextView) row.findViewById(R.id.tvPrivateLetterContent)).getText().toString());
        row.findViewById(R.id.llAll).performClick();
        Intent again = AppRun.nextStarted(main, 3000);
        assertNotNull(again);
        assertEquals(ChattingActivity.class.getName(), again.getComponent().getClassName());
        // reopened, the chat shows the letter as the user's own (right-hand side)
        Activity reopened = AppRun.start(again);
        // The reopened chat loads its history asynchronously, so lastRow is retried until it
        // returns a row.
        assertTrue(pass(() -> lastRow(reopened) != null, 5000));
        ListAdapter rows = ((HeaderViewListAdapter) ((ListView) reopened.findViewById(R.id.msg_listView)).getAdapter()).getWrappedAdapter();
        // comeFromSelf on the newest ChatMsgData is the flag that puts the letter on the user's
        // side.
        assertTrue(((ChatMsgData) rows.getItem(rows.getCount() - 1)).comeFromSelf);

        // the row's 删除: the row goes, and the chat's letters with it
        assertTrue(DBManager_Chat.getInstance().findPage("10001", "10002", 0, 20, 1).size() > 0);
        // The local chat store was first confirmed to hold letters between 10001 and 10002, so the
        // empty result afterwards shows that this delete removed them. The row view here is the
        // one onlyThread returned before the chat was reopened.
        row.findViewById(R.id.tvPrivateLetterItemDel).performClick();
        // Nothing is polled here: both the adapter count and the store must be empty right after
        // the click.
        assertEquals(0, ((RecyclerView) lettersTab(main).getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(DBManager_Chat.getInstance().findPage("10001", "10002", 0, 20, 1).isEmpty());
    }

    /** Messages tab, 私信: the one thread's row */
    private static View onlyThread(MainActivity main) {
        // Switches to the Messages tab and waits for the 私信 label. The click then goes to the
        // label's parent view rather than to the text itself.
        main.findViewById(R.id.ll_message).performClick();
        assertTrue(pass(() -> withText(main.getWindow().getDecorView(), "私信") != null, 5000));
        ((View) withText(main.getWindow().getDecorView(), "私信").getParent()).performClick();
        // Waits until the letters fragment exists, has a view, and its list holds exactly one
        // thread.
        assertTrue(pass(() -> lettersTab(main) != null && lettersTab(main).getView() != null
                && ((RecyclerView) lettersTab(main).getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1, 8000));
        RecyclerView threads = lettersTab(main).getView().findViewById(R.id.recyclerView);
        // The adapter count can reach 1 before the RecyclerView has bound a holder, so position 0
        // is polled separately.
        assertTrue(pass(() -> threads.findViewHolderForAdapterPosition(0) != null, 3000));
        return threads.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aNeighboursLetterShowsUnderLetters() throws Exception {
        MainActivity main = NeighbourFeedTest.startLoggedIn();
        // and a voice letter from him, 5 seconds long
        JsonObject voice = letter(Backend.start(), "你好，车位还出租吗？").deepCopy();
        voice.addProperty("id", 2);
        // msgtype 2 is the voice kind (see sent); content "5" is the length in seconds that the
        // bubble later shows.
        voice.addProperty("msgtype", 2);
        voice.addProperty("content", "5");
        voice.addProperty("fileurl", "https://images.example/voice/2.aac");
        // The copy is appended to the backend's letters, so the sync returns both letters from the
        // neighbour.
        Backend.start().state.list("letters").add(voice);
        // A one-element array lets the anonymous receiver set a flag that the polling lambda
        // reads; a local boolean could not be assigned from the inner class.
        boolean[] saved = new boolean[1];
        // Either the list-refresh action or the chatting action counts as the signal that the
        // synced letters were saved.
        IntentFilter refresh = new IntentFilter(ChattingActivity.chatRefList);
        refresh.addAction(ChattingActivity.chatting);
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                saved[0] = true;
            }
        }, refresh);
        // the push a letter brings (30101, from 李四): the app syncs the user's letters (the seeded one from him)
        new PushMessage().onReceive(main.getApplication(), new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE",
                new JSONObject().put("type", "30101").put("title", "李四").put("content", "你好，车位还出租吗？").put("sendtime", System.currentTimeMillis())
                        .put("map", new JSONObject().put("userid", "10002").put("usernickname", "李四").put("msgtype", 0).put("content", "你好，车位还出租吗？")).toString()));
        // the app has stored the synced letters when it asks its lists (or an open chat, another test's here) to refresh
        assertTrue(pass(() -> saved[0], 8000));
        View row = onlyThread(main);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tvPrivateLetterUserName)).getText().toString());
        // the thread holds his letter (the chat store outlives a test here, so the row's last words may be another test's)
        row.findViewById(R.id.llAll).performClick();
        // Opens the thread's chat by clicking the row, as a user would.
        Activity chat = AppRun.start(AppRun.nextStarted(main, 3000));
        ListView list = chat.findViewById(R.id.msg_listView);
        ListAdapter letters = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Every row is built and searched, and shown ORs the results, so a match in any row is
        // enough.
        boolean shown = false;
        for (int i = 0; i < letters.getCount(); i++) {
            shown |= withText(letters.getView(i, null, list), "你好，车位还出租吗？") != null;
        }
        assertTrue(shown);
        // his voice letter's bubble draws: it has a width and shows the length
        AppRun.layOut(list, 2000);
        // The voice bubble's text is the content value 5 followed by a double quote.
        TextView length = withText(list, "5\"");
        // Both the length text and the bubble around it must have a nonzero width for the bubble
        // to count as drawn.
        assertTrue(length.getWidth() > 0 && ((View) length.getParent()).getWidth() > 0);
    }
}
