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
class Neigh_RoomDetail$7 implements View.OnClickListener {
    // AspectJ 织入的连接点静态信息
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final Neigh_RoomDetail detail;

    static {
        // This fills ajc$tjp_0 before the first click builds its join point from it.
        ajc$preClinit();
    }

    Neigh_RoomDetail$7(Neigh_RoomDetail neigh_RoomDetail) {
        this.detail = neigh_RoomDetail;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java", Neigh_RoomDetail$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.Neigh_RoomDetail$7", "android.view.View", "v", "", "void"), 429);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this,v,makeJP,AspectT.aspectOf(),(ProceedingJoinPoint) makeJP);
    }

    private static final void onClick_aroundBody1$advice(Neigh_RoomDetail$7 meigh_RoomDetail$7, View v, JoinPoint joinPoint,AspectT aspectT,ProceedingJoinPoint proceedingJoinPoint){
        Timber.e("Aspect-onClick %s","拦截 onClick");
        Object[] args = proceedingJoinPoint.getArgs();
        View view = (View) args[0];
        String obj = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(obj)) {
            onClick_aroundBody0(meigh_RoomDetail$7,v,proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(),obj)) {
            onClick_aroundBody0(meigh_RoomDetail$7,v,proceedingJoinPoint);
        }
    }

    private static final void onClick_aroundBody0(Neigh_RoomDetail$7 meigh_RoomDetail$7, View v, JoinPoint joinPoint)
    {
        // When login is required, no collect request is sent.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }
        // type_collect 0 sends a cancel and 1 sends an add. Any other value does nothing and shows
        // no toast.
        if (meigh_RoomDetail$7.detail.type_collect == 0) {
            String netType = NetTypeUtils.GetNetworkType(meigh_RoomDetail$7.detail);
            meigh_RoomDetail$7.detail.newNeighborPresent_li.collectPost_cancel(meigh_RoomDetail$7.detail.tieziId, 1, netType);
            return;
        }else if(meigh_RoomDetail$7.detail.type_collect == 1){
            String netType2 = NetTypeUtils.GetNetworkType(meigh_RoomDetail$7.detail);
            meigh_RoomDetail$7.detail.newNeighborPresent_li.collectPost_yes(meigh_RoomDetail$7.detail.tieziId, 0, netType2);
        }
    }
}
