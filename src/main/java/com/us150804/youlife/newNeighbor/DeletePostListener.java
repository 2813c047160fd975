/*
 * Handles the confirm click that deletes a post. onClick wraps the click in an AspectJ join point.
 * onClickAdvice lets it through only when the view's jump-right tag is empty or verifyJumpRight
 * returns false. onClickBody then closes the dialog, asks me_presentersLi on the detail screen to
 * delete the post with outer.postId, and requests an integral update. The shared outer listener
 * supplies both the screen and the post id.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.presenters.GetIntegralPresenter;
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class DeletePostListener implements View.OnClickListener  {
    final Dialog dialog;

    DeletePostListener(CommonDetailDeleteOrReportClickListener outer, final Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    private void onClickBody(View v) {
        dialog.dismiss();
        // The network type is read when the user clicks, not when the dialog was built, so it
        // reflects the connection at confirm time.
        String netType = NetTypeUtils.GetNetworkType(outer.detail);
        outer.detail.me_presentersLi.deletePost(outer.postId, netType);
        // The detail screen fills both constructor arguments, and a new presenter is created on
        // every delete click.
        GetIntegralPresenter getIntegralPresenter = new GetIntegralPresenter(outer.detail, outer.detail);
        getIntegralPresenter.getUserUpdataIntegral("21", "删除帖子");
    }

    // Checks the clicked view's jump-right tag before running the click body.
    private static void onClickAdvice(DeletePostListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) proceedingJoinPoint.getArgs()[0];
        // A missing tag maps to null rather than "null", so isEmpty treats an untagged view as
        // untagged.
        String jumpRight = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            listener.onClickBody(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), jumpRight)) {
            listener.onClickBody(v);
        }
    }

    private final CommonDetailDeleteOrReportClickListener outer;

    /**
     * This static part is shared by all instances. The static initializer sets it once, and each
     * onClick reads it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        factory = new Factory("Neigh_CommonDetail.java", DeletePostListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.Neigh_CommonDetail$18$1", "android.view.View", "v", "", "void"), 841);
    }

    @Override
    public void onClick(View p0) {
        JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, p0);

        onClickAdvice(this, p0, makeJP, AspectT.aspectOf(), ((ProceedingJoinPoint) makeJP));
    }



}
