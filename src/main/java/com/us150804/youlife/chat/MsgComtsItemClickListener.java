/*
 * Handles taps on notice rows. In edit mode a tap toggles the row's selection. Otherwise an unread
 * row is reported through the presenter's clicknotice with its position, and the matching detail
 * screen opens based on "posttype" and, for rentals, "housetype". Taps are first filtered by the
 * permission check and by the fast-click guard.
 */
package com.us150804.youlife.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.Neigh_CarportDetail;
import com.us150804.youlife.newNeighbor.Neigh_CommonDetail;
import com.us150804.youlife.newNeighbor.Neigh_QuestionDetail;
import com.us150804.youlife.newNeighbor.Neigh_RoomDetail;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

class MsgComtsItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Timber.e("Aspect-onItemClickRecycler %s", "拦截 onItemClickRecycler");
        // The tap only proceeds when the view has no tag key or verifyJumpRight returns false.
        final String verifyKey = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        //跳转权限校验未拦截时才执行点击
        if (TextUtils.isEmpty(verifyKey) || !JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), verifyKey)) {
            performItemClick(adapter, view, position);
        }
    }

    final MsgComtsActivity activity;
    MsgComtsItemClickListener(MsgComtsActivity activity) {
        this.activity=activity;
    }

    private void performItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap that follows the previous one too quickly is dropped.
        if (RepeatClick.isFastClick()) {
            return;
        }
        Map map = (Map) activity.msgComtsAdapter.getItem(position);
        // In edit mode the row flips between "0" and "1". Any other value is left as it is, and
        // the adapter redraws from the same list.
        if (activity.isEdit) {

            String isChecked = (String) map.get("isChecked");
            if ("0".equals(isChecked)) {
                map.put("isChecked", "1");
            } else if ("1".equals(isChecked)) {
                map.put("isChecked", "0");
            }
            List data = activity.msgComtsAdapter.getData();
            data.set(position, map);
            activity.msgComtsAdapter.setNewData(data);

        } else {
            Intent intent = new Intent();

            String postid = "";
            if (map.get("postid") == null) {
                postid = "";
            } else {
                postid = ((String) map.get("postid")).toString();

            }

            String isclick = (String) map.get("isclick");
            String id = (String) map.get("id");

            LogUtils.i("isclick", isclick);
            // Only rows whose "isclick" is "0" are reported. The position goes along so the
            // activity's setViewContent case 2 can mark that row as clicked.
            if (isclick.equals("0")) {
                activity.personAlertPresenters.clicknotice(id, position);
            }


            // posttype stays -1 when the value is missing or not a number, which matches no
            // branch, so nothing opens.
            int posttype = -1;
            try {
                posttype = Integer.parseInt((String) map.get("posttype"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Type 0 opens the general post detail, and only when there is a post id.
            if (posttype == 0) {   //帖子详情
                if (postid != null && !postid.equals("")) {

                    intent.setClass(activity, Neigh_CommonDetail.class);
                    intent.putExtra("tieziId", postid);
                    activity.startActivity(intent);
                }

            } else if (posttype == 4) {   //出租
                // type stays -1 when housetype is not a number, so neither detail screen opens.
                int type = -1;
                try {
                    type = Integer.parseInt(((String) map.get("housetype")).toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }


                // Housetype 10 or 11 opens the room detail, and 30 or 31 opens the parking detail.
                // Both receive the post id and the house type, and only when the post id is not
                // empty.
                if (type == 10 || type == 11) {  //租房详情
                    if (postid != null && !postid.equals("")) {
                        intent.setClass(activity, Neigh_RoomDetail.class);
                        intent.putExtra("tieziId", postid);
                        intent.putExtra("type", type);
                        activity.startActivity(intent);
                    }
                } else if (type == 30 || type == 31) {  //车位详情
                    if (postid != null && !postid.equals("")) {
                        intent.setClass(activity, Neigh_CarportDetail.class);
                        intent.putExtra("tieziId", postid);
                        intent.putExtra("type", type);
                        activity.startActivity(intent);

                    }

                }

            } else if (posttype == 3) {  //问吧详情
                // Type 3 opens the question detail without checking the post id, so an empty id is
                // passed through as it is.
                intent.setClass(activity, Neigh_QuestionDetail.class);
                intent.putExtra("tieziId", postid);
                activity.startActivity(intent);
            }

        }

    }

}
