/*
 * Binds suggestion list entries to rows of the suggestion-list layout. Each row goes to a
 * SuggestionListHolder, which copies the entry's community name, creation time and complaint
 * details into the row's text views; the adapter itself does no formatting.
 */
package com.us150804.youlife.suggestion.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.suggestion.mvp.model.entity.SuggestionListEntity;
import com.us150804.youlife.suggestion.mvp.view.holder.SuggestionListHolder;

import java.util.List;

public class SuggestionListAdapter extends BaseQuickAdapter<SuggestionListEntity.BeanList, SuggestionListHolder> {
    public SuggestionListAdapter(@Nullable List<SuggestionListEntity.BeanList> data, Context mContext) {
        super(R.layout.adapter_suggestion_list, data);
    }

    @Override
    protected void convert(SuggestionListHolder helper, SuggestionListEntity.BeanList item) {
        helper.setData(item);
    }
}
