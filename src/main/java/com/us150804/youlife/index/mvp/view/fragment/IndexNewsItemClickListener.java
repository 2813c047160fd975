/*
 * Opens a tapped news item from the fragment's news adapter in the old web view, after the
 * real-name gate and a statistics event.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.index.mvp.model.entity.IndexZarkerNews;
import com.us150804.youlife.webview.mvp.WebManager;

class IndexNewsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final IndexFragment indexFragment;

    IndexNewsItemClickListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (UserManager.INSTANCE.isNeedShowRealName()) return;
        EventStatistics.INSTANCE.onEvent(indexFragment.getContext(),"home-news");
        // The item is read from the fragment's adapter by position, not from the adapter argument.
        IndexZarkerNews indexZarkerNews = indexFragment.newsAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        // String.valueOf turns a null thumbnail or title into the text "null". A null info URL is
        // replaced with an empty string instead.
        bundle.putString("zakerImg", String.valueOf(indexZarkerNews.getThumbnailpic()));
        // The bundle carries the thumbnail and a type of 9 to the web view.
        bundle.putInt("type", 9);
        WebManager.INSTANCE.toWebViewOld1(indexFragment.getMainActivity(), indexZarkerNews.getInfourl() == null ? "" : indexZarkerNews.getInfourl(), String.valueOf(indexZarkerNews.getTitle()), bundle);
    }


}
