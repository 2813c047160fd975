/*
 * Pull-to-refresh header for SmartRefreshLayout, made of one centred 60dp-tall TextView whose
 * wording follows the refresh state. The refresh layout calls onStateChanged on each transition;
 * only five states change the text, and every other state keeps the last one shown. setTextColor
 * can restyle the label at any time, since the TextView exists from construction.
 */
package com.us150804.youlife.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 首页下拉刷新的头部, 按刷新状态显示提示文字
 */
public class PoliceHeader extends FrameLayout implements RefreshHeader {
    private TextView mTitleText;

    public PoliceHeader(Context context) {
        super(context);
        mTitleText = new TextView(context);
        mTitleText.setText("下拉刷新");
        mTitleText.setGravity(Gravity.CENTER);
        // The label height is fixed at 60dp, whatever size the header itself gets.
        addView(mTitleText, new LayoutParams(LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(60), Gravity.CENTER));
    }

    public void setTextColor(int color) {
        mTitleText.setTextColor(color);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // None and PullDownToRefresh share the idle text, so the label resets once a refresh
            // ends.
            case None:
            case PullDownToRefresh:
                mTitleText.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                mTitleText.setText("释放立即刷新");
                break;
            case Refreshing:
                mTitleText.setText("正在刷新...");
                break;
            case RefreshFinish:
                mTitleText.setText("刷新完成");
                break;
            // All other states leave the current text unchanged.
            default:
                break;
        }
    }
}
