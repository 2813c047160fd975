/*
 * Handles a click on the share entry of the parking-space detail dialog. onClick wraps the click
 * in an AspectJ join point, and the advice checks the view's jump-right tag with JumpRightManager.
 * Only when the tag is empty or the check returns false does the body close the dialog and open
 * the outer screen's H5 share dialog with the stored link, text, title, picture and source id. The
 * static join-point part is built once when the class loads.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CarportDetailShareClickListener implements View.OnClickListener {

    final     Neigh_CarportDetail outer;
    private final AlertDialog dialog;
    private final String picUrl;
    private final String url;
    private final String context;
    private final String title;
    private final String sourceId;
    static {
        preClinit();
    }


    CarportDetailShareClickListener(Neigh_CarportDetail neigh_carportDetail, AlertDialog dialog, String url, String context, String title, String picUrl, String sourceId) {
        this.outer = neigh_carportDetail;
        this.dialog = dialog;
        this.picUrl=picUrl;
        this.url=url;
        this.context=context;
        this.title=title;
        this.sourceId=sourceId;

    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,v);
        AspectT aspectT = AspectT.aspectOf();
        ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
        onClickAdvice(this, v, joinPoint,aspectT,pjp);
    }

    private static final void onClickAdvice(CarportDetailShareClickListener listener, View clickedView , JoinPoint joinPoint,
                                            AspectT aspectT, ProceedingJoinPoint joinPoint1) {
        // 用来插入事件处理
        Timber.e("Aspect-onClick %s","拦截 onClick");

        // args[0] is the v passed to Factory.makeJP in onClick, so view and clickedView are the
        // same view.
        View view = (View) joinPoint1.getArgs()[0]; // 对应的参数
        String mTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(mTag)){
            onClickBody(listener, clickedView , joinPoint1);
        }else {
            Context context = view.getContext();
            boolean canJump = JumpRightManager.INSTANCE.verifyJumpRight(context,mTag);
            // A true result from verifyJumpRight swallows the click: the dialog stays open and no
            // share dialog appears.
            if (!canJump){
                onClickBody(listener, clickedView , joinPoint1);
            }
        }

    }

    private static JoinPoint.StaticPart joinPointStatic;

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CarportDetail.java", CarportDetailShareClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailShareClickListener", "android.view.View", "v", "", "void"), 823);
    }

    private static final void onClickBody(CarportDetailShareClickListener listener, View clickedView, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        listener.outer.showShareH5Dialog(listener.url,listener.context,listener.title,"4",listener.picUrl,listener.sourceId,false,false);

    }
}
