/*
 * Handles a red-packet click on the carport detail screen. After the AspectJ wrapper and the
 * JumpRightManager gate in onClickAdvice, onClickBody reads state and isreceive from the
 * activity's hongbao_list, and the picture, nickname and redid from its house_list. It then either
 * calls HongBao on the activity or opens Red_PacketDetail. Every lookup sits in its own try block,
 * so a missing or bad field falls back to a default instead of ending the click.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * 进入红包详情或者领取红包
 */
class CarportDetailRedPacketClickListener implements View.OnClickListener {
    /**
     * Holding activity; its hongbao_list and house_list supply every value read on click.
     */
    final  Neigh_CarportDetail outer;

    static {
        // This runs at class load, so joinPointStatic is ready before any click reaches makeJP.
        preClinit();
    }

    CarportDetailRedPacketClickListener(Neigh_CarportDetail neigh_carportDetail) {
        this.outer = neigh_carportDetail;
    }


    /**
     * Builds the join point for this click and hands it to onClickAdvice; the view v is its only
     * argument.
     */
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,v);
        AspectT aspectT = AspectT.aspectOf();
        ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
        onClickAdvice(this, v, joinPoint,aspectT,pjp);
    }

    private static final void onClickAdvice(CarportDetailRedPacketClickListener listener, View clickedView , JoinPoint joinPoint,
                                            AspectT aspectT, ProceedingJoinPoint joinPoint1) {
        // 用来插入事件处理
        Timber.e("Aspect-onClick %s","拦截 onClick");

        // This is the same view as v, because the join point was built with v as its only
        // argument.
        View view = (View) joinPoint1.getArgs()[0]; // 对应的参数
        String mTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // A null or empty tag means there is no right to check, so the click goes straight to the
        // body.
        if (TextUtils.isEmpty(mTag)){
            onClickBody(listener, clickedView , joinPoint1);
        }else {
            Context context = view.getContext();
            boolean canJump = JumpRightManager.INSTANCE.verifyJumpRight(context,mTag);
            // The click body runs only when verifyJumpRight returns false; a true result consumes
            // the click.
            if (!canJump){
                onClickBody(listener, clickedView , joinPoint1);
            }
        }

    }

    /**
     * This has no initializer. Since it is declared after the static block, one added here would
     * run after preClinit and overwrite its value.
     */
    private static JoinPoint.StaticPart joinPointStatic;

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CarportDetail.java", CarportDetailRedPacketClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailRedPacketClickListener", "android.view.View", "v", "", "void"), 210);
    }

    private static final void onClickBody(CarportDetailRedPacketClickListener listener, View clickedView, JoinPoint joinPoint) {
        // Stops here when checkFreeLoginNeedLogin reports that login is needed.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }
        // These fallbacks remain when parsing fails. The pair -3 and -1 matches no branch below,
        // so the click ends in the final else and opens the detail page.
        int state=-3;
        // If only isreceive fails to parse, for example state 0 with isreceive left at -1, no
        // branch matches and the final else opens the detail page.
        int isreceive=-1;
        //都需要获取state和isreceive
        try {
            // Only NumberFormatException and NullPointerException are caught here; a missing or
            // non-numeric state keeps -3.
            state = Integer.parseInt(listener.outer.hongbao_list.get("state").toString());
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }

        String userpicurl ="";
        try {
            // userpicurl and nickname are read before the branch choice because the three HongBao
            // branches pass them. A failed lookup leaves each as "".
            userpicurl = listener.outer.house_list.get("userpicurl").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String nickname ="";
        try {
            nickname = listener.outer.house_list.get("nickname").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // If this lookup returns null, toString throws NullPointerException, which is caught
            // and leaves -1.
            isreceive = Integer.parseInt(listener.outer.hongbao_list.get("isreceive").toString());
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        // Only state 0, 1 or -1 with isreceive 0 opens HongBao. Every other pair, including the
        // fallbacks, opens Red_PacketDetail with redid, which stays empty if its lookup throws.
        if (state == 0 && isreceive == 1) {
            // For example, state 0 with isreceive 1 lands here and opens the detail page with
            // house_list's redid.
            Intent intent = new Intent(listener.outer, Red_PacketDetail.class);
            String redid = "";
            try {
                redid = listener.outer.house_list.get("redid").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra("redid", redid);
            listener.outer.startActAnim(intent);


        }else if(state==0&&isreceive==0){
            // The three HongBao branches differ only in the state they pass, which is 0, 1 or -1.
            listener.outer.HongBao(userpicurl,nickname,state);

        }

        else if(state ==1&&isreceive==0){
            listener.outer.HongBao(userpicurl,nickname,state);

        }else if(state ==1&&isreceive==1){
            Intent intent = new Intent(listener.outer, Red_PacketDetail.class);
            String redid = "";
            try {
                redid = listener.outer.house_list.get("redid").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra("redid", redid);
            listener.outer.startActAnim(intent);


        }else if(	state==-1&&isreceive==1) {
            Intent intent = new Intent(listener.outer, Red_PacketDetail.class);
            String redid = "";
            try {
                redid = listener.outer.house_list.get("redid").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra("redid", redid);
            listener.outer.startActAnim(intent);

        }else if(state ==-1&&isreceive==0){
            listener.outer.HongBao(userpicurl,nickname,state);


        }else if(state ==-2){
            // State -2 opens the detail page whatever isreceive holds, including its -1 fallback.
            Intent intent = new Intent(listener.outer, Red_PacketDetail.class);
            String redid = "";
            try {
                redid = listener.outer.house_list.get("redid").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra("redid", redid);
            listener.outer.startActAnim(intent);
        }else {
            // This is reached for any pair not matched above, for example state 2, or state -3
            // from a failed parse.
            Intent intent = new Intent(listener.outer, Red_PacketDetail.class);
            String redid = "";
            try {
                redid = listener.outer.house_list.get("redid").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra("redid", redid);
            listener.outer.startActAnim(intent);

        }
    }
}
