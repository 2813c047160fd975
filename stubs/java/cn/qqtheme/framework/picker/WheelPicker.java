// Stand-in for AndroidPicker 1.5 (cn.qqtheme.framework.picker.WheelPicker), written from the app's callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Dialog with a cancel / confirm bar over a row of wheels; confirm reports the wheels' values
 * through onSubmit(). setOffset: rows shown on each side of the middle one.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    private final Dialog dialog;
    private final LinearLayout wheelRow;
    private int offset = 3;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = barButton("取消");
        TextView submit = barButton("确定");
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        bar.addView(cancel);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelRow = new LinearLayout(activity);
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barButton(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(16);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    protected WheelView addWheel(String label) {
        WheelView wheel = new WheelView(activity);
        wheel.setCyclic(false);
        wheel.setLabel(label);
        wheel.isCenterLabel(false);
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setGravity(int gravity) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    /** Fills the wheels from the current settings, then shows the dialog. */
    public void show() {
        for (int i = 0; i < wheelRow.getChildCount(); i++) {
            ((WheelView) wheelRow.getChildAt(i)).setItemsVisibleCount(offset * 2 + 1);
        }
        onShow();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    protected abstract void onShow();

    protected abstract void onSubmit();

    /** Puts from..to into list and onto the wheel, showing selected (kept inside the range). */
    static void fill(WheelView wheel, List<Integer> list, int from, int to, int selected) {
        list.clear();
        for (int v = from; v <= to; v++) {
            list.add(v);
        }
        wheel.setAdapter(new ArrayWheelAdapter<>(list));
        wheel.setCurrentItem(Math.max(0, Math.min(selected - from, list.size() - 1)));
    }

    static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
