/*
 * Robolectric tests of visitor passes, plus helpers that ShakePassTest also uses. home logs in and
 * waits for the user's authority on function 0100030000, tapQuickKey taps a Home quick key by its
 * key, closeAll tears down every open activity, and toast, latestDialog and clickText read the UI.
 * The tests create a pass through the form (date picker, contacts, plate) and check both the
 * Backend's record and the detail screen. They also read the sent and received lists and withdraw
 * a pass, check the form's refusals, and check that both quick keys are blocked without the
 * authority. A content provider registered for the contacts authority answers the contact pick
 * with one person.
 */
package com.us150804.youlife.sharepass;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonElement;
import com.jess.arms.integration.AppManager;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.IndexQuickTabListEntity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.jumpRight.UserPowerEntity;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.sharepass.mvp.view.activity.MyVisitorListActivity;
import com.us150804.youlife.sharepass.mvp.view.activity.SharePassActivity;
import com.us150804.youlife.sharepass.mvp.view.activity.VisitorDetailActivity;
import com.us150804.youlife.sharepass.mvp.view.fragment.VisitorSendFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.us150804.youlife.AppRun.text;
import static com.us150804.youlife.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Visitor passes: made from the Home quick key "traffic", shown, shared, listed, withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class VisitorPassTest {
    /**
     * A new Backend per test; its visitorPasses list and request log are what the checks read.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        // Runs after every test so no activity from it stays registered for the next.
        closeAll();
    }


    /**
     * Closes the screens a test left open, as leaving the app would: the app's activity lists, listeners and
     * singletons outlive the test.
     */
    public static void closeAll() {
        // The LinkedHashSet merges both activity lists so an activity in both is closed only once,
        // in first-seen order.
        Set<Activity> open = new LinkedHashSet<>(ActivityUtils.getActivityList());
        open.addAll(AppManager.getAppManager().getActivityList());
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        for (Activity a : open) {
            // Pause and stop are tried together: an activity that is not resumed throws, which
            // skips its stop, and destroy is still attempted.
            try {
                system.callActivityOnPause(a);
                system.callActivityOnStop(a);
            } catch (RuntimeException notResumed) {
                // already paused
            }
            try {
                system.callActivityOnDestroy(a);
            } catch (RuntimeException destroyed) {
                // already gone
            }
        }
        // Finally asks AppManager to kill whatever it still tracks.
        AppManager.getAppManager().killAll();
    }

    /**
     * Starts the app (the stand-in back to its seed), lets the test arrange the server's data, logs in, opens the main
     * screen again as the log-in screen does and waits for the user's powers: the visitor-pass function is the user's
     * (authority 1) while their house is certified, as the seeded owner's is.
     */
    public static MainActivity home(int authority, Runnable arrange) throws Exception {
        // The log is cleared so request checks see only traffic from log-in onward; arrange runs
        // before log-in so the app loads the arranged data.
        MainActivity first = AppRun.startApp();
        Backend backend = Backend.start();
        backend.log.clear();
        arrange.run();
        AppRun.logIn(first);
        MainActivity main = (MainActivity) AppRun.start(new Intent(first, MainActivity.class));
        // Passes only when the power for function 0100030000 exists with exactly the requested
        // authority, for example 0 while the house certification is in review.
        assertTrue(AppRun.waitFor(() -> {
            UserPowerEntity p = JumpRightManager.INSTANCE.verifyUserPower(main, "0100030000");
            return p != null && p.getFeatureUserAuthority() == authority;
        }, 8000));
        return main;
    }

    /** Taps the Home quick key with the given key, as a user does. */
    @SuppressWarnings("unchecked")
    public static void tapQuickKey(MainActivity main, String key) {
        RecyclerView grid = main.findViewById(R.id.rvQuickTab);
        // A one-element array lets the lambda store the index; -1 means not found yet, and when
        // keys repeat the last match wins.
        int[] at = {-1};
        assertTrue(AppRun.waitFor(() -> {
            List<IndexQuickTabListEntity.ListBean> keys = ((BaseQuickAdapter<IndexQuickTabListEntity.ListBean, ?>) grid.getAdapter()).getData();
            for (int i = 0; i < keys.size(); i++) {
                if (key.equals(keys.get(i).getKey())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        }, 8000));
        // Layout gives each position a view holder; findViewHolderForAdapterPosition needs it to
        // return the row.
        AppRun.layOut(grid, 2000);
        grid.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
    }

    /** Clicks the view showing the text inside a tree. */
    public static boolean clickText(View v, String text) {
        View found = withText(v, text);
        return found != null && found.performClick();
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // The shadow's recorded text wins; only when it is null and the toast has its own view is
        // the first TextView in that view read.
        if (ShadowToast.getTextOfLatestToast() != null || t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return firstText(t.getView());
    }

    /**
     * Depth-first: the first TextView in child order, or null when the tree has none.
     */
    private static String firstText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = firstText(((ViewGroup) v).getChildAt(i));
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first: the first WheelView in child order; in the date picker this is used as the year
     * wheel.
     */
    private static WheelView firstWheel(View v) {
        if (v instanceof WheelView) {
            return (WheelView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WheelView w = firstWheel(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /** The phone's contacts: one person with one number. */
    private static void contacts(String name, String number) {
        // Answers every query on the contacts authority: a path under /data/phones returns the one
        // number only when the first selection argument is contact id 1, and any other path
        // returns the single person with id 1.
        ContentProvider book = new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                if (uri.getPath().startsWith("/data/phones")) {
                    MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER});
                    if ("1".equals(args[0])) {
                        phones.addRow(new Object[]{"1", number});
                    }
                    return phones;
                }
                MatrixCursor people = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                people.addRow(new Object[]{"1", name});
                return people;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
        // Registered under ContactsContract.AUTHORITY, so the app's contact queries reach this
        // provider.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, book);
    }

    /** Opens the pass form from the Home quick key and picks the user's house once the houses have arrived. */
    private static SharePassActivity passForm(MainActivity main) throws Exception {
        tapQuickKey(main, "traffic");
        Intent next = AppRun.nextStarted(main, 3000);
        assertEquals(SharePassActivity.class.getName(), next.getComponent().getClassName());
        SharePassActivity form = (SharePassActivity) AppRun.start(next);
        // Retries the address click until the house dialog is showing and the house label has been
        // clicked, since the houses arrive asynchronously.
        assertTrue(AppRun.waitFor(() -> form.findViewById(R.id.Visitor_Txt_Address).performClick() && latestDialog() != null
                && latestDialog().isShowing() && clickText(latestDialog().getWindow().getDecorView(), "幸福家园3栋2单元1502"), 8000));
        return form;
    }

    @Test
    public void createAndShareAPass() throws Exception {
        MainActivity main = home(1, () -> { });
        SharePassActivity form = passForm(main);
        form.findViewById(R.id.Visitor_Linear_ToElevator).performClick();
        // the visit is a year from today: the year wheel of the date picker moves on by one
        String today = ((TextView) form.findViewById(R.id.tvVisitorTime)).getText().toString();
        // Keeps the shown date format and adds one to its four-digit year, leaving month and day
        // as they are.
        String visit = (Integer.parseInt(today.substring(0, 4)) + 1) + today.substring(4);
        form.findViewById(R.id.tvVisitorTime).performClick();
        WheelView year = firstWheel(latestDialog().getWindow().getDecorView());
        year.setCurrentItem(year.getCurrentItem() + 1);
        assertTrue(clickText(latestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(visit, ((TextView) form.findViewById(R.id.tvVisitorTime)).getText().toString());
        // the visitor is picked from the phone's contacts
        contacts("李四", "138 0000-0002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        form.findViewById(R.id.ivAddressBook).performClick();
        Intent pick = AppRun.nextStarted(form, 3000);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick is answered with the contact URI for id 1, which the provider above resolves to
        // the one person and number.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")));
        assertEquals("李四", ((EditText) form.findViewById(R.id.etVisitorName)).getText().toString());
        // The number's space and dash are removed before it fills the field.
        assertEquals("13800000002", ((EditText) form.findViewById(R.id.etVisitorTel)).getText().toString());
        ((EditText) form.findViewById(R.id.Visitor_Edt_Num)).setText("B1234");
        form.findViewById(R.id.Visitor_Txt_Submit).performClick();

        Intent next = AppRun.nextStarted(form, 8000);
        assertEquals(VisitorDetailActivity.class.getName(), next.getComponent().getClassName());
        // The newest pass is the last one in the list.
        JsonObject stored = backend.state.list("visitorPasses").get(backend.state.list("visitorPasses").size() - 1).getAsJsonObject();
        assertEquals("3栋2单元1502", stored.get("residencename").getAsString());
        assertEquals("13800000002", stored.get("visitphone").getAsString());
        assertEquals(1, stored.get("power").getAsInt());
        assertEquals(visit, stored.get("visitdate").getAsString());
        // Only the end of visitcard is compared with the typed plate.
        assertTrue(stored.get("visitcard").getAsString().endsWith("B1234"));

        Activity detail = AppRun.start(next);
        assertTrue(AppRun.waitFor(() -> "3栋2单元1502".equals(text(detail, R.id.visitAddress)), 8000));
        assertTrue(detail.findViewById(R.id.ll_visitorCar).isShown() && text(detail, R.id.carNumber).endsWith("B1234"));
        assertEquals("小区门 单元门", text(detail, R.id.power));
        // the share sheet shows its share panel only, and its 取消 closes it
        detail.findViewById(R.id.txt_share).performClick();
        Dialog sheet = latestDialog();
        assertTrue(sheet.findViewById(R.id.Share_LinearLayout_weixin).isShown());
        assertFalse(sheet.findViewById(R.id.sharePostWeChat).isShown());
        assertFalse(sheet.findViewById(R.id.sharePostCancle).isShown());
        sheet.findViewById(R.id.share_cancel).performClick();
        assertFalse(sheet.isShowing());
        detail.findViewById(R.id.txt_share).performClick();
        latestDialog().getWindow().getDecorView().findViewById(R.id.Share_LinearLayout_weixin).performClick();
        assertTrue(AppRun.waitFor(() -> "分享成功".equals(toast()), 3000));
    }
    /** The row views a list fragment of the pass list shows, laid out. */
    private static RecyclerView list(Fragment f) {
        // Lays the fragment's list out so its rows have view holders before they are read.
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        AppRun.layOut(rv, 2000);
        return rv;
    }

    /**
     * Reads a TextView from the row at position; the list must already be laid out, or the holder
     * is missing.
     */
    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void mySentAndReceivedPassesAndWithdrawingOne() throws Exception {
        JsonObject sent = new JsonObject();
        sent.addProperty("id", "7");
        sent.addProperty("userid", "10001");
        sent.addProperty("residencename", "3栋2单元1502");
        sent.addProperty("communityname", "幸福家园");
        sent.addProperty("visitdate", "2099-05-01");
        sent.addProperty("visitcard", "");
        sent.addProperty("visitname", "王五");
        sent.addProperty("visitphone", "13800000003");
        sent.addProperty("power", 1);
        // The sent pass belongs to user 10001 and is added before log-in, so it is in the sent
        // list when that list loads.
        MainActivity main = home(1, () -> backend.state.list("visitorPasses").add(sent));
        tapQuickKey(main, "traffic");
        Activity form = AppRun.start(AppRun.nextStarted(main, 3000));
        form.findViewById(R.id.ivRight).performClick();
        Intent next = AppRun.nextStarted(form, 3000);
        assertEquals(MyVisitorListActivity.class.getName(), next.getComponent().getClassName());
        MyVisitorListActivity lists = (MyVisitorListActivity) AppRun.start(next);
        Fragment[] tabs = new Fragment[2];
        for (Fragment f : lists.getSupportFragmentManager().getFragments()) {
            // VisitorSendFragment goes to index 0 and any other fragment to 1, which is read as
            // the received list.
            tabs[f instanceof VisitorSendFragment ? 0 : 1] = f;
        }
        // Both lists must have rows; the received row comes from the Backend's seed data, unlike
        // the sent one.
        assertTrue(AppRun.waitFor(() -> list(tabs[0]).getAdapter().getItemCount() > 0 && list(tabs[1]).getAdapter().getItemCount() > 0, 8000));
        assertEquals("王五", rowText(list(tabs[0]), 0, R.id.tv_name));
        assertEquals("2099-05-01", rowText(list(tabs[0]), 0, R.id.tv_data));
        assertEquals("5栋1单元0801", rowText(list(tabs[1]), 0, R.id.tv_address));

        list(tabs[0]).findViewHolderForAdapterPosition(0).itemView.performClick();
        next = AppRun.nextStarted(lists, 3000);
        // The row opens the detail with the pass id as a string extra.
        assertEquals("7", next.getStringExtra("id"));
        Activity detail = AppRun.start(next);
        assertTrue(AppRun.waitFor(() -> "王五".equals(text(detail, R.id.visitName)), 8000));
        detail.findViewById(R.id.withdraw).performClick();
        assertTrue(clickText(latestDialog().getWindow().getDecorView(), "确定"));
        // Withdrawing finishes the detail; after that no pass with id 7 may remain in the Backend.
        assertTrue(AppRun.waitFor(detail::isFinishing, 8000));
        assertEquals("撤回成功", toast());
        for (JsonElement e : backend.state.list("visitorPasses")) {
            assertNotEquals("7", e.getAsJsonObject().get("id").getAsString());
        }
    }

    @Test
    public void theFormRefusesAPassItMustNotSend() throws Exception {
        SharePassActivity form = passForm(home(1, () -> { }));
        // Counted before the attempts, so the end can show that none was stored.
        int passes = backend.state.list("visitorPasses").size();
        form.findViewById(R.id.Visitor_Linear_ToElevator).performClick();
        EditText phone = form.findViewById(R.id.etVisitorTel);
        EditText plate = form.findViewById(R.id.Visitor_Edt_Num);
        // The logged-in account's own number is refused first.
        phone.setText("13800000001");
        form.findViewById(R.id.Visitor_Txt_Submit).performClick();
        assertEquals("请添加与登录账号不同的手机号", toast());
        phone.setText("13800000002");
        // A short plate such as B12 is refused, while B1234 in createAndShareAPass is accepted.
        plate.setText("B12");
        form.findViewById(R.id.Visitor_Txt_Submit).performClick();
        assertEquals("车牌号输入错误", toast());
        plate.setText("");
        form.findViewById(R.id.Visitor_Txt_Address).performClick();
        // The address dialog's none entry clears the house; with no plate either, the form asks
        // for one of the two.
        assertTrue(clickText(latestDialog().getWindow().getDecorView(), "\u2713 无"));
        form.findViewById(R.id.Visitor_Txt_Submit).performClick();
        assertEquals("请填写车牌或选择地址", toast());
        // A fixed 300 ms pause gives any late request time to arrive before checking that no pass
        // was stored and no add request was logged.
        AppRun.waitFor(() -> false, 300);
        assertEquals(passes, backend.state.list("visitorPasses").size());
        assertFalse(backend.log.toString().contains("/traffic/addtraffic"));
    }

    @Test
    public void withoutTheUsersAuthorityNeitherKeyOpensItsScreen() throws Exception {
        // the owner's house certification is back in review
        MainActivity main = home(0, () -> backend.state.list("residencepowers").get(0).getAsJsonObject().addProperty("realState", 1));
        // Each key in turn must start nothing within 500 ms and show the certification dialog,
        // whose button is clicked to dismiss it before the next key.
        for (String key : new String[]{"traffic", "shake"}) {
            tapQuickKey(main, key);
            assertNull(AppRun.nextStarted(main, 500));
            assertTrue(latestDialog().isShowing());
            assertNotNull(withText(latestDialog().getWindow().getDecorView(), "您还没有认证房产，请联系物业认证房产"));
            assertTrue(clickText(latestDialog().getWindow().getDecorView(), "知道了"));
        }
    }
}
