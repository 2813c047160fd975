/*
 * Binds each received visitor pass to a row. The row shows the residence name, the community name
 * and the first ten characters of the visit date, and its background shows the isinvalid value.
 */
package com.us150804.youlife.sharepass.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.sharepass.mvp.model.entity.MyTrafficList;

public class VisitorReceiveListAdapter extends BaseQuickAdapter<MyTrafficList, BaseViewHolder> {
    public VisitorReceiveListAdapter() {
        super(R.layout.sharepass_item_visitor_receive);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTrafficList item) {
        // An isinvalid of 0 gives a white row. Any other value, not only 1, gives the bg_gray2
        // background.
        if (item.getIsinvalid()==0){
            helper.setBackgroundRes(R.id.rl_mereceived,R.color.white);
        }else{
            helper.setBackgroundRes(R.id.rl_mereceived,R.color.bg_gray2);
        }
        helper.setText(R.id.tv_address,item.getResidencename());
        helper.setText(R.id.tv_name,item.getCommunityname());
        // substring(0,10) needs at least ten characters or it throws, and a null date throws as
        // well.
        helper.setText(R.id.tv_time,item.getVisitdate().substring(0,10));
    }
}
