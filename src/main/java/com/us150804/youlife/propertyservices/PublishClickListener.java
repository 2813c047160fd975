/*
 * Handles the publish button on MaintainAppraise. Each tap is wrapped in an AspectJ join point and
 * passed through the same jump-right gate as the rating rows. A tap that gets through either shows
 * a toast, when no grade has been picked, or sends the order id, chosen grade and trimmed comment
 * to the activity's presenter. The listener only reads activity state and writes none.
 */
package com.us150804.youlife.propertyservices;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublishClickListener implements View.OnClickListener{

    final MaintainAppraise activity;

    PublishClickListener(MaintainAppraise activity) {
        this.activity = activity;
    }

    /**
     * Built once by the static block, so every tap reuses the same signature.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint(){

        Factory factory = new Factory("MaintainAppraise.java", PublishClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.propertyservices.MaintainAppraise$6", "android.view.View", "v", "", "void"), 173);
    }

    @Override
    public void onClick(View v) {

        // The local name hides the static field, but this.joinPoint still refers to it. v is the
        // single argument the advice reads.
        JoinPoint joinPoint = Factory.makeJP(this.joinPoint, this,this,v);
        onClickAdvice(this,v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }



    // Only runs the click when the view has no jump code or the jump-right check does not take over
    private static final void onClickAdvice(PublishClickListener clickListener, View v, JoinPoint joinPoint,
                                    AspectT aspectT, ProceedingJoinPoint point) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) point.getArgs()[0];
        // No tag gives null, and any tag object is converted to text, so null and empty codes both
        // submit directly.
        String jumpCode = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));

        if (TextUtils.isEmpty(jumpCode)) {
            submitEvaluation(clickListener, v,point);
        } else {
            // When verifyJumpRight returns true, the tap ends here and nothing is submitted.
            if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), jumpCode))
                submitEvaluation(clickListener, v,point);
        }

    }
    private static final void submitEvaluation(PublishClickListener clickListener, View v, JoinPoint point) {
        // int_grade stays 0 until a rating row is tapped, so this catches a publish with no rating
        // chosen.
        if (clickListener.activity.int_grade == 0) {
            ToastUtils.showShort("您还没有给出评价哦");
        } else {
            // The comment is trimmed, so input of only spaces is sent as an empty string, and the
            // grade is 1, 2 or 3.
            clickListener.activity.presenters.evaluateReserve(clickListener.activity.id, clickListener.activity.int_grade, clickListener.activity.Maintain_Appraise_Edt_Content.getText().toString().trim());
        }
    }
}
