/*
 * Handles a click on an entry in the failure lottery list by appending the clicked entry's convert
 * id to the activity's url field and opening the result in a web view through WebManager. Each
 * click first becomes an AspectJ join point and goes through an advice method. The advice reads
 * the clicked view's tag under R.id.tag_for_aspect and runs the body only when that tag is empty
 * or JumpRightManager.verifyJumpRight returns false. The listener reads the activity's list and
 * url fields, so both must be filled before clicks arrive.
 */
package com.us150804.youlife.mine_old;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
import com.us150804.youlife.entity.MyUseExchange;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.webview.mvp.WebManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * 点击条目
 */
class FailureLotteryItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Describes onItemClick as a method-execution join point. preClinit fills it once from the
     * static initializer, and onItemClick needs it set to build each join point.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final FailureLotteryActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory;
        joinPointStatic = (factory = new Factory("FailureLotteryActivity.java", FailureLotteryItemClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.mine_old.FailureLotteryItemClickListener",
                "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 52);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The arguments are boxed into the join point in order (parent, view, position, id), so
        // the advice can read them back by index.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,
                new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        onItemClickAdvice(this, parent, view, position, id, joinPoint, AspectT.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    FailureLotteryItemClickListener(FailureLotteryActivity activity) {
        this.activity = activity;
    }

    private static final void onItemClickBody(FailureLotteryItemClickListener listener, AdapterView parent,
            View view, int position, long id, JoinPoint joinPoint) {
        // The position indexes the activity's list directly, so an out-of-range position throws. A
        // null convertid is appended as the text "null", giving url + "null".
        MyUseExchange.ListBean listBean = listener.activity.list.get(position);
        String convertid = listBean.getConvertid();
        String orderUrl = listener.activity.url + convertid;
        WebManager.INSTANCE.toWebViewOld1(listener.activity, orderUrl, "");
    }

    // Runs the click only if the view has no jump right tag or the right check does not take over
    private static final void onItemClickAdvice(FailureLotteryItemClickListener listener, AdapterView parent,
            View view, int position, long id, JoinPoint joinPoint, AspectT aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
        Object[] args = proceedingJoinPoint.getArgs();
        AdapterView clickedParent = (AdapterView) args[0];
        View clickedView = (View) args[1];
        ((Integer) args[2]).intValue();
        ((Long) args[3]).longValue();
        // A missing tag becomes null rather than the text "null", so an absent tag and an empty
        // tag both pass TextUtils.isEmpty and run the body.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onItemClickBody(listener, parent, view, position, id, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onItemClickBody(listener, parent, view, position, id, proceedingJoinPoint);
        }
    }
}
