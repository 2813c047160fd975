/*
 * Builds the whole title bar in code in onCreateView: a white vertical root, padded by the status
 * bar height, holding a 48 dp RelativeLayout with left, centre and right groups. The view fields
 * are assigned only there, so every setter except setLeftBtnDisplay needs the view to exist first.
 * One shared click listener compares the clicked view with the stored views. It forwards the click
 * to each non-null callback that declares a handler for that view, so several callbacks set
 * together all receive it.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.graphics.Color;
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
 * Title bar of the old screens: back button (and a second "close" image beside it), a centred title
 * with an optional image, a right image button, a second right image button and a right text.
 * Clicks go to whichever of the four listener kinds was set last.
 */
public class FgmtNavTitle extends Fragment {

    private RelativeLayout title_rl_bg;
    /**
     * btn_left2, img_center, btn_right and btn_right2 start hidden. tv_right starts visible but
     * empty.
     */
    private ImageView btn_left, btn_left2, btn_right, btn_right2, img_center;
    private TextView tv_title, tv_right;
    /**
     * There are four independent callback slots; setting one does not clear the others.
     */
    private OnNavClikeEvent once;
    private OnNavClike2Event once2;
    private OnNavClike3Event once3;
    private OnNavClike4Event once4;

    private final View.OnClickListener ocl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views are matched by identity. btn_left2 reaches only the third and fourth
            // callbacks, and btn_right2 only the second and fourth.
            if (v == btn_left) {
                if (once != null) once.onLeftBtnEvent(v);
                if (once2 != null) once2.onLeftBtnEvent(v);
                if (once3 != null) once3.onLeftBtnEvent(v);
                if (once4 != null) once4.onLeftBtnEvent(v);
            } else if (v == btn_left2) {
                if (once3 != null) once3.onLeftImageEvent(v);
                if (once4 != null) once4.onLeftImageEvent(v);
            } else if (v == btn_right) {
                if (once != null) once.onRightBtnEvent(v);
                if (once2 != null) once2.onRightBtnEvent(v);
                if (once3 != null) once3.onRightBtnEvent(v);
                if (once4 != null) once4.onRightBtnEvent(v);
            } else if (v == btn_right2) {
                if (once2 != null) once2.onRightBtn2Event(v);
                if (once4 != null) once4.onRightBtn2Event(v);
            } else if (v == tv_right) {
                if (once != null) once.onRightTxVEvent(v);
                if (once2 != null) once2.onRightTxVEvent(v);
                if (once3 != null) once3.onRightTxVEvent(v);
                if (once4 != null) once4.onRightTxVEvent(v);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Top padding of the status bar height keeps the title below the status bar.
        root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        // title_rl_bg is the root's only child, which is why setBackGround, hideTitle and
        // showTitle reach the root through getParent().
        title_rl_bg = new RelativeLayout(c);
        root.addView(title_rl_bg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(c, 48)));

        LinearLayout left = new LinearLayout(c);
        left.setGravity(Gravity.CENTER_VERTICAL);
        btn_left = new ImageView(c);
        btn_left.setImageResource(R.drawable.back);
        btn_left.setPadding(SystemUtil.dp2px(c, 12), 0, SystemUtil.dp2px(c, 12), 0);
        // Each image button is a fixed 44 dp cell that fills the bar height.
        left.addView(btn_left, new LinearLayout.LayoutParams(SystemUtil.dp2px(c, 44), ViewGroup.LayoutParams.MATCH_PARENT));
        btn_left2 = new ImageView(c);
        btn_left2.setImageResource(R.drawable.message_close);
        btn_left2.setVisibility(View.GONE);
        left.addView(btn_left2, new LinearLayout.LayoutParams(SystemUtil.dp2px(c, 44), ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams lpLeft = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        title_rl_bg.addView(left, lpLeft);

        LinearLayout center = new LinearLayout(c);
        center.setGravity(Gravity.CENTER);
        tv_title = new TextView(c);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setTextColor(Color.BLACK);
        tv_title.setSingleLine(true);
        tv_title.setEllipsize(TextUtils.TruncateAt.END);
        // A long title is cut to one line with an ellipsis at 220 dp.
        tv_title.setMaxWidth(SystemUtil.dp2px(c, 220));
        center.addView(tv_title);
        img_center = new ImageView(c);
        img_center.setImageResource(R.drawable.nav_title_drop_mark);
        img_center.setVisibility(View.GONE);
        center.addView(img_center);
        RelativeLayout.LayoutParams lpCenter = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpCenter.addRule(RelativeLayout.CENTER_IN_PARENT);
        title_rl_bg.addView(center, lpCenter);

        LinearLayout right = new LinearLayout(c);
        right.setGravity(Gravity.CENTER_VERTICAL);
        // Within the right group the order is btn_right2, btn_right, then tv_right, so btn_right2
        // sits furthest from the edge.
        btn_right2 = new ImageView(c);
        btn_right2.setVisibility(View.GONE);
        right.addView(btn_right2, new LinearLayout.LayoutParams(SystemUtil.dp2px(c, 44), ViewGroup.LayoutParams.MATCH_PARENT));
        btn_right = new ImageView(c);
        btn_right.setVisibility(View.GONE);
        right.addView(btn_right, new LinearLayout.LayoutParams(SystemUtil.dp2px(c, 44), ViewGroup.LayoutParams.MATCH_PARENT));
        tv_right = new TextView(c);
        tv_right.setGravity(Gravity.CENTER);
        tv_right.setPadding(SystemUtil.dp2px(c, 12), 0, SystemUtil.dp2px(c, 12), 0);
        right.addView(tv_right, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams lpRight = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        title_rl_bg.addView(right, lpRight);
        // The centred title keeps clear of both sides: as much room on each side as the wider of the two takes.
        title_rl_bg.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // With a left group 44 px wide and a right group 132 px wide, both margins become 132.
            int m = Math.max(left.getWidth(), right.getWidth());
            // The change is posted so requestLayout runs after the current layout pass, not inside
            // it. Comparing with leftMargin first means a layout whose margins already match posts
            // nothing, which ends the cycle.
            if (lpCenter.leftMargin != m) center.post(() -> { lpCenter.setMargins(m, 0, m, 0); center.requestLayout(); });
        });

        btn_left.setOnClickListener(ocl);
        btn_left2.setOnClickListener(ocl);
        btn_right.setOnClickListener(ocl);
        btn_right2.setOnClickListener(ocl);
        tv_right.setOnClickListener(ocl);
        return root;
    }

