/*
 * Binds one red-envelope row from a string-keyed map. It loads the logo, sets the message, name
 * and time text, and then uses "state" to switch between the received and unreceived layouts. Only
 * the received case writes the amount, in the same yen-and-big-tags markup the coupon list uses. A
 * tap on the row container is routed to the adapter's item-child click listener.
 */
package com.us150804.youlife.mine_old.discount.disadapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.utils.SystemUtil;

import java.util.Map;

public class RedenvSortAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    private Context context;

    public RedenvSortAdapter(Context context) {
        super(R.layout.act_redenv_sortitem);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        ImageView logoInfo = (ImageView) helper.getView(R.id.logoInfo);

        ImageLoader.getInstance().displayImage(String.valueOf(item.get("logourl")).trim(),logoInfo, ImageUtil.INSTANCE.getDefOptions());

        helper.setText(R.id.coupName, String.valueOf(item.get("redmessage")));
        helper.setText(R.id.disContent, String.valueOf(item.get("redname")));
        helper.setText(R.id.disTime, String.valueOf(item.get("systime")));
        try{
            // State 0 hides recv_rel and shows unrec_rel, and state 1 does the reverse. Any other
            // value matches no case, so both layouts keep whatever visibility the recycled view
            // already had.
            switch (Integer.parseInt(String.valueOf(item.get("state")))) {
                case 0:
                    helper.setGone(R.id.recv_rel, false);
                    helper.setGone(R.id.unrec_rel, true);
                    break;
                case 1:
                    helper.setGone(R.id.recv_rel, true);
                    helper.setGone(R.id.unrec_rel, false);
                    helper.setText(R.id.amount, SystemUtil.HtmlColor("\u00A5" + "<big><big>" + item.get("amount") + "</big></big>"));
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        helper.addOnClickListener(R.id.act_redenv_ll);
    }
}
