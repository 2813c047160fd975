/*
 * Fills a notification list row from a NewsNoticeListEntity: an icon chosen by type, the notice
 * name, and an unread badge.
 */
package com.us150804.youlife.index.mvp.view.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.NewsNoticeListEntity;

public class NewsNoticeHolder extends BaseViewHolder {
    public NewsNoticeHolder(View itemView) {
        super(itemView);
    }

    public void setData(NewsNoticeListEntity newsNoticeListEntity) {
        int type = newsNoticeListEntity.getType();
        // Starts from the system icon, so types other than 6, 0, 10, 45, 2 and 7 show it too.
        int resId = R.mipmap.index_notice_sysnotify;
        switch (type) {
            case 6:
                resId = R.mipmap.index_notice_activvity_notify;
                break;
            case 0:
                resId = R.mipmap.index_notice_sysnotify;
                break;
            case 10:
                resId = R.mipmap.index_notice_propertynotice;
                break;
            case 45:
                resId = R.mipmap.index_notice_interactivenotify;
                break;
            case 2:
                resId = R.mipmap.index_notice_personnotify;
                break;
            case 7:
                resId = R.mipmap.index_notice_ordernotify;
                break;
        }
        setImageResource(R.id.ivNoticeItem, resId);
        setText(R.id.tvNoticeItem, newsNoticeListEntity.getNewsName());
        // The badge hides at zero and caps above 99, so 120 unread shows 99+ and 7 shows 7.
        setVisible(R.id.tvNoticeItemUnread, newsNoticeListEntity.getNoreadcount() != 0);
        setText(R.id.tvNoticeItemUnread, newsNoticeListEntity.getNoreadcount() > 99 ? "99+" : "" + newsNoticeListEntity.getNoreadcount());

    }
}
