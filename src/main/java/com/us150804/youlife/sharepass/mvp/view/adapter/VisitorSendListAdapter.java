/*
 * Binds each sent visitor pass to a row. The icon and name depend on the pass type, the background
 * on isinvalid, and the date view gets the first ten characters of the visit date.
 */
package com.us150804.youlife.sharepass.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.sharepass.mvp.model.entity.MyTrafficList;

public class VisitorSendListAdapter extends BaseQuickAdapter<MyTrafficList, BaseViewHolder> {
    public VisitorSendListAdapter() {
        super(R.layout.sharepass_item_visitor_send);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTrafficList item) {
        // Type 2 shows the car drawable with the visitcard value. Every other type shows the
        // friend drawable with the visitor name.
        if (item.getType()==2){
            helper.setImageResource(R.id.iv_image,R.drawable.car);
            helper.setText(R.id.tv_name,item.getVisitcard());
        }else{
            helper.setImageResource(R.id.iv_image,R.drawable.friend);
            helper.setText(R.id.tv_name,item.getVisitname());
        }
        // Same rule as the received list: 0 is white and anything else is bg_gray2.
        if (item.getIsinvalid()==0){
            helper.setBackgroundRes(R.id.ll_mesend,R.color.white);
        }else{
            helper.setBackgroundRes(R.id.ll_mesend,R.color.bg_gray2);
        }
        // The visit date must have at least ten characters or substring throws.
        helper.setText(R.id.tv_data,item.getVisitdate().substring(0,10));
    }
}
