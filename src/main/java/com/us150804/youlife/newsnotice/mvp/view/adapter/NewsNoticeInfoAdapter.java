/*
 * Binds each notice entity to a row of one fixed item layout, showing the title, the content, the
 * formatted time, an unread marker and a second marker driven by the entity's nested state. A
 * single edit flag decides whether each row's checkbox is shown. Clicks on the row, the checkbox
 * and two text views, plus long clicks on the row, are passed on as child events to whatever
 * listener is set on the adapter.
 */
package com.us150804.youlife.newsnotice.mvp.view.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.newsnotice.mvp.model.entity.NewsNoticeInfoEntity;

public class NewsNoticeInfoAdapter extends BaseQuickAdapter<NewsNoticeInfoEntity, BaseViewHolder> {

    private boolean isEdit;

    public NewsNoticeInfoAdapter() {
        super(R.layout.index_newsnoticeinfo_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsNoticeInfoEntity item) {
             helper.setText(R.id.tvNoticeInfoTitle, item.getTitle());
             helper.setText(R.id.tvNoticeInfoContent, item.getContent());
             helper.setText(R.id.tvNoticeInfoTime, item.getFormatSystime());

        // The checkbox is shown only in edit mode and is otherwise removed from the layout
        // entirely.
        helper.setGone(R.id.cbNoticeInfo, isEdit);
        helper.setChecked(R.id.cbNoticeInfo, item.getIsChecked());
        // Markers are made invisible rather than gone, so they keep their space and the row layout
        // does not shift.
        helper.setVisible(R.id.ivNoticeInfoUnread, item.getIsclick() == 0);
        helper.setVisible(R.id.ivNoticeInfoHongbao, item.getJsondata().getState() == 0);

        helper.addOnClickListener(R.id.llNoticeInfoItem);
        helper.addOnLongClickListener(R.id.llNoticeInfoItem);
        helper.addOnClickListener(R.id.cbNoticeInfo);
        helper.addOnClickListener(R.id.tvNoticeInfoRead);
        helper.addOnClickListener(R.id.tvNoticeInfoDel);

        //按下时让条目获取焦点
        helper.getView(R.id.llNoticeInfoItem).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    v.requestFocus();
                }
                // Returning false leaves the touch unconsumed, so the click and long-click
                // listeners on the same view still fire.
                return false;
            }
        });
    }

    public boolean getIsEdit() {
        return isEdit;
    }

    /**
     * Only affects rows bound after this call; rows already drawn keep their old checkbox state
     * until they are bound again.
     */
    public void setIsEdit(boolean edit) {
        isEdit = edit;
    }
}
