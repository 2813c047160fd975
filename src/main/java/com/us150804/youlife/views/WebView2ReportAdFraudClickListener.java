/*
 * Click handler for one reason on the post report sheet: it closes the sheet and reports the post
 * with reason code 2. The click goes from onClick through onClickAdvice, which runs onClickBody
 * only for an untagged view or for one where verifyJumpRight returns false. The activity, its
 * presenter and the post id all come from the options listener passed in.
 */
package com.us150804.youlife.views;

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

class WebView2ReportAdFraudClickListener implements View.OnClickListener {
    final  AlertDialog dialog;
    /**
     * Source of the activity and the postId used in the report.
     */
    final WebView2PostOptionsClickListener optionsListener;


     WebView2ReportAdFraudClickListener(WebView2PostOptionsClickListener optionsListener, AlertDialog dialog) {
        this.optionsListener=optionsListener;
        this.dialog=dialog;
    }

     private static final void onClickBody(WebView2ReportAdFraudClickListener listener, View v, JoinPoint joinpoint) {
                    listener.dialog.dismiss();
                    // The current network type is read at click time and sent with the report.
                    String netType= NetTypeUtils.GetNetworkType(listener.optionsListener.activity);
                    // Sends reason code 2 with an empty string as the third argument; the
                    // improper-speech listener passes 3 instead.
                    listener.optionsListener.activity.me_presentersLi.reportPost(listener.optionsListener.postId,2,"",netType);
                }

    @Override
    public void onClick(View v) {
        // Builds the join point from the static descriptor, with the clicked view as its only
        // argument.
        JoinPoint joinpoint=Factory.makeJP(onClickJoinPoint,this,this,v);
        onClickAdvice(this,v,joinpoint, AspectT.aspectOf(),(ProceedingJoinPoint) joinpoint);
    }
    private static final void onClickAdvice(WebView2ReportAdFraudClickListener listener, View beforeView, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint pjp) {
        Timber.e("Aspect-onClick %s","拦截 onClick");
        View view= (View) pjp.getArgs()[0];
        String tag= view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // Untagged views always report; tagged views report only when verifyJumpRight returns
        // false, and otherwise the sheet stays open.
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener,beforeView,pjp);
        } else {
            boolean hasJumpRight= JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(),tag);
            if(!hasJumpRight){
                onClickBody(listener,beforeView,pjp);
            }
        }
    }
    /**********以上起拦截注解作用*************/
    private static JoinPoint.StaticPart onClickJoinPoint= null;
    static{
        // Sets the descriptor once at class load, before any click can use it.
        initJoinPoint();
    }
    private static void initJoinPoint(){
        Factory factory=new Factory("ActWebView2_2.java",WebView2ReportAdFraudClickListener.class);
        onClickJoinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.us150804.youlife.views.WebView2ReportAdFraudClickListener","android.view.View","v","","void"),746);
    }
}
