/*
 * Opens the list of users who liked a post. After the aspect tag check and a login check, it
 * parses the like count shown in the detail's txt_zannum. When that count is above zero it starts
 * NeighZanDetail with the post's tieziId and the count as text. A count of zero or less opens
 * nothing.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CommonDetailPraiseCountClickListener implements View.OnClickListener {
    /**
     * Static join point built once by preClinit and reused for every click.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final Neigh_CommonDetail detail;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CommonDetail.java", CommonDetailPraiseCountClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CommonDetailPraiseCountClickListener",
                        "android.view.View", "v", "", "void"), 358);
    }

    CommonDetailPraiseCountClickListener(Neigh_CommonDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view has no jump right tag or the jump right check lets it through
    private static final void onClickAdvice(CommonDetailPraiseCountClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The view comes back out of the join point args set in onClick.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(CommonDetailPraiseCountClickListener listener, View v, JoinPoint joinPoint) {
        // Proceeds only when checkFreeLoginNeedLogin returns false.
        if (!LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            // The count is read back from the on-screen text, so that text must hold a plain
            // integer; text 12 gives num 12.
            int num = Integer.parseInt(listener.detail.txt_zannum.getText().toString());
            // With zero likes there is no one to list, so nothing opens.
            if (num > 0) {
                LogUtils.i("点赞的个数", num);
                Intent intent = new Intent();
                intent.setClass(listener.detail, NeighZanDetail.class);
                intent.putExtra("tieziId", listener.detail.tieziId);
                // The count is sent as a String extra, so 12 becomes "12", not an int.
                intent.putExtra("personNum", num + "");
                listener.detail.startActAnim(intent);
            }
        }
    }
}
