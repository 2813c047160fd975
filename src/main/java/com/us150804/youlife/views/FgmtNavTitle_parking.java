/*
 * Builds a white title bar in code and lets the host screen drive it through setters and a click
 * callback. onCreateView creates the back image, the title and the right text and stores them in
 * fields, so every setter works only after onCreateView has run; earlier calls find null fields.
 * Clicks on the back image and on the right text both go through one shared listener, which
 * forwards them to the OnNavClikeEvent given to setOnClikeEvent. The title itself has no click
 * handling.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.utils.SystemUtil;

/**
 * Title bar with a back button, a centred title (optionally with an image on its left) and a right
 * button that shows a text and/or a background image.
 */
public class FgmtNavTitle_parking extends Fragment {

    /**
     * Created in onCreateView; the shared listener compares the clicked view against these
     * references to tell the two buttons apart.
     */
    private ImageView btn_left;
    private TextView tv_title, btn_right;
    /**
     * Stays null until setOnClikeEvent is called, and the listener checks it on every click.
     */
    private OnNavClikeEvent once;

    private final View.OnClickListener ocl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that arrive before a callback is set are dropped, not queued for later.
            if (once == null) {
                return;
            }
            // Identity comparison, so any other view given this listener triggers neither callback
            // method.
            if (v == btn_left) {
                once.onLeftBtnEvent(v);
            } else if (v == btn_right) {
                once.onRightBtnEvent(v);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        RelativeLayout bar = new RelativeLayout(c);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Padding the root by the status bar height keeps the 48 dp bar below the status bar while
        // the white background also fills behind it. The root's height is therefore the status bar
        // height plus 48 dp.
        root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(c, 48)));

        btn_left = new ImageView(c);
        btn_left.setImageResource(R.drawable.back);
        btn_left.setPadding(SystemUtil.dp2px(c, 12), 0, SystemUtil.dp2px(c, 12), 0);
        // A fixed 44 dp wide touch target; with 12 dp of padding on each side, the back icon is
        // left 20 dp of width.
        RelativeLayout.LayoutParams lpLeft = new RelativeLayout.LayoutParams(SystemUtil.dp2px(c, 44), ViewGroup.LayoutParams.MATCH_PARENT);
        lpLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(btn_left, lpLeft);

        tv_title = new TextView(c);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setTextColor(Color.BLACK);
        tv_title.setSingleLine(true);
        tv_title.setEllipsize(TextUtils.TruncateAt.END);
        tv_title.setGravity(Gravity.CENTER);
        // Caps the centred title at 220 dp so it leaves room for both buttons; longer text is cut
        // with an ellipsis at the end.
        tv_title.setMaxWidth(SystemUtil.dp2px(c, 220));
        RelativeLayout.LayoutParams lpCenter = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpCenter.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(tv_title, lpCenter);

        btn_right = new TextView(c);
        btn_right.setGravity(Gravity.CENTER);
        btn_right.setPadding(SystemUtil.dp2px(c, 12), 0, SystemUtil.dp2px(c, 12), 0);
        // Wrapped and vertically centred rather than full height, so a background set by
        // setRightBtnContent keeps its own size instead of stretching to the bar. The 4 dp margin
        // keeps it off the right edge.
        RelativeLayout.LayoutParams lpRight = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lpRight.addRule(RelativeLayout.CENTER_VERTICAL);
        lpRight.rightMargin = SystemUtil.dp2px(c, 4);
        bar.addView(btn_right, lpRight);

        btn_left.setOnClickListener(ocl);
        btn_right.setOnClickListener(ocl);
        return root;
    }

    /** Title and the text of the right button (hidden when empty) */
    public void setTitle(String titleStr, String rightStr) {
        tv_title.setText(titleStr);
        btn_right.setText(rightStr);
        // A null or empty rightStr hides the button with GONE, so it takes no space and cannot be
        // clicked.
        btn_right.setVisibility(TextUtils.isEmpty(rightStr) ? View.GONE : View.VISIBLE);
    }

    public void setTitleImgLeft(int drawableRes) {
        // The drawable sits left of the title text, and passing 0 removes it. The 4 dp gap is set
        // in either case.
        tv_title.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        tv_title.setCompoundDrawablePadding(SystemUtil.dp2px(tv_title.getContext(), 4));
    }

    public void setRightBtnDisplay(int visibility) {
        btn_right.setVisibility(visibility);
    }

    public void setRightBtnContent(String content, int drawableRes) {
        btn_right.setText(content);
        // Unlike setTitle, this shows the button even when content is empty, so it can appear as a
        // background image alone.
        btn_right.setBackgroundResource(drawableRes);
        btn_right.setVisibility(View.VISIBLE);
    }

    public void setRightTextColor(int color) {
        btn_right.setTextColor(color);
    }

    public void setRightTextBlod() {
        btn_right.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /** Text size of the right button, then of the title, in sp */
    public void setRightTitleSize(int rightSize, int titleSize) {
        btn_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightSize);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
    }

    public void setRightPadding(int left, int top, int right, int bottom) {
        Context c = btn_right.getContext();
        // Each argument goes through SystemUtil.dp2px, like the 12 dp side padding set in
        // onCreateView, which this call replaces on all four sides.
        btn_right.setPadding(SystemUtil.dp2px(c, left), SystemUtil.dp2px(c, top), SystemUtil.dp2px(c, right), SystemUtil.dp2px(c, bottom));
    }

    public void setOnClikeEvent(OnNavClikeEvent onClikeEvent) {
        once = onClikeEvent;
    }

    /**
     * Both methods receive the clicked view: left is the back image, right is the right text.
     */
    public interface OnNavClikeEvent {
        void onLeftBtnEvent(View v);

        void onRightBtnEvent(View v);
    }
}
