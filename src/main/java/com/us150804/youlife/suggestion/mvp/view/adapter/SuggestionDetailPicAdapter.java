/*
 * Binds a list of picture file names to rows of the suggestion-detail picture layout. It hands
 * each name, together with the Context kept at construction, to a SuggestionDetailPicHolder, which
 * builds the image URL and loads it.
 */
package com.us150804.youlife.suggestion.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.suggestion.mvp.view.holder.SuggestionDetailPicHolder;

import java.util.List;

public class SuggestionDetailPicAdapter extends BaseQuickAdapter<String, SuggestionDetailPicHolder> {
    private Context mContext;

    public SuggestionDetailPicAdapter(@Nullable List<String> data, Context mContext) {
        super(R.layout.adapter_suggestion_detail_pic, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(SuggestionDetailPicHolder helper, String item) {
        helper.setData(mContext, item);
    }
}
