/*
 * Fills a dialog's list with plain strings, inflating dialog_list_item for each row and putting
 * that row's string into its tvContent text view.
 */
package com.us150804.youlife.rentcarport.mvp.view.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;

import java.util.List;

public class DialogListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public DialogListAdapter(@Nullable List<String> data) {
        super(R.layout.dialog_list_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvContent,item);
    }
}
