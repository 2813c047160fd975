/*
 * Binds each maintenance order map to one row of a single layout through the quick adapter's
 * `convert` callback, which the base class calls once per item. The row's icon and name prefix
 * come from "type" (public when "1", household otherwise). The time shown comes from "systime".
 * The status label and its left-side icon are chosen from "isok" and then "state". The stored
 * context is used only to load those status drawables.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.utils.DateUtil;

import java.util.HashMap;

public class MaintainOrderAdapter extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {

    private Context context;

    public MaintainOrderAdapter(Context context) {
        super(R.layout.listview_item_maintainorder);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, String> item) {
        // Missing "isok" and "type" become empty strings so the later `equals` calls on them
        // cannot meet null.
        String isok = "";
        if (item.get("isok") == null) {
            isok = "";
        } else {
            isok = item.get("isok");
        }
        String type = "";
        if (item.get("type") == null) {
            type = "";
        } else {
            type = item.get("type");
        }
        //公共还是家庭维修
        if (type.equals("1")) {
            helper.setImageResource(R.id.ivType, R.drawable.maintain_public_new);
            helper.setText(R.id.tvName, ("公共设施：" + (item.get("typename") == null ? "" : item.get("typename"))));

        } else {
            helper.setImageResource(R.id.ivType, R.drawable.maintain_family_new);
            helper.setText(R.id.tvName, ("家用设施：" + (item.get("typename") == null ? "" : item.get("typename"))));
        }
        //总的时间
        if (!TextUtils.isEmpty(item.get("systime"))) {
            helper.setText(R.id.tvTime, DateUtil.timeContent(item.get("systime")));
        } else {
            helper.setText(R.id.tvTime, "");
        }
        String stateStr = "";
        Drawable drawable = null;
        // "state" is read only when "isok" is "1" and must then be present, since `equals` is
        // called on it directly. Example: isok "1" with state "3" gives "已完成 待评价" and the success
        // icon. A state outside the listed values leaves the text empty and the icon null. Any
        // other isok gives "暂不维修".
        if (isok.equals("1")) {
            if ((item.get("state")).equals("-1")) {//已驳回
                stateStr = "物业已驳回";
                drawable = context.getResources().getDrawable(R.drawable.maintain_bohui);
            } else if ((item.get("state")).equals("0")) {// 等待处理物业
                stateStr = "待分派物业";
                drawable = context.getResources().getDrawable(R.drawable.maintain_dengdai);
            } else if ((item.get("state")).equals("1")) {//物业已接收
                stateStr = "物业已接收";
                drawable = context.getResources().getDrawable(R.drawable.maintain_chenggong);
            } else if ((item.get("state")).equals("2")) {//维修中
                stateStr = "处理中";
                drawable = context.getResources().getDrawable(R.drawable.maintain_weixiuzhong);
            } else if ((item.get("state")).equals("3")) {//已完成 等评价
                stateStr = "已完成 待评价";
                drawable = context.getResources().getDrawable(R.drawable.maintain_chenggong);
            } else if ((item.get("state")).equals("4")) {//已评价
                stateStr = "已评价";
                drawable = context.getResources().getDrawable(R.drawable.maintain_chenggong);
            } else if ((item.get("state")).equals("-2")) {//无法处理
                stateStr = "无法处理";
                drawable = context.getResources().getDrawable(R.drawable.maintain_dengdai);
            }
        } else {
            stateStr = "暂不维修";
            drawable = context.getResources().getDrawable(R.drawable.maintain_zanting);
        }
        TextView tvState = helper.getView(R.id.tvState);
        tvState.setText(stateStr);
        // The icon sits left of the text at its own size; a null drawable removes any icon left
        // from a reused row.
        tvState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

}
