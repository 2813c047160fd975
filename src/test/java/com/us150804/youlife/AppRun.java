package com.us150804.youlife;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.server.Backend;
import com.us150804.youlife.splash.mvp.view.activity.SplashActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.us150804.youlife.app.utils.GreenDaoUtil;
import com.us150804.youlife.webview.mvp.model.entity.WebUserInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: runs activities the way Android would under Robolectric, waits for the app's background work and
 * saves what a screen shows.
 */
public final class AppRun {
    private AppRun() {
    }

    /**
     * Idles the main looper until the condition holds (background calls post their results there), at most ms. A
     * condition that throws (a row not drawn yet, the stand-in's state changing under it) does not hold yet; if it
     * still throws at the end, that is thrown.
     */
    public static boolean waitFor(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            RuntimeException thrown = null;
            try {
                if (condition.getAsBoolean()) {
                    return true;
                }
            } catch (RuntimeException e) {
                thrown = e;
            }
            if (System.currentTimeMillis() > end) {
                if (thrown != null) {
                    throw thrown;
                }
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The text the TextView of this id in the activity shows. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first TextView under the view (itself included) whose text is exactly the given one, or null. */
    public static TextView withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A finger drags the screen up (and holds still before letting go, so it does not fling) until the word is
     * on the default screen, then taps the word.
     */
    public static void tapWord(Activity activity, String text) {
        View screen = activity.getWindow().getDecorView();
        TextView word = withText(screen, text);
        int[] at = new int[2];
        word.getLocationInWindow(at);
        for (int i = 0; i < 10 && at[1] + word.getHeight() > screen.getHeight(); i++) {
            long t = SystemClock.uptimeMillis();
            int x = screen.getWidth() / 2, from = screen.getHeight() * 3 / 4, to = screen.getHeight() / 4;
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int y = from; y >= to; y -= 20) {
                screen.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t += 500, MotionEvent.ACTION_MOVE, x, to, 0));
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, to, 0));
            AppRun.waitFor(() -> false, 300);
            word.getLocationInWindow(at);
        }
        assertTrue(word.getHeight() > 0 && at[1] >= 0 && at[1] + word.getHeight() <= screen.getHeight());
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + word.getWidth() / 2f, at[1] + word.getHeight() / 2f, 0));
        }
        AppRun.waitFor(() -> false, 100);
    }

    /** A view field of a screen's title-bar fragment (FgmtNavTitle and its kin): "btn_right", "btn_right2", "btn_left". */
    public static View titleButton(Activity a, int titleId, String name) throws Exception {
        Object title = ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(titleId);
        Field f = title.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (View) f.get(title);
    }

    /** The text of the latest toast (ToastUtils shows its text in a view of its own). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Lays a list out 480 px wide and at most maxHeight tall where it sits (below the title bar), so it makes the rows that fit. */
    public static void layOut(View list, int maxHeight) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + 480, list.getTop() + list.getMeasuredHeight());
    }

    /** Starts the activity an intent names, as the system would, through create/start/resume. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The next activity the given one started, waiting up to ms. */
    public static Intent nextStarted(Activity from, long ms) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, ms);
        return next[0];
    }

    /**
     * Starts the app as a user does on a later launch (no guide pages; the stand-in serves no splash ad) and returns
     * the main screen the splash screen opens.
     */
    public static MainActivity startApp() throws ClassNotFoundException {
        freshProcess();
        USSPUtil.putInt("str_app_versioncode", AppUtils.getAppVersionCode());
        Backend.start().state.table("advert").addProperty("mode", 2);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return (MainActivity) start(nextStarted(splash, 8000));
    }

    /**
     * The test JVM keeps one class loader for all tests of a class, so what a real process starts empty with is carried
     * over from the test before: point ARouter and utilcode at this test's application, drop the cached log-in profile,
     * database session, web pages' authorisation list and event subscribers, and give the backend stand-in its seed data again.
     */
    static void freshProcess() {
        try {
            Application app = RuntimeEnvironment.getApplication();
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
            setStatic(LogisticsCenter.class, "mContext", app);
            setStatic(EventBus.class, "sDefaultBus", null);
            setField(LoginInfoManager.INSTANCE, "loginEntity", null);
            setField(GreenDaoUtil.INSTANCE, "mDaoSession", null);
            setField(WebUserInfoManager.INSTANCE, "list", new java.util.ArrayList<>());
            com.blankj.utilcode.util.Utils.init(app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Backend.start().state.reset();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static void setField(Object target, String name, Object value) throws ReflectiveOperationException {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /**
     * Logs the seeded user (13800000001 / 123456) in through the app's own log-in call, as the password log-in
     * screen does, and waits until the app holds the user's token.
     */
    public static void logIn(MainActivity main) {
        UserManager.INSTANCE.login(main, main, "13800000001", "123456", "", 0,
                new InterceptErrorHandleSubscriber<OldBaseResponse>(ArmsUtils.obtainAppComponentFromContext(main).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        if (response.getCode() != 0) {
                            throw new AssertionError("log-in refused: " + response.getMsg());
                        }
                    }
                });
        if (!waitFor(() -> !LoginInfoManager.INSTANCE.isFreeLogin() && LoginInfoManager.INSTANCE.getToken() != null
                && !LoginInfoManager.INSTANCE.getToken().isEmpty(), 8000)) {
            throw new AssertionError("not logged in");
        }
    }

    /** Saves the activity's window as a PNG. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("youlife.shots.dir", "target/screens"));
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream fo = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fo);
        }
        return out;
    }
}
