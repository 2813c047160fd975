package com.us150804.youlife.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.server.Backend;

import org.robolectric.shadows.ShadowDialog;

/** Test helper for the Me-tab tests: reaches screens from the Me tab and finds what a screen shows. */
public final class MeRun {
    private MeRun() {
    }

    /** Starts the app, logs the seeded user in and shows the Me tab with its wallet loaded. */
    public static MainActivity meTab() throws Exception {
        MainActivity main = AppRun.startApp();
        AppRun.logIn(main);
        main.findViewById(R.id.ll_me).performClick();
        if (!AppRun.waitFor(() -> main.findViewById(R.id.tvMoney) != null
                && ((TextView) me(main).findViewById(R.id.tvMoney)).getText().toString().matches("[0-9.]+"), 8000)) {
            throw new AssertionError("Me tab not loaded");
        }
        return main;
    }

    /** Clicks a view of the screen and starts the activity that click opens. */
    public static Activity open(Activity from, View clicked) throws Exception {
        while (!clicked.isClickable() && clicked.getParent() instanceof View) {
            clicked = (View) clicked.getParent();
        }
        clicked.performClick();
        Intent next = AppRun.nextStarted(from, 5000);
        if (next == null) {
            throw new AssertionError("nothing started from " + from);
        }
        return AppRun.start(next);
    }

    public static Activity open(Activity from, int id) throws Exception {
        return open(from, from instanceof MainActivity ? me((MainActivity) from).findViewById(id) : from.findViewById(id));
    }

    /** The first shown view under root whose text is the given text, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The view with the id nearest to the shown text (e.g. the click area of the list row showing it). */
    public static View rowOf(View root, String text, int id) {
        View v = withText(root, text);
        while (v != null && v.findViewById(id) == null) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v != null) {
            v = v.findViewById(id);
        } else {
            throw new AssertionError("no row showing \"" + text + "\" in " + texts(root));
        }
        return v;
    }

    /** Waits until the screen (or a dialog over it) shows the text and clicks it (or its clickable parent). */
    public static void clickText(View root, String text) {
        TextView[] t = new TextView[1];
        if (!AppRun.waitFor(() -> (t[0] = withText(root, text)) != null, 5000)) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        View v = t[0];
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppRun.waitFor(() -> true, 0);
    }

    /** Waits until the screen shows the text. */
    public static void assertShows(View root, String text) {
        if (!AppRun.waitFor(() -> texts(root).contains(text), 5000)) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
    }

    /** Waits for the latest dialog to show the text and returns that view. */
    public static TextView withTextSoon(String text) {
        TextView[] t = new TextView[1];
        if (!AppRun.waitFor(() -> dialog() != null && (t[0] = withText(dialog(), text)) != null, 5000)) {
            throw new AssertionError("no dialog with \"" + text + "\"");
        }
        return t[0];
    }

    /** Waits for a list picker, turns its wheel to the given row and confirms. */
    public static void pick(int row) {
        if (!AppRun.waitFor(() -> dialog() != null && dialog().findViewById(R.id.tvSure) != null && dialog().isShown(), 5000)) {
            throw new AssertionError("no picker");
        }
        View picker = dialog();
        find(picker, com.contrarywind.view.WheelView.class).setCurrentItem(row);
        picker.findViewById(R.id.tvSure).performClick();
        AppRun.waitFor(() -> true, 0);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : d.getWindow().getDecorView();
    }

    public static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Every shown text under root, joined by "|". */
    public static String texts(View v) {
        if (v instanceof TextView) {
            return v.isShown() ? ((TextView) v).getText() + "|" : "";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** The stand-in's rows of one kind whose field has the value. */
    public static JsonObject row(String list, String field, String value) {
        Object state = Backend.start().state;
        synchronized (state) { // the stand-in changes its state under this lock while the test waits
            for (JsonElement e : Backend.start().state.list(list)) {
                if (e.getAsJsonObject().has(field) && value.equals(e.getAsJsonObject().get(field).getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The Me tab's own view (other tabs hold views with the same ids). */
    public static View me(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.us150804.youlife.index.mvp.view.fragment.MineMainFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    public static JsonObject account() {
        return row("accounts", "userid", "10001");
    }
}
