/*
 * Opens the comment detail screen when a row in the Neigh_CarportDetail comment list is tapped.
 * onItemClick boxes the four callback arguments into an AspectJ join point and hands it to
 * onItemClickAdvice, which applies the jump-right tag check before calling onItemClickBody. The
 * body reads pinglun_list and tieziId from the shared activity, builds an Intent for CommentDetail
 * and starts it through startActAnim.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CarportDetailCommentItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final Neigh_CarportDetail activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory;
        joinPointStatic = (factory = new Factory("Neigh_CarportDetail.java", CarportDetailCommentItemClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.newNeighbor.CarportDetailCommentItemClickListener",
                "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 389);
    }

    CarportDetailCommentItemClickListener(Neigh_CarportDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Conversions boxes position and id so that the join point's argument array lines up with
        // the int and long in the signature that preClinit built.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,
                new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
        onItemClickAdvice(this, adapterView, view, i, l, joinPoint, AspectT.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    // Runs the item click only when the view carries no jump right or the right check does not take over.
    private static final void onItemClickAdvice(CarportDetailCommentItemClickListener listener, AdapterView adapterView,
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

    private static final void onItemClickBody(CarportDetailCommentItemClickListener listener, AdapterView adapterView,
            View view, int i, long l, JoinPoint joinPoint) {
        // Position 0 never opens anything, and list rows are offset by one: a tap at position 3
        // reads pinglun_list entry 2. An empty list also stops here, before the login check runs.
        if (i > 0 && listener.activity.pinglun_list.size() > 0) {
            if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
                return;
            }
            Intent intent = new Intent(listener.activity, CommentDetail.class);
            Map<String, Object> map = listener.activity.pinglun_list.get(i - 1);
            intent.putExtra("postid", listener.activity.tieziId);
            // The unshifted adapter position is passed on, not the list index used above.
            intent.putExtra("position", i);
            intent.putExtra("flag", "chewei");
            // If the map has no id, get returns null and toString throws; the catch logs it and
            // the intent is still started without commentid. The nickname step below works the
            // same way.
            try {
                intent.putExtra("commentid", map.get("id").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                intent.putExtra("nickname", map.get("nickname").toString());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            listener.activity.startActAnim(intent);
        }
    }
}
