package com.us150804.youlife.watercard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.server.Backend;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.us150804.youlife.AppRun.withText;
import static org.robolectric.Shadows.shadowOf;

/** Test helper of the water part's tests: drives screens by what they show, and reads the stand-in's water data. */
public final class WaterRun {
    private WaterRun() {
    }

    /** Starts the activity an intent names and keeps its controller (to pause/resume it, as going to another app does). */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** Lays the window (or a list, where it sits) out at phone size, so lists make their rows. */
    public static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getLeft() + 480, root.getTop() + 1600);
        return root;
    }

    /** Every text shown (visible TextViews) under the window of the activity, one per line. */
    public static String shown(Activity a) {
        return shownUnder(layout(a.getWindow().getDecorView()));
    }

    public static String shown(Dialog d) {
        return shownUnder(layout(d.getWindow().getDecorView()));
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The row of a list (as laid out now) that shows the text. */
    public static View rowShowing(View list, String rowText) {
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (shownUnder(g.getChildAt(i)).contains(rowText)) {
                return g.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + rowText + " in\n" + shownUnder(list));
    }

    /** The visible view with this id under the row of a list (view) that shows the text. */
    public static View inRow(View list, String rowText, int id) {
        layout(list.getRootView());
        View row = rowShowing(list, rowText);
        return id == 0 ? row : row.findViewById(id);
    }

    private static String shownUnder(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    /** Waits until the app has handed the payment app (ChinaUMS stand-in) the order of this number. */
    public static boolean paymentSent(String merOrderId) {
        return AppRun.waitFor(() -> UnifyPayPlugin.getLastRequest() != null
                && UnifyPayPlugin.getLastRequest().payData.contains(merOrderId), 5000);
    }

    /** The text of the toast shown last (the app's ToastUtils shows it in a view of its own), or null. */
    public static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        collect(t.getView(), sb);
        return sb.toString().trim();
    }

    /** Clicks the button with this text on the dialog shown last. */
    public static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View b = withText(d.getWindow().getDecorView(), text);
        if (b == null) {
            throw new AssertionError("no " + text + " in\n" + shown(d));
        }
        b.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's water data of one kind (cards, orders, storeOrders, shares ...). */
    public static Iterable<JsonElement> water(String kind) {
        return Backend.start().state.table("water").getAsJsonArray(kind);
    }

    /** The first entry of a kind whose key has this value, or null. */
    public static JsonObject waterItem(String kind, String key, String value) {
        for (JsonElement e : water(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }
}
