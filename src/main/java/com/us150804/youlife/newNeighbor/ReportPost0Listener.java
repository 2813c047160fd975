/*
 * Reports a post with the fixed value 0 after a jump-right check. onClick wraps the click in an
 * AspectJ join point. onClickAdvice runs onClickBody only if the clicked view's tag is empty or
 * verifyJumpRight returns false. onClickBody closes the dialog and calls reportPost on the detail
 * screen's me_presentersLi with outer.postId. The static part of the join point is built once in
 * the static initializer.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class ReportPost0Listener implements View.OnClickListener {
    private void onClickBody(View v) {
        dialog.dismiss();
        // The network type is taken at click time from the detail screen held by outer.
        String netType = NetTypeUtils.GetNetworkType(outer.detail);
        // This listener passes 0 as the second argument and an empty string as the third. The
        // ReportPost1, 2 and 3 listeners differ only in passing 1, 2 and 3.
        outer.detail.me_presentersLi.reportPost(outer.postId, 0, "", netType);
    }

    // Checks the clicked view's jump-right tag before running the click body.
    private static void onClickAdvice(ReportPost0Listener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) proceedingJoinPoint.getArgs()[0];
        // Keeping a missing tag as null, rather than "null", lets isEmpty treat it as no tag.
        String jumpRight = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            listener.onClickBody(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), jumpRight)) {
            listener.onClickBody(v);
        }
    }

    final AlertDialog dialog;

    ReportPost0Listener(CommonDetailDeleteOrReportClickListener outer, final AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    private final CommonDetailDeleteOrReportClickListener outer;

    /**
     * Set once by the static initializer and shared by every instance's onClick.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        factory = new Factory("Neigh_CommonDetail.java", ReportPost0Listener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.Neigh_CommonDetail$18$4", "android.view.View", "v", "", "void"), 905);
    }

    @Override
    public void onClick(View p0) {
        JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, p0);

        onClickAdvice(this, p0, makeJP, AspectT.aspectOf(), ((ProceedingJoinPoint) makeJP));
    }

}
