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

class Neigh_RoomDetail$16 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ Neigh_RoomDetail this$0;
    /**
     * Handed to the viewer under the "imgurl" key. The same list is shared by every click on this
     * view.
     */
    final /* synthetic */ ArrayList val$imgUrls;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java", Neigh_RoomDetail$16.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.Neigh_RoomDetail$16",
                "android.view.View", "v", "", "void"), 1339);
    }

    Neigh_RoomDetail$16(Neigh_RoomDetail this$0, ArrayList arrayList) {
        this.this$0 = this$0;
        this.val$imgUrls = arrayList;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body unless the view carries an aspect tag that the jump-right check handles
    private static final void onClick_aroundBody1$advice(Neigh_RoomDetail$16 listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clicked = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClick_aroundBody0(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
            onClick_aroundBody0(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClick_aroundBody0(Neigh_RoomDetail$16 listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.this$0, PhotoViewerShowActivity.class);
        intent.putStringArrayListExtra("imgurl", listener.val$imgUrls);
        // The start position is always 1, whatever view was tapped.
        intent.putExtra("position", 1);
        // Uses plain startActivity, unlike Neigh_RoomDetail$13, which goes through startActAnim.
        listener.this$0.startActivity(intent);
    }
}
