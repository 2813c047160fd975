/*
 * Sends a praise add or cancel request for the current post when the praise button is tapped.
 * onClick builds an AspectJ join point from the static part set at class load and hands it to
 * onClickAdvice. The advice reads the view back from the join point and runs onClickBody only for
 * an untagged view or one whose tag verifyJumpRight rejects. The body reads type_praise, tieziId
 * and the presenter from the activity on every click, so it acts on their values at that moment.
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

//点赞点击事件
class RoomDetailPraiseClickListener implements View.OnClickListener {
    // AspectJ 织入的连接点静态信息
    private static JoinPoint.StaticPart joinPointStatic = null;
    /**
     * Source of the praise state, post id and presenter read on each click.
     */
    final Neigh_RoomDetail detail;

    static {
        // This fills joinPointStatic before the first click builds its join point from it.
        preClinit();
    }

    RoomDetailPraiseClickListener(Neigh_RoomDetail detail) {
        this.detail = detail;
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailPraiseClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailPraiseClickListener", "android.view.View", "v", "", "void"), 362);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {

        // The listener is passed as both this and target, and v as the sole argument, which the
        // advice reads back as args[0].
        JoinPoint makeJP = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this,v,makeJP,AspectT.aspectOf(),(ProceedingJoinPoint) makeJP);
    }

    private static final void onClickAdvice(RoomDetailPraiseClickListener listener, View v, JoinPoint joinPoint,AspectT aspectT,ProceedingJoinPoint proceedingJoinPoint){
        Timber.e("Aspect-onClick %s","拦截 onClick");
        Object[] args = proceedingJoinPoint.getArgs();
        View view = (View) args[0];
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener,v,proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(),tag)) {
            onClickBody(listener,v,proceedingJoinPoint);
        }
    }

    private static final void onClickBody(RoomDetailPraiseClickListener listener, View v, JoinPoint joinPoint)
    {
        // When login is required, no praise request is sent.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }
        // type_praise 0 sends a cancel and 1 sends an add. Any other value only shows a toast. The
        // network type is read fresh for each request.
        if (listener.detail.type_praise == 0) {
            String netType = NetTypeUtils.GetNetworkType(listener.detail);
            // The flag passed is the opposite of type_praise: with type_praise 0 this sends
            // addpraise_cancle(tieziId, 1, netType), and the add branch sends 0.
            listener.detail.newNeighborPresent_li.addpraise_cancle(listener.detail.tieziId, 1, netType);
            return;
        }else if(listener.detail.type_praise == 1){
            String netType2 = NetTypeUtils.GetNetworkType(listener.detail);
            listener.detail.newNeighborPresent_li.addpraise_yes(listener.detail.tieziId, 0, netType2);
        }else  {
            ToastUtils.showShort( "未获取到帖子id或者页面未加载完成");
        }
    }
}
