/*
 * Builds a title bar fragment with a left button, a right button, a title and a `point` text view
 * whose visibility callers can toggle. Clicks on both buttons and on the title background
 * container go through one NavTitlePointClickListener, which reads `once` and forwards to the
 * matching callback. Setters use views found in initView, so they need onCreateView to have run
 * first.
 */
package com.us150804.youlife.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.BaseFgmt;

public class FgmtNavTitlePoint extends BaseFgmt {

    private ImageView btn_left, btn_right;
    private TextView tv_title, point;
    /**
     * Read by NavTitlePointClickListener at click time. A null value makes clicks do nothing after
     * the permission check.
     */
    OnNavClikeEvent once;
    private RelativeLayout title_rl_bg;
    private View.OnClickListener ocl = new NavTitlePointClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fgmt_title_view_point, container, false);

        // Pads the top by the status bar height so the bar's content sits below it.
        view.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        initView(view);
        return view;
    }

    private void initView(View view) {
        btn_left = (ImageView) view.findViewById(R.id.title_btn_left);
        btn_right = (ImageView) view.findViewById(R.id.title_btn_right);
        tv_title = (TextView) view.findViewById(R.id.title_tv_text);
        title_rl_bg = (RelativeLayout) view.findViewById(R.id.title_rl_bg);
        point = (TextView) view.findViewById(R.id.nei_point);
        btn_left.setOnClickListener(ocl);
        btn_right.setOnClickListener(ocl);
        // Tapping the whole background container fires onTitleEvent. No listener is set on the
        // title text itself.
        title_rl_bg.setOnClickListener(ocl);
    }

    /** 设置标题 */
    public void setTitle(String titleStr) {
        tv_title.setText(titleStr);
    }

    /** 设置左边按钮 是否显示 */
    public void setLeftBtnDisplay(int visibility) {
        // Only this setter tolerates a call before the view is built.
        if (btn_left != null) {
            btn_left.setVisibility(visibility);
        }
    }

    public void setRightBtnDisplay(int visibility) {
        btn_right.setVisibility(visibility);
    }

    public void setLeftBtnContent(String content, int drawableRes) {
        // Applies drawableRes as the button's background.
        btn_left.setBackgroundResource(drawableRes);
    }

    public void setRightBtnContent(String content, int drawableRes) {
        btn_right.setBackgroundResource(drawableRes);
    }

    public void setRightPointDisplay(int visibility) {
        // Shows or hides only the `point` view. Its text is left as it is.
        point.setVisibility(visibility);
    }

    public void setOnClikeEvent(OnNavClikeEvent onClikeEvent) {
        once = onClikeEvent;
    }

    public interface OnNavClikeEvent {
        public void onLeftBtnEvent(View v);

        public void onRightBtnEvent(View v);

        public void onRightTxVEvent(View v);

        /**
         * No view in FgmtNavTitlePoint triggers onRightTxVEvent, because onClickBody has no branch
         * that calls it.
         */
        public void onTitleEvent(View title);
    }

}
