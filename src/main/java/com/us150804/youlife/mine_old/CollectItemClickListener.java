/*
 * Handles taps on rows of the collection list by sending each click through an AspectJ advice,
 * which checks a jump-right tag on the tapped view before any detail screen opens. onItemClick
 * builds a join point from its four arguments and passes it to onItemClickAdvice. The advice calls
 * openDetail when no tag is set, or when verifyJumpRight returns false. openDetail reads the row's
 * map from the owning activity's presenter data and picks the detail activity from the row's
 * posttype and housetype values.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.Neigh_CarportDetail;
import com.us150804.youlife.newNeighbor.Neigh_CommonDetail;
import com.us150804.youlife.newNeighbor.Neigh_QuestionDetail;
import com.us150804.youlife.newNeighbor.Neigh_RoomDetail;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Owning activity. Its adapter flag and presenter rows are read afresh on every click, so a
     * tap sees the rows as they are at that moment.
     */
    final Me_Collect activity;

    private static final void openDetail(CollectItemClickListener listener, AdapterView parent, View view, int position, long id, final JoinPoint joinPoint) {
        if (listener.activity.myCollectAdapter.isHaveData) {
            // The list position is shifted down by one, so the row at position 1 reads entry 0 of
            // post_data.
            Map<String, Object> map = listener.activity.me_presentersLi.post_data.get(position - 1);
            int posttype = Integer.parseInt(map.get("posttype").toString());
            int housetype = Integer.parseInt(map.get("housetype").toString());
            Intent intent = new Intent();
            if (posttype == 0 || posttype == 9) {
                intent.setClass(listener.activity, Neigh_CommonDetail.class);
            } else if (posttype == 3) {
                intent.setClass(listener.activity, Neigh_QuestionDetail.class);
            } else if (posttype == 4) {
                // Posttype 4 also needs housetype: 10 or 11 opens the room detail, 30 or 31 opens
                // the carport detail, and any other value sets no class.
                if (housetype == 10 || housetype == 11) {
                    intent.setClass(listener.activity, Neigh_RoomDetail.class);
                } else if (housetype == 30 || housetype == 31) {
                    intent.setClass(listener.activity, Neigh_CarportDetail.class);
                }
            }
            intent.putExtra("tieziId", map.get("id").toString());
            intent.putExtra("type", housetype);
            // No component is set when posttype is none of 0, 3, 4 or 9, or when posttype is 4 and
            // housetype fits neither pair. For example, posttype 5 starts nothing.
            if (intent.getComponent() != null) {
                listener.activity.startActAnim(intent);
            }
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Me_Collect.java", CollectItemClickListener.class);
        // Describes the execution of onItemClick for the aspect. It is built once in the static
        // initialiser and shared by every click.
        onItemClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.mine_old.Me_Collect$1", "android.widget.AdapterView:android.view.View:int:long", "arg0:arg1:arg2:arg3", "", "void"), 195);
    }
    private static JoinPoint.StaticPart onItemClickPart;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The int position and long id are boxed so that the advice can read all four arguments
        // from the join point.
        JoinPoint joinPoint = Factory.makeJP(onItemClickPart, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        CollectItemClickListener.onItemClickAdvice(this, parent, view, position, id, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 切面逻辑：先做跳转权限校验，再决定是否打开详情
    private static final void onItemClickAdvice(CollectItemClickListener listener, AdapterView parent, View view, int position, long id, final JoinPoint joinPoint, AspectT aspectT, final ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
        Object[] args = proceedingJoinPoint.getArgs();
        // The view taken from the join point arguments is the same clicked view that was passed to
        // onItemClick.
        View clickedView = (View) args[1];
        //获取到Tag
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            openDetail(listener, parent, view, position, id, proceedingJoinPoint);
        } else {
            // With a tag present, the detail opens only when verifyJumpRight returns false; a true
            // result ends the click here.
            if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
                openDetail(listener, parent, view, position, id, proceedingJoinPoint);
            }

        }
    }

    CollectItemClickListener(Me_Collect activity) {
        this.activity = activity;
    }


}
