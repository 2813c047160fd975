/*
 * Opens the post behind a tapped row of Me_MyComment. It first checks a jump-right code tagged on
 * the row, and a verified code ends the click. Otherwise, when the adapter shows rows, it reads
 * the row's poststate. States -1, -99 and -2 only show a toast saying the post was taken down,
 * deleted or not approved. State 0 picks a detail activity from posttype and housetype and passes
 * postid and housetype to it.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.Neigh_CarportDetail;
import com.us150804.youlife.newNeighbor.Neigh_CommonDetail;
import com.us150804.youlife.newNeighbor.Neigh_QuestionDetail;
import com.us150804.youlife.newNeighbor.Neigh_RoomDetail;

import java.util.Map;

import timber.log.Timber;

class MyCommentPostItemClickListener implements AdapterView.OnItemClickListener {
    final Me_MyComment activity;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");


        //此处 调用权限管理的方法
        String jumpRightCode = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // a tagged view whose jump right is verified does not open the post
        if (!TextUtils.isEmpty(jumpRightCode) && JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), jumpRightCode))
            return;


        // Taps are ignored while isHaveData is false, which is the state after codes 0, 9, 19 and
        // after the last comment is deleted.
        if (activity.myCommentAdapter.isHaveData) {
            String poststateStr = "";
            // List position maps to coment_data index position - 1, so position 1 reads the first
            // entry.
            Map<String, Object> comentMap = activity.me_presentersLi.coment_data.get(position - 1);
            // If poststate is missing or is not a number, the exception is printed and poststate
            // stays 0, so the row is opened as a normal post.
            int poststate = 0;
            try {
                poststateStr = comentMap.get("poststate").toString();
                poststate = Integer.parseInt(poststateStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (poststate == -1) {
                ToastUtils.showShort("该帖已下架");

            } else if (poststate == -99) {
                ToastUtils.showShort("该帖已被删除");
            } else if (poststate == -2) {
                ToastUtils.showShort("该帖审核未通过");
            } else if (poststate == 0) {
                // Unlike poststate, these two fields are parsed without a try block, so an entry
                // with state 0 needs numeric posttype and housetype.
                int type = Integer.parseInt(comentMap.get("posttype").toString());
                int housetype = Integer.parseInt(comentMap.get("housetype").toString());
                LogUtils.i("帖子类型和房产类型", type, housetype);
                Intent intent = new Intent();
                // Example: posttype 4 with housetype 31 opens Neigh_CarportDetail. posttype 4 with
                // housetype 20, or a posttype other than 0, 3, 4 or 9, opens nothing.
                if (type == 0 || type == 9) {//general
                    intent.setClass(activity, Neigh_CommonDetail.class);
                    intent.putExtra("tieziId", comentMap.get("postid").toString());
                    intent.putExtra("type", housetype);
                    activity.startActAnim(intent);
                } else if (type == 3) {//quest
                    intent.setClass(activity, Neigh_QuestionDetail.class);
                    intent.putExtra("tieziId", comentMap.get("postid").toString());
                    intent.putExtra("type", housetype);
                    activity.startActAnim(intent);
                } else if (type == 4) {
                    if (housetype == 10 || housetype == 11) {//room
                        intent.setClass(activity, Neigh_RoomDetail.class);
                        intent.putExtra("tieziId", comentMap.get("postid").toString());
                        intent.putExtra("type", housetype);
                        activity.startActAnim(intent);
                    } else if (housetype == 30 || housetype == 31) {//carport
                        intent.setClass(activity, Neigh_CarportDetail.class);
                        intent.putExtra("tieziId", comentMap.get("postid").toString());
                        intent.putExtra("type", housetype);
                        activity.startActAnim(intent);
                    }
                }
            }
        }
    }

    /**
     * The activity reference gives access to its package-private adapter and presenter fields.
     */
    MyCommentPostItemClickListener(Me_MyComment activity) {
        this.activity = activity;
    }
}
