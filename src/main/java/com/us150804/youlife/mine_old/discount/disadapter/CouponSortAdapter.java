/*
 * Binds one coupon row from a string-keyed map. It loads the logo through the shared image loader,
 * fills in the name, explanation and validity text, then uses two numeric codes to choose the
 * amount label and the status label with its background colour. Values are turned into text with
 * String.valueOf, so a missing key shows as the text "null". Each row registers its container for
 * child clicks, so taps reach the adapter's item-child click listener.
 */
package com.us150804.youlife.mine_old.discount.disadapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.utils.SystemUtil;

import java.util.Map;

public class CouponSortAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Used only to resolve the colour resources for the status background.
     */
    private Context mContext;

    public CouponSortAdapter(Context mContext) {
        super(R.layout.act_coupon_sortitem);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        ImageView logoInfo = (ImageView)helper.getView(R.id.logoInfo);

        // The URL is trimmed before loading. A missing "logourl" becomes the text "null", not an
        // empty string.
        ImageLoader.getInstance().displayImage(String.valueOf(item.get("logourl")).trim(),logoInfo, ImageUtil.INSTANCE.getDefOptions());

        helper.setText(R.id.coupName, String.valueOf(item.get("couponsname")));
        helper.setText(R.id.disContent, String.valueOf(item.get("disexplanation")));
        // Concatenating a missing "validate" value also produces "null" after the label.
        helper.setText(R.id.disTime, "有效期："+ item.get("validate"));
        // A missing or non-numeric "tickettype" throws in parseInt and lands in the catch, which
        // hides the amount the same way the default case does.
        try{
            // Codes 1 and 2 show a value from the map, codes 3 and 4 show fixed experience-coupon
            // and gift-coupon labels, and any other code hides the amount.
            switch (Integer.parseInt(String.valueOf(item.get("tickettype")))) {
                case 1:
                    // For example, cheapamount 5 builds the yen sign followed by 5 wrapped in two
                    // big tags, and the markup goes through SystemUtil.HtmlColor before it is set.
                    helper.setText(R.id.amount, SystemUtil.HtmlColor("\u00A5" +"<big><big>"+ item.get("cheapamount") + "</big></big>"));
                    helper.setGone(R.id.amount, true);
                    break;
                case 2:
                    // For example, discount 8 produces an enlarged 8 followed by the character 折.
                    helper.setText(R.id.amount, SystemUtil.HtmlColor("<big><big>"+ item.get("discount") + "</big></big>"+"折"));
                    helper.setGone(R.id.amount, true);
                    break;
                case 3:
                    helper.setText(R.id.amount, SystemUtil.HtmlColor("<big>体验券</big>"));
                    helper.setGone(R.id.amount, true);
                    break;
                case 4:
                    helper.setText(R.id.amount, SystemUtil.HtmlColor("<big>礼品券</big>"));
                    helper.setGone(R.id.amount, true);
                    break;
                default:
                    helper.setText(R.id.amount, SystemUtil.HtmlColor("<big><big>***</big></big>"));
                    helper.setGone(R.id.amount, false);
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
            helper.setText(R.id.amount, SystemUtil.HtmlColor("<big><big>***</big></big>"));
            helper.setGone(R.id.amount, false);
        }
        // A separate try keeps a bad "state" from undoing the amount already set above; on failure
        // the row is shown as expired, like the default case.
        try{
            // State 1 means available, state 2 means used, and every other value falls to expired.
            // Each case sets both the status text and the background colour of couponView.
            switch (Integer.parseInt(String.valueOf(item.get("state")))) {
                case 1:
                    helper.setText(R.id.useState, "可用");
                    helper.setBackgroundColor(R.id.couponView,ContextCompat.getColor(mContext, R.color.read_no));
                    break;
                case 2:
                    helper.setText(R.id.useState,   "已使用");
                    helper.setBackgroundColor(R.id.couponView,ContextCompat.getColor(mContext, R.color.blue_cartestlist));
                    break;
                default:
                    helper.setText(R.id.useState, "已失效");
                    helper.setBackgroundColor(R.id.couponView,ContextCompat.getColor(mContext, R.color.viewfinder_mask));
                    break;
            }
            // The status view is made visible on both the switch path and the catch path, so every
            // row shows it.
            helper.setVisible(R.id.useState, true);
        }catch(Exception e){
            e.printStackTrace();
            helper.setText(R.id.useState, "已失效");
            helper.setBackgroundColor(R.id.couponView,ContextCompat.getColor(mContext, R.color.viewfinder_mask));
            helper.setVisible(R.id.useState, true);
        }

        // Registering act_coupon_ll lets the list's item-child click listener receive taps on the
        // whole row.
        helper.addOnClickListener(R.id.act_coupon_ll);
    }
}
