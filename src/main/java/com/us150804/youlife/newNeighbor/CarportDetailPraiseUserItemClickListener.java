/*
 * Opens a user's personal page when an entry in the Neigh_CarportDetail list of users who liked
 * the post is tapped. onItemClick boxes the callback arguments into an AspectJ join point for
 * onItemClickAdvice, which checks the row view's jump-right tag before calling onItemClickBody.
 * The body reads txt_zannum and praise_list from the shared activity and starts
 * PersonalPageActivity through startActAnim. No login check runs on this path.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CarportDetailPraiseUserItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final Neigh_CarportDetail activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory;
        joinPointStatic = (factory = new Factory("Neigh_CarportDetail.java", CarportDetailPraiseUserItemClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.newNeighbor.CarportDetailPraiseUserItemClickListener",
                "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 344);
    }

    CarportDetailPraiseUserItemClickListener(Neigh_CarportDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,
                new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
        // The advice gets both the raw arguments and the boxed join point; the body is called with
        // the raw ones, so i and l reach it unboxed.
        onItemClickAdvice(this, adapterView, view, i, l, joinPoint, AspectT.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    // Runs the item click only when the view carries no jump right or the right check does not take over.
    private static final void onItemClickAdvice(CarportDetailPraiseUserItemClickListener listener, AdapterView adapterView,
            View view, int i, long l, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
        Object[] args = proceedingJoinPoint.getArgs();
        AdapterView parent = (AdapterView) args[0];
        View clicked = (View) args[1];
        ((Integer) args[2]).intValue();
        ((Long) args[3]).longValue();
        String right = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(right)) {
            onItemClickBody(listener, adapterView, view, i, l, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), right)) {
            onItemClickBody(listener, adapterView, view, i, l, proceedingJoinPoint);
        }
    }

    private static final void onItemClickBody(CarportDetailPraiseUserItemClickListener listener, AdapterView adapterView,
            View view, int i, long l, JoinPoint joinPoint) {
        // The like count text is parsed first, so a count of 0 stops the tap even when praise_list
        // has entries.
        if (Integer.parseInt(listener.activity.txt_zannum.getText().toString()) > 0) {
            // Positions map straight to list indices here with no offset, so position 0 reads
            // praise_list entry 0.
            Map<String, Object> map = listener.activity.praise_list.get(i);
            // userID starts empty so that a missing or null userid, caught below as an exception
            // from toString, makes the following check false and nothing opens.
            String userID = "";
            try {
                userID = map.get("userid").toString();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (userID != null && !userID.equals("")) {
                Intent intent = new Intent();
                intent.setClass(listener.activity, PersonalPageActivity.class);
                intent.putExtra("userid", userID);
                listener.activity.startActAnim(intent);
            }
        }
    }
}