    /** 设置标题 */
    public void setTitle(String titleStr) {
        // tv_title is null until onCreateView has run, so calling this earlier throws.
        tv_title.setText(titleStr);
    }

    public void setTitleColor(int color) {
        tv_title.setTextColor(color);
    }

    /**
     * The resource goes to both the bar and the root, so the status-bar padding area gets the same
     * background.
     */
    public void setBackGround(int colorRes) {
        title_rl_bg.setBackgroundResource(colorRes);
        ((View) title_rl_bg.getParent()).setBackgroundResource(colorRes);
    }

    /**
     * Hides the root, status-bar padding included, so the whole title takes no space.
     */
    public void hideTitle() {
        ((View) title_rl_bg.getParent()).setVisibility(View.GONE);
    }

    public void showTitle() {
        ((View) title_rl_bg.getParent()).setVisibility(View.VISIBLE);
    }

    /** The image beside the title (a drop-down mark) */
    public void setCenterDisplayImg() {
        img_center.setVisibility(View.VISIBLE);
    }

    public void setCenterNoDisplayImg() {
        img_center.setVisibility(View.GONE);
    }

    public void setLeftBtnDisplay(int visibility) {
        // The only setter with a null check: before onCreateView it does nothing instead of
        // throwing.
        if (btn_left != null) {
            btn_left.setVisibility(visibility);
        }
    }

    public void setLeftBtnImg(int drawableRes) {
        btn_left.setImageResource(drawableRes);
    }

    public void setLeftBtnContent(String content, int drawableRes) {
        btn_left.setImageResource(drawableRes);
    }

    public void setLeftBtn2Visible(int visibility) {
        btn_left2.setVisibility(visibility);
    }

    public void setRightBtnDisplay(int visibility) {
        btn_right.setVisibility(visibility);
    }

    public void setRightBtnContent(String content, int drawableRes) {
        btn_right.setImageResource(drawableRes);
    }

    /** Right image shown with inner padding, for small icons */
    public void setRightBtnPadding(int drawableRes) {
        // 12 dp of padding on every side shrinks the image inside its 44 dp cell. The padding
        // stays for later setRightBtnContent calls.
        int pad = SystemUtil.dp2px(btn_right.getContext(), 12);
        btn_right.setPadding(pad, pad, pad, pad);
        btn_right.setImageResource(drawableRes);
    }

    public void setRightBtn2Display(int visibility) {
        btn_right2.setVisibility(visibility);
    }

    public void setRightBtn2Content(String content, int drawableRes) {
        btn_right2.setImageResource(drawableRes);
    }

    public void setRightTxVDisplay(int visibility) {
        tv_right.setVisibility(visibility);
    }

    /**
     * color is a colour value passed straight to setTextColor, not a resource id.
     */
    public void setRightTxVContent(String txt, int color) {
        tv_right.setText(txt);
        tv_right.setTextColor(color);
    }

    public void setOnClikeEvent(OnNavClikeEvent onClikeEvent) {
        once = onClikeEvent;
    }

    public void setOnClike2Event(OnNavClike2Event onClikeEvent) {
        once2 = onClikeEvent;
    }

    public void setOnClike3Event(OnNavClike3Event onClikeEvent) {
        once3 = onClikeEvent;
    }

    public void setOnClike4Event(OnNavClike4Event onClikeEvent) {
        once4 = onClikeEvent;
    }

    /**
     * Handles the back button, the right button and the right text, but not btn_left2 or
     * btn_right2.
     */
    public interface OnNavClikeEvent {
        void onLeftBtnEvent(View v);

        void onRightBtnEvent(View v);

        void onRightTxVEvent(View v);
    }

    /**
     * Adds a handler for the second right button.
     */
    public interface OnNavClike2Event {
        void onLeftBtnEvent(View v);

        void onRightBtnEvent(View v);

        void onRightBtn2Event(View v);

        void onRightTxVEvent(View v);
    }

    /**
     * Adds a handler for the image beside the back button.
     */
    public interface OnNavClike3Event {
        void onLeftBtnEvent(View v);

        void onLeftImageEvent(View v);

        void onRightBtnEvent(View v);

        void onRightTxVEvent(View v);
    }

    /**
     * Covers all five clickable views.
     */
    public interface OnNavClike4Event {
        void onLeftBtnEvent(View v);

        void onLeftImageEvent(View v);

        void onRightBtnEvent(View v);

        void onRightBtn2Event(View v);

        void onRightTxVEvent(View v);
    }
}
