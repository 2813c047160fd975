/*
 * Binds each help and feedback entry to a row of the index_adapter_me_helpandfeedback layout,
 * showing only its title.
 */
package com.us150804.youlife.mine.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.mine.mvp.model.entity.HelpAndFeedbackListEntity;

/**
 * describe : 帮助与反馈
 */
public class HelpAndFeedbackAdapter extends BaseQuickAdapter<HelpAndFeedbackListEntity, BaseViewHolder> {


    public HelpAndFeedbackAdapter() {
        super(R.layout.index_adapter_me_helpandfeedback);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpAndFeedbackListEntity item) {
        // Rows are recycled, so the title is set on every bind and replaces the previous item's
        // text.
        helper.setText(R.id.tvHelpAndFeedbackTitle,item.getTitle());
    }
}
