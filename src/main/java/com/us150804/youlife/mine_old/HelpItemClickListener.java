/*
 * Handles taps on help list rows by opening a detail screen with the row's title and content, then
 * reporting a points update through the integral presenter.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.presenters.GetIntegralPresenter;

import java.util.Map;

/**
 * 查看帮助详情
 */
class HelpItemClickListener implements AdapterView.OnItemClickListener {

    final Me_HelpAndFeedback activity;

    HelpItemClickListener(Me_HelpAndFeedback activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // The position indexes straight into the adapter's data list, so it must match what the
        // adapter currently displays.
        final Map<String, Object> map = activity.helpAdapter.data.get(position);
        if (map.get("title")!=null&&map.get("content")!=null){
            Intent intent = new Intent(activity, HelpAndFeedback_Detail.class);
            intent.putExtra("title",map.get("title").toString());
            intent.putExtra("content",map.get("content").toString());
            activity.startActAnim(intent);
        }
        // This runs on every tap, even when the row lacks a title or content and no detail screen
        // opens.
        new GetIntegralPresenter(activity,activity).getUserUpdataIntegral("13","查看新手指南");
    }
}
