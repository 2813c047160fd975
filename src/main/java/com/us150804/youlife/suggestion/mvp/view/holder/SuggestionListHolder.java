/*
 * Fills one suggestion-list row with an entry's community name, creation time and complaint
 * details, each set as-is on its TextView.
 */
package com.us150804.youlife.suggestion.mvp.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionListEntity;

public class SuggestionListHolder extends BaseViewHolder {


    public SuggestionListHolder(View view) {
        super(view);
    }

    /**
     * The three views are looked up by id on each bind through BaseViewHolder's getView.
     */
    public void setData(SuggestionListEntity.BeanList item) {
        TextView tvSuggestionListCommunity = getView(R.id.tvSuggestionListCommunity);
        TextView tvSuggestionListDate = getView(R.id.tvSuggestionListDate);
        TextView tvSuggestionListSummary = getView(R.id.tvSuggestionListSummary);
        tvSuggestionListCommunity.setText(item.getCommunityName());
        tvSuggestionListDate.setText(item.getCreateTime());
        tvSuggestionListSummary.setText(item.getComplaintDetails());
    }
}
