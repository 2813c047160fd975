/*
 * Handles taps on the "very good" rating row of MaintainAppraise. Each click becomes an AspectJ
 * join point built from one static signature and goes through a jump-right gate. If the gate lets
 * it through, the activity's int_grade becomes 1 and only the very-good image shows as selected.
 * PublishClickListener reads int_grade when the publish button is tapped.
 */
package com.us150804.youlife.propertyservices;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class VeryGoodClickListener implements View.OnClickListener{

    final MaintainAppraise activity;

    VeryGoodClickListener(MaintainAppraise activity) {
        this.activity = activity;
    }

    /**
     * Filled once by the static block, after which all instances and clicks share it and only the
     * join point changes per click.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint(){

        Factory factory = new Factory("MaintainAppraise.java", VeryGoodClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.propertyservices.MaintainAppraise$2", "android.view.View", "v", "", "void"), 105);
    }

    @Override
    public void onClick(View v) {

        // Inside onClick the local shadows the static field, so this.joinPoint refers to the
        // static part. v is recorded as the only argument.
        JoinPoint joinPoint = Factory.makeJP(this.joinPoint, this,this,v);
        onClickAdvice(this,v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }



    // Only runs the click when the view has no jump code or the jump-right check does not take over
    private static final void onClickAdvice(VeryGoodClickListener clickListener, View v, JoinPoint joinPoint,
                                    AspectT aspectT, ProceedingJoinPoint point) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) point.getArgs()[0];
        // A null tag stays null, and other tags become strings, so absent or empty codes go
        // straight to applyGrade.
        String jumpCode = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));

        if (TextUtils.isEmpty(jumpCode)) {
            applyGrade(clickListener, v,point);
        } else {
            // If verifyJumpRight returns true, the click is consumed and the previous grade
            // remains.
            if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), jumpCode))
                applyGrade(clickListener, v,point);
        }

    }

    private static final void applyGrade(VeryGoodClickListener clickListener, View v, JoinPoint point) {
        // 1 is this row's grade, alongside 2 for good, 3 for not good and 0 for nothing chosen,
        // which publishing rejects.
        clickListener.activity.int_grade = 1;
        clickListener.activity.Maintain_Appraise_Img_VeryGood.setImageResource(R.drawable.maintain_appraise_img_isselect);
        clickListener.activity.Maintain_Appraise_Img_Good.setImageResource(R.drawable.maintain_appraise_img_notselect);
        clickListener.activity.Maintain_Appraise_Img_NotGood.setImageResource(R.drawable.maintain_appraise_img_notselect);
    }
}
