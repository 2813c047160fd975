/*
 * Binds each user map to a row through the quick adapter's `convert`. The row loads the avatar
 * from "userpicurl" through the shared ImageLoader with options from `ImageUtil`, sets the
 * nickname, and shows the age in a male or female badge chosen by "sex". It also registers the
 * follow button so taps on it reach the adapter's child-click listener.
 */
package com.us150804.youlife.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;

import java.util.Map;

public class Me_UserAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public Me_UserAdapter() {
        super(R.layout.me_user_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        ImageView userPic =  helper.getView(R.id.User_Item_Pic);
        // "userpicurl" must be present, since `toString` on a missing value throws before the
        // image loads.
        String filePath = item.get("userpicurl").toString();
        ImageLoader.getInstance().displayImage(filePath, userPic, ImageUtil.INSTANCE.getTxOptions());
        // A missing nickname is caught, and the name view is cleared.
        try {
            helper.setText(R.id.User_Item_Name, item.get("nickname").toString());
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.User_Item_Name, "");
        }

        // "sex" must parse as an int: 1 shows the age in the male badge and hides the female one.
        // Any other number, such as 2 or 0, does the reverse. "age" must be present either way.
        if (Integer.parseInt(item.get("sex").toString()) == 1) {
            helper.setGone(R.id.TxtMan, true);
            helper.setGone(R.id.TxtWoman, false);
            helper.setText(R.id.TxtMan, item.get("age").toString());
        } else {
            helper.setGone(R.id.TxtMan, false);
            helper.setGone(R.id.TxtWoman, true);
            helper.setText(R.id.TxtWoman, item.get("age").toString());
        }

        // Taps on this child view are sent to the adapter's item-child click listener rather than
        // the row click.
        helper.addOnClickListener(R.id.User_Item_Attention);
    }
}
