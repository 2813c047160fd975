/*
 * Handles taps on rows of the repair-order list. Unless a jump-right check on the view's tag takes
 * the click, it copies the tapped row's fields into an Intent and opens MaintainDetail. It keeps
 * the MaintainOrder that created it, reads rows straight from that activity's adapter, and starts
 * the detail screen through the activity.
 */
package com.us150804.youlife.propertyservices;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.HashMap;

import timber.log.Timber;

class MaintainOrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The activity that owns the list; it is also the Context for the Intent and the object that
     * starts the next screen.
     */
    final MaintainOrder maintainOrder;

    MaintainOrderItemClickListener(MaintainOrder maintainOrder) {
        this.maintainOrder = maintainOrder;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Timber.e("Aspect-onItemClickRecycler %s", "拦截 onItemClickRecycler");
        // the jump-right check may take over the click for tagged views
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // The detail opens when the tag is missing or empty, or when verifyJumpRight returns
        // false. A true result means the click is not handled here.
        if (TextUtils.isEmpty(tag) || !JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            openDetail(position);
        }
    }

    private void openDetail(int position) {
        // The row is the string map that setViewHide put into the adapter for this position.
        HashMap<String, String> map = maintainOrder.adapter.getItem(position);
        LogUtils.i("map数据%s",map + "   ");
        Intent inty = new Intent(maintainOrder,MaintainDetail.class);
        // Every extra is copied under the same key it has in the row map. A key the server did not
        // send becomes a null extra.
        inty.putExtra("id",map.get("id"));
        inty.putExtra("reserveno", map.get("reserveno")); //报修编号
        inty.putExtra("typeid", map.get("typeid"));//:报修分类id ,
        inty.putExtra("type", map.get("type"));
        inty.putExtra("typename", map.get("typename"));//报修分类名称,
        inty.putExtra("feedback", map.get("feedback"));//:申请问题 ,
        inty.putExtra("residenceid", map.get("residenceid"));//	：社区id
        inty.putExtra("addressid", map.get("addressid"));		//：楼户id
        inty.putExtra("address", map.get("address"));		//楼户地址
        inty.putExtra("phone", map.get("phone"));//	申请人电话
        inty.putExtra("propertyname", map.get("propertyname"));//：物业名称
        inty.putExtra("processdate", map.get("processdate"));
        inty.putExtra("isok", map.get("isok"));
        inty.putExtra("state", map.get("state"));//	：状态
        inty.putExtra("visitlinkman", map.get("visitlinkman"));//：回访联系人
        inty.putExtra("visitlinkphone", map.get("visitlinkphone"));//	：回访联系人电话
        inty.putExtra("views", map.get("views"));
        inty.putExtra("visitdate", map.get("visitdate"));		//回访时间
        inty.putExtra("okdate", map.get("okdate"));
        inty.putExtra("evaluatelevel", map.get("evaluatelevel"));//		：评价等级
        inty.putExtra("evaluate", map.get("evaluate"));//：评价
        inty.putExtra("evaluatedate", map.get("evaluatedate"));//：评价时间
        inty.putExtra("systime", map.get("systime"));//系統时间
        inty.putExtra("pricedesc", map.get("pricedesc"));//		：费用描述
        inty.putExtra("imageurl", map.get("imageurl"));
        inty.putExtra("imageids", map.get("imageids"));
        inty.putExtra("reservedate", map.get("reservedate"));
        // The row map held by the adapter is changed in place after the Intent is built. No list
        // refresh is requested here, so the visible row keeps its current look until it is bound
        // again.
        map.put("isshow","0");
        // startActAnim comes from the base activity and starts the detail screen.
        maintainOrder.startActAnim(inty);
    }

}
