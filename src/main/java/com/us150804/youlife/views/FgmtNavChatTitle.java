/*
 * Builds a title bar fragment that inflates its layout, pads the layout down by the status bar
 * height, and exposes setters for the title text and the left and right buttons and labels. Four
 * child views share one NavChatTitleClickListener, which reads the `once` callback when a click
 * arrives and forwards to the matching callback method. Every setter uses views that initView
 * looks up, so callers must wait until onCreateView has run.
 */
package com.us150804.youlife.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.BaseFgmt;

public class FgmtNavChatTitle extends BaseFgmt {

    private LinearLayout btn_left;
    private ImageView btn_right, img_btn_left;
    private TextView tv_title, tv_right, tv_left;
    private RelativeLayout mytitle;
    /**
     * Package-private so NavChatTitleClickListener can read it on each click. While it is null,
     * clicks still pass the permission check but then reach no callback.
     */
    OnNavClikeEvent once;
    /**
     * One listener object serves every clickable child. It tells them apart by view id, so a new
     * clickable view needs a branch in its onClickBody.
     */
    private View.OnClickListener ocl = new NavChatTitleClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fgmt_title_view, container, false);
        // Top padding equals the status bar height, so the bar's content starts below that strip.
        view.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        initView(view);
        return view;
    }

    private void initView(View view) {
        btn_left = (LinearLayout) view.findViewById(R.id.title_btn_left);
        btn_right = (ImageView) view.findViewById(R.id.title_btn_right);
        img_btn_left = view.findViewById(R.id.img_btn_left);
        tv_title = (TextView) view.findViewById(R.id.title_tv_text);
        tv_right = (TextView) view.findViewById(R.id.title_txt_right);
        tv_left = (TextView) view.findViewById(R.id.title_txt_left);
        mytitle = (RelativeLayout) view.findViewById(R.id.mytitle);
        // Only these four views get the listener. The title text, the left image and the container
        // stay not clickable.
        btn_left.setOnClickListener(ocl);
        btn_right.setOnClickListener(ocl);
        tv_right.setOnClickListener(ocl);
        tv_left.setOnClickListener(ocl);


    }


    public void setTitle(String titleStr) {
        tv_title.setText(titleStr);
    }

    public void setLeftBtnDisplay(int visibility) {
        // This null check lets the method be called before the view exists. The other setters have
        // no such guard and need initView to have run.
        if (btn_left != null) {
            btn_left.setVisibility(visibility);
        }
    }

    public void hideTitle() {
        // GONE removes the container from layout and does not just make it transparent.
        mytitle.setVisibility(View.GONE);
    }

    public void setRightBtnDisplay(int visibility) {
        btn_right.setVisibility(visibility);
    }

    public void setLeftBtnContent(String content, int drawableRes) {
        // Sets the image's background, not its image source, from drawableRes.
        img_btn_left.setBackgroundResource(drawableRes);
    }

    public void setRightBtnContent(String content, int drawableRes) {
        btn_right.setBackgroundResource(drawableRes);
    }

    public void setRightTxVContent(String txt, int colorRes) {
        tv_right.setText(txt);
        // setTextColor reads the int as a packed ARGB color value.
        tv_right.setTextColor(colorRes);
    }

    public void setRightTxVDisplay(int visibility) {
        tv_right.setVisibility(visibility);
    }

    public void setLeftTxVDisplay(int visibility) {
        tv_left.setVisibility(visibility);
    }

    public void setLeftTxContent(String txt, int colorRes) {
        tv_left.setText(txt);
        tv_left.setTextColor(colorRes);
    }

    public void setOnClikeEvent(OnNavClikeEvent onClikeEvent) {
        once = onClikeEvent;
    }

    /**
     * Each method matches one view id checked in NavChatTitleClickListener.onClickBody: the left
     * layout, the right image, the right text and the left text.
     */
    public interface OnNavClikeEvent {
        void onLeftBtnEvent(View v);

        void onRightBtnEvent(View v);

        void onRightTxVEvent(View v);

        void onLeftTxtEvent(View v);

    }

}
