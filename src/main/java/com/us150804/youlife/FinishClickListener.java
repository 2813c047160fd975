/*
 * Toggles the edit mode of ZakerChangeTitleActivity when its finish button is tapped. onClick
 * builds an AspectJ join point from the static part prepared once in the static initializer and
 * passes it to onClickAdvice. onClickAdvice reads a model id from the clicked view's tag and runs
 * onClickBody only when that id is empty or JumpRightManager.verifyJumpRight returns false.
 * onClickBody reads and writes the activity's isEdit flag, label, hint view, drag callback and
 * title adapter directly, so those fields must be set before the first tap.
 */
package com.us150804.youlife;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class FinishClickListener implements View.OnClickListener {
    /**
     * Set once by initJoinPoints from the static block; every click passes it to Factory.makeJP,
     * so it must be non-null before any tap.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final ZakerChangeTitleActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZakerChangeTitleActivity.java", FinishClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.ZakerChangeTitleActivity$2", "android.view.View", "v", "", "void"), 126);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Woven advice: the click body only runs when no jump-right check blocks it
    private static final void onClickAdvice(FinishClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view=(View)proceedingJoinPoint.getArgs()[0];
        // A null tag becomes null rather than the text "null", so an untagged view takes the empty
        // branch below.
        String modelId = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if(TextUtils.isEmpty(modelId)){
            onClickBody(listener, v, proceedingJoinPoint);
        }else if(!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(),modelId)){
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    FinishClickListener(ZakerChangeTitleActivity activity) {
        this.activity = activity;
    }

    private static final void onClickBody(FinishClickListener listener, View v, JoinPoint joinPoint) {
        // A fast repeat tap returns before isEdit is touched, so two rapid taps cannot toggle the
        // mode twice.
        if(!RepeatClick.isFastClick()){
            ZakerChangeTitleActivity activity = listener.activity;
            // isEdit is flipped first, and the branches below act on the new value, so false here
            // means edit mode has just ended.
            activity.isEdit=!activity.isEdit;
            if(!activity.isEdit){
                activity.finish.setText("编辑");
                activity.tsInfo.setVisibility(View.GONE);
                activity.itemTouchHelperCallBack.setIsLongPressDragEnabled(false);
                // Saving happens only when leaving edit mode, after dragging is switched off, so
                // the stored order is the one last shown.
                activity.saveTitle();
            }else{
                activity.finish.setText("完成");
                activity.tsInfo.setVisibility(View.VISIBLE);
                activity.itemTouchHelperCallBack.setIsLongPressDragEnabled(true);
            }
            // Both branches end by giving the adapter the new mode and redrawing every item.
            activity.myTitleAdapt.setEdit(activity.isEdit);
            activity.myTitleAdapt.notifyDataSetChanged();
        }
    }
}
