/*
 * Opens a full-screen photo viewer for a post's image list when a view is tapped. onClick wraps
 * the tapped view in an AspectJ join point built from the class-wide static part and passes it to
 * onClickAdvice. The advice reads the view back from the join point's arguments and decides from
 * its aspect tag whether onClickBody runs. The static initializer must have filled joinPointStatic
 * before any click.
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

class RoomDetailPhotoClickListener implements View.OnClickListener {
    /**
     * Shared by all instances; each click builds its own join point on top of it.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final Neigh_RoomDetail detail;
    /**
     * Handed to the viewer under the "imgurl" key. The same list is shared by every click on this
     * view.
     */
    final ArrayList imgUrls;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailPhotoClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailPhotoClickListener",
                "android.view.View", "v", "", "void"), 1339);
    }

    RoomDetailPhotoClickListener(Neigh_RoomDetail detail, ArrayList imgUrls) {
        this.detail = detail;
        this.imgUrls = imgUrls;
    }

    @Override
    public void onClick(View v) {
        // The view is passed as the only argument, so the advice finds it at args[0].
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body unless the view carries an aspect tag that the jump-right check handles
    private static final void onClickAdvice(RoomDetailPhotoClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clicked = (View) proceedingJoinPoint.getArgs()[0];
        // String.valueOf turns any tag object into text, and a missing tag gives null, which
        // TextUtils.isEmpty counts as empty, so an untagged view always opens the viewer.
        String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(RoomDetailPhotoClickListener listener, View v, JoinPoint joinPoint) {
        // The activity is both the Context for the Intent and the one that starts it.
        Intent intent = new Intent(listener.detail, PhotoViewerShowActivity.class);
        intent.putStringArrayListExtra("imgurl", listener.imgUrls);
        // The start position is always 1, whatever view was tapped.
        intent.putExtra("position", 1);
        // Uses plain startActivity, unlike RoomDetailHongBaoCheckClickListener, which goes through startActAnim.
        listener.detail.startActivity(intent);
    }
}
