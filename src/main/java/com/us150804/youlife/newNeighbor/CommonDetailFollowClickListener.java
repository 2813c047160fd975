/*
 * Handles the follow button on the post detail screen. After the aspect tag check and a login
 * check, it reads the post author's user id from the detail's common_list. Based on the detail's
 * type_guanzhu flag it asks newNeighborPresent_li to run addfollow_cancle or addfollow_yes with
 * the current network type. The flag is state held by the detail screen, and this listener only
 * reads it.
 */
package com.us150804.youlife.newNeighbor;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CommonDetailFollowClickListener implements View.OnClickListener {
    /**
     * Static join point built once by preClinit; it is in place before the first onClick.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final Neigh_CommonDetail detail;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CommonDetail.java", CommonDetailFollowClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CommonDetailFollowClickListener",
                        "android.view.View", "v", "", "void"), 203);
    }

    CommonDetailFollowClickListener(Neigh_CommonDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view has no jump right tag or the jump right check lets it through
    private static final void onClickAdvice(CommonDetailFollowClickListener listener, View v, JoinPoint joinPoint,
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

    private static final void onClickBody(CommonDetailFollowClickListener listener, View v, JoinPoint joinPoint) {
        // Proceeds only when checkFreeLoginNeedLogin returns false; a true result leaves the
        // follow state untouched.
        if (!LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            // Stays empty when common_list or its userid entry is missing, since the exception
            // from get or toString is caught below.
            String tiezi_id = "";
            try {
                tiezi_id = listener.detail.common_list.get("userid").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // type_guanzhu 0 calls addfollow_cancle with 1 and type_guanzhu 1 calls addfollow_yes
            // with 0; any other value only shows a short toast and sends no request.
            if (listener.detail.type_guanzhu == 0) {
                listener.detail.newNeighborPresent_li.addfollow_cancle(tiezi_id, 1, NetTypeUtils.GetNetworkType(listener.detail));
            } else if (listener.detail.type_guanzhu == 1) {
                listener.detail.newNeighborPresent_li.addfollow_yes(tiezi_id, 0, NetTypeUtils.GetNetworkType(listener.detail));
            } else {
                ToastUtils.showShort("未获取到帖子id或者页面未加载完成");
            }
        }
    }
}
