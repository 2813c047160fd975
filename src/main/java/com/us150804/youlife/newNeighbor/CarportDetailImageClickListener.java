/*
 * Opens a photo viewer for the carport detail screen when an image is clicked, passing the
 * listener's image URL list and a fixed start position. onClick builds an AspectJ join point from
 * the static part prepared in the class initializer and hands it to onClickAdvice, which reads a
 * tag from the clicked view and decides whether onClickBody runs. Each instance keeps the activity
 * and list it was built with, while the static join point part is shared by all instances.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.views.PhotoViewerShowActivity;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CarportDetailImageClickListener implements View.OnClickListener {
    final Neigh_CarportDetail activity;
    final ArrayList list;
    /**
     * Set once by preClinit during class initialization; onClick reads it, so it is ready before
     * any click can arrive.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CarportDetail.java", CarportDetailImageClickListener.class);
        // Describes this class's public void onClick(View v) signature for the join point created
        // on each click.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailImageClickListener", "android.view.View", "v", "", "void"), 1349);
    }

    CarportDetailImageClickListener(Neigh_CarportDetail detail, ArrayList list) {
        activity = detail;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // The listener is both this and target; v becomes args[0], which onClickAdvice reads back
        // as the view whose tag it checks.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body unless the view's jump-right tag is verified by the manager.
    private static final void onClickAdvice(CarportDetailImageClickListener listener, View v, JoinPoint joinPoint, AspectT inst, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) proceedingJoinPoint.getArgs()[0];
        // Any tag object is turned into text with String.valueOf, so an Integer tag 5 becomes "5"
        // and still goes to verifyJumpRight. A missing tag yields null, which TextUtils.isEmpty
        // treats like "", so the body runs without a check.
        String allow = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(allow)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), allow)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(CarportDetailImageClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.activity, PhotoViewerShowActivity.class);
        // list is a raw ArrayList handed to putStringArrayListExtra, so its elements need to be
        // strings for the viewer to read them back under "imgurl".
        intent.putStringArrayListExtra("imgurl", listener.list);
        // The position extra is the constant 1 whichever image was clicked.
        intent.putExtra("position", 1);
        // Plain startActivity is used here, unlike CarportDetailRedPacketDetailClickListener, which
        // opens its screen through startActAnim.
        listener.activity.startActivity(intent);
    }
}
