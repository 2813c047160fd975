/*
 * Handles taps on the collect control of the room detail screen. onClick wraps the view in an
 * AspectJ join point built from the static part that preClinit creates at class load, then hands
 * it to onClickAdvice. The advice reads the view's aspect tag; an empty tag string or a false
 * jump-right check lets onClickBody run. The body stops when login is needed, otherwise it sends a
 * cancel or add collect request through the screen's presenter, chosen by type_collect.
 */
package com.us150804.youlife.newNeighbor;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

// 收藏点击事件
class RoomDetailCollectClickListener implements View.OnClickListener {
    // AspectJ 织入的连接点静态信息
    private static JoinPoint.StaticPart joinPointStatic = null;
    /**
     * Screen whose type_collect, tieziId and presenter the click body reads at click time.
     */
    final Neigh_RoomDetail detail;

    static {
        // This fills joinPointStatic before the first click builds its join point from it.
        preClinit();
    }

    RoomDetailCollectClickListener(Neigh_RoomDetail detail) {
        this.detail = detail;
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailCollectClickListener.class);
        // The signature strings must match onClick: "1" is the public modifier, one View parameter
        // named v, returning void.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailCollectClickListener", "android.view.View", "v", "", "void"), 429);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this,v,makeJP,AspectT.aspectOf(),(ProceedingJoinPoint) makeJP);
    }

    private static final void onClickAdvice(RoomDetailCollectClickListener listener, View v, JoinPoint joinPoint,AspectT aspectT,ProceedingJoinPoint proceedingJoinPoint){
        Timber.e("Aspect-onClick %s","拦截 onClick");
        Object[] args = proceedingJoinPoint.getArgs();
        // This is the same view onClick received, since makeJP was given it as the only argument.
        View view = (View) args[0];
        // A missing tag gives null rather than the text "null", so untagged views take the empty
        // branch and skip verifyJumpRight.
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener,v,proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(),tag)) {
            onClickBody(listener,v,proceedingJoinPoint);
        }
    }

    private static final void onClickBody(RoomDetailCollectClickListener listener, View v, JoinPoint joinPoint)
    {
        // When login is required, no collect request is sent.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }
        // type_collect 0 sends a cancel and 1 sends an add. Any other value does nothing and shows
        // no toast.
        if (listener.detail.type_collect == 0) {
            String netType = NetTypeUtils.GetNetworkType(listener.detail);
            // The cancel call passes 1 as its second argument, while the add call below passes 0.
            listener.detail.newNeighborPresent_li.collectPost_cancel(listener.detail.tieziId, 1, netType);
            return;
        }else if(listener.detail.type_collect == 1){
            String netType2 = NetTypeUtils.GetNetworkType(listener.detail);
            listener.detail.newNeighborPresent_li.collectPost_yes(listener.detail.tieziId, 0, netType2);
        }
    }
}
