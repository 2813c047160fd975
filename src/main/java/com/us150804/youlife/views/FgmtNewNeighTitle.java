/*
 * Builds the same kind of white title bar as the parking one, but with a text button on each side.
 * Views are created in onCreateView and kept in fields, so the setters work only after it has run.
 * Both side texts share one listener that forwards clicks to the OnNavClikeEvent given to
 * setOnClikeEvent. The fields and callback are protected, and FgmtTimingTitle uses that access to
 * fill the right text, which this class never sets.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.us150804.youlife.utils.SystemUtil;

/**
 * Title bar with a text button on each side (e.g. "取消" / "保存") and a centred title.
 */
public class FgmtNewNeighTitle extends Fragment {

    /**
     * tv_right is never given text here; until a subclass fills it, it shows nothing but still
     * takes clicks.
     */
    protected TextView tv_left, tv_title, tv_right;
    protected OnNavClikeEvent once;

    private final View.OnClickListener ocl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that arrive before setOnClikeEvent are dropped.
            if (once == null) {
                return;
            }
            // Identity comparison; the title has no listener, so only the two side texts reach
            // here.
            if (v == tv_left) {
                once.onLeftTxtEvent(v);
            } else if (v == tv_right) {
                once.onRightTxVEvent(v);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Padding by the status bar height keeps the bar below the status bar while the white
        // background fills behind it.
        root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        RelativeLayout bar = new RelativeLayout(c);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(c, 48)));

        tv_left = new TextView(c);
        tv_left.setGravity(Gravity.CENTER);
        tv_left.setPadding(SystemUtil.dp2px(c, 12), 0, SystemUtil.dp2px(c, 12), 0);
        // Both side texts are as tall as the bar, so the whole 48 dp height is clickable beside
        // each word.
        RelativeLayout.LayoutParams lpLeft = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(tv_left, lpLeft);

        tv_title = new TextView(c);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setTextColor(Color.BLACK);
        tv_title.setGravity(Gravity.CENTER);
        // Unlike the parking title there is no maximum width or ellipsis, so a long title can run
        // under the side texts.
        tv_title.setSingleLine(true);
        RelativeLayout.LayoutParams lpCenter = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpCenter.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(tv_title, lpCenter);

        tv_right = new TextView(c);
        tv_right.setGravity(Gravity.CENTER);
        tv_right.setPadding(SystemUtil.dp2px(c, 12), 0, SystemUtil.dp2px(c, 12), 0);
        RelativeLayout.LayoutParams lpRight = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(tv_right, lpRight);

        tv_left.setOnClickListener(ocl);
        tv_right.setOnClickListener(ocl);
        return root;
    }

    public void setTitle(String titleStr) {
        tv_title.setText(titleStr);
    }

    /** Left text and its colour */
    public void setLeftTxContent(String txt, int color) {
        // color is a colour value, not a resource id; FgmtTimingTitle's right-text setter takes a
        // resource id instead.
        tv_left.setText(txt);
        tv_left.setTextColor(color);
    }

    public void setOnClikeEvent(OnNavClikeEvent onClikeEvent) {
        once = onClikeEvent;
    }

    /**
     * Both methods receive the clicked side text.
     */
    public interface OnNavClikeEvent {
        void onLeftTxtEvent(View v);

        void onRightTxVEvent(View v);
    }
}
