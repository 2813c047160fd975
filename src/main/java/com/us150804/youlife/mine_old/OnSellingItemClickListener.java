/*
 * Handles taps on rows of the selling list in Publish_New_Selling. Each tap first goes through a
 * jump-right check keyed by a view tag. Only if that check does not claim the tap does openDetail
 * read the tapped post from the activity's presenter list and start a room or carport detail
 * screen. It reads the activity's sellingAdapter and sellingPresent fields directly, so both must
 * be set before any tap arrives.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.Neigh_CarportDetail;
import com.us150804.youlife.newNeighbor.Neigh_RoomDetail;

import java.util.Map;

import timber.log.Timber;

class OnSellingItemClickListener implements AdapterView.OnItemClickListener {

    final Publish_New_Selling activity;
    OnSellingItemClickListener(Publish_New_Selling a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
        // the click only goes through when the item carries no jump-right tag or the check does not take it over
        Object aspectTag = arg1.getTag(R.id.tag_for_aspect);
        String jumpTag = aspectTag == null ? null : String.valueOf(aspectTag);
        if (TextUtils.isEmpty(jumpTag) || !JumpRightManager.INSTANCE.verifyJumpRight(arg1.getContext(), jumpTag)) {
            openDetail(arg2);
        }
    }

    private void openDetail(int arg2) {
        // Skipped while the adapter holds no real data, so the placeholder row added for an empty
        // list is never opened. Position 0 is the list header, so tapping position 3 reads data
        // index 2.
        if(activity.sellingAdapter.isHaveData) {
            //arg2是indexpath.row,index=0是头部刷新试图
            Map<String,Object> map = activity.sellingPresent.postselling_data.get(arg2-1);
            int hType = Integer.parseInt(map.get("housetype").toString());
            Intent intent = new Intent();
            // Types 10 and 11 open the room detail and 30 and 31 open the carport detail. Any
            // other type leaves the intent without a target, and the getComponent check below then
            // drops the tap.
            switch (hType){
                case 10:
                case 11:
                    intent.setClass(activity,Neigh_RoomDetail.class);
                    break;
                case 30:
                case 31:
                    intent.setClass(activity,Neigh_CarportDetail.class);
                    break;
            }
            intent.putExtra("tieziId",map.get("id").toString());
            intent.putExtra("type",hType);
            intent.putExtra("publish",1);
            if (intent.getComponent() != null) {
                activity.startActAnim(intent);
            }
        }
    }
}
