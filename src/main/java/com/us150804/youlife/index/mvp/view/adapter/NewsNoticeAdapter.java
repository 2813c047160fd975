/*
 * Binds notice items by passing each NewsNoticeListEntity to NewsNoticeHolder, which sets the row
 * views.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.NewsNoticeListEntity;
import com.us150804.youlife.index.mvp.view.holder.NewsNoticeHolder;

/**
 * Description: 消息通知adapter
 */
public class NewsNoticeAdapter extends BaseQuickAdapter<NewsNoticeListEntity, NewsNoticeHolder> {

    public NewsNoticeAdapter() {
        super(R.layout.news_notice_item);
    }

    @Override
    protected void convert(NewsNoticeHolder helper, NewsNoticeListEntity item) {
        // The holder's setData does all binding.
        helper.setData(item);
    }
}
