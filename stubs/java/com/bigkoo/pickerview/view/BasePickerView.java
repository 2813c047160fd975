// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.BasePickerView), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet holding a picker: the custom layout from setLayoutRes (its WheelViews are used in
 * layout order), or a bar with cancel / title / confirm over a row of wheels. In dialog mode it is
 * shown in a Dialog, otherwise over the activity's content.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    /** The view that confirmed the picker, handed to the select listeners. */
    protected View clickView;
    private final ViewGroup rootView;
    private final ViewGroup contentContainer;
    private ViewGroup decorView;
    private Dialog mDialog;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.isDialog) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mDialog.setCancelable(options.cancelable);
            mDialog.setCanceledOnTouchOutside(options.cancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            mDialog.setOnDismissListener(d -> showing = false);
        } else {
            decorView = ((Activity) context).findViewById(android.R.id.content);
            rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(v -> {
                if (mPickerOptions.cancelable) dismiss();
            });
        }
    }

    /** Fills the sheet and returns its wheels (count of them, made when the custom layout has fewer). */
    protected WheelView[] initViews(int count) {
        View content;
        ViewGroup wheelParent;
        if (mPickerOptions.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer, false);
            wheelParent = content instanceof ViewGroup ? (ViewGroup) content : null;
        } else {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(createBar(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
            content = layout;
            wheelParent = layout;
        }
        contentContainer.addView(content);
        List<WheelView> found = new ArrayList<>();
        // Wheels are found by type in layout order, unlike the library, which looks them up by
        // fixed ids in its own layouts.
        findWheels(content, found);
        if (found.size() < count && wheelParent != null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setBackgroundColor(mPickerOptions.bgColorWheel);
            for (int i = found.size(); i < count; i++) {
                WheelView wheel = new WheelView(context);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                found.add(wheel);
            }
            wheelParent.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        WheelView[] wheels = new WheelView[count];
        for (int i = 0; i < count; i++) {
            wheels[i] = found.get(i);
            wheels[i].setTextSize(mPickerOptions.textSizeContent);
            wheels[i].isCenterLabel(mPickerOptions.isCenterLabel);
        }
        if (mPickerOptions.customListener != null) {
            mPickerOptions.customListener.customLayout(content);
        }
        return wheels;
    }

    private static void findWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i), out);
            }
        }
    }

    private View createBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        TextView cancel = barText(mPickerOptions.textContentCancel, mPickerOptions.textColorCancel, mPickerOptions.textSizeSubmitCancel);
        TextView title = barText(mPickerOptions.textContentTitle, mPickerOptions.textColorTitle, mPickerOptions.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm, mPickerOptions.textSizeSubmitCancel);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            clickView = v;
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setPadding(dp(15), 0, dp(15), 0);
        return view;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /** Hands the current wheel values to the select listener. */
    public abstract void returnData();

    /**
     * Adds or removes the sheet at once with no slide animation, unlike the library, which slides
     * it in and out from the bottom.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (!showing) {
            decorView.addView(rootView);
        }
        showing = true;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (showing) {
            decorView.removeView(rootView);
        }
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
