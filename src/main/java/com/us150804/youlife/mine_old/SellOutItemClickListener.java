/*
 * Opens a detail screen for a tapped row of `Publish_New_SellOut`, as long as the adapter holds
 * real rows. A housetype of 30 or 31 opens the carport detail, and 10 or 11 opens the room detail.
 * Any other housetype leaves the intent without a target, so nothing starts.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.newNeighbor.Neigh_CarportDetail;
import com.us150804.youlife.newNeighbor.Neigh_RoomDetail;

import java.util.Map;

/**
 * 列表项点击，按房型进入详情页
 */
class SellOutItemClickListener implements AdapterView.OnItemClickListener {
    final Publish_New_SellOut sellOut;

    public SellOutItemClickListener(Publish_New_SellOut sellOut) {
        this.sellOut = sellOut;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

        if (sellOut.sellOutAdapter.isHaveData) {
            // The tapped position is one more than the list index, so position 1 reads row 0.
            Map<String, Object> map = sellOut.selloutPresent.postsellout_data.get(arg2 - 1);


            // `parseInt` throws if "housetype" is not a number. A missing key gives a null pointer
            // exception.
            int housetype = Integer.parseInt(map.get("housetype").toString());
            Intent intent = new Intent();

            switch (housetype) {
                case 30:
                    intent.setClass(sellOut, Neigh_CarportDetail.class);
                    break;
                case 31:
                    intent.setClass(sellOut, Neigh_CarportDetail.class);
                    break;
                case 10:
                    intent.setClass(sellOut, Neigh_RoomDetail.class);
                    break;
                case 11:
                    intent.setClass(sellOut, Neigh_RoomDetail.class);
                    break;
                default:
                    break;
            }
            // The detail page gets the post id, its housetype and the marker 2 under
            // "publish".
            intent.putExtra("tieziId", map.get("id").toString());
            intent.putExtra("type", housetype);
            intent.putExtra("publish", 2);

            // The component is still null when the default branch set no class, which skips the
            // start.
            if (intent.getComponent() != null) {
                sellOut.startActAnim(intent);
            }
        }


    }
}
