package com.us150804.youlife.newNeighbor;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Switches the form to the layout holding the *_s fields that PublicHousePublishClickListener
 * reads when ischuZ is not 11.
 */
class PublicHouseSaleTabClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic;
    final PublicHouseActivity activity;

    static {
        PublicHouseSaleTabClickListener.preClinit();
    }

    private static void preClinit() {
        final Factory factory = new Factory("PublicHouseActivity.java", PublicHouseSaleTabClickListener.class);
        PublicHouseSaleTabClickListener.joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicHouseSaleTabClickListener", "android.view.View", "v", "", "void"), 180);
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint joinPoint = Factory.makeJP(PublicHouseSaleTabClickListener.joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    PublicHouseSaleTabClickListener(final PublicHouseActivity activity) {
        this.activity = activity;
    }

    private static final void onClickBody(final PublicHouseSaleTabClickListener listener, final View view, final JoinPoint joinPoint) {
        final Drawable selected = listener.activity.getResources().getDrawable(R.drawable.house_post_select);
        final Drawable unselected = listener.activity.getResources().getDrawable(R.drawable.house_post_unselect);
        // chuZ gets the unselected icon and chuS the selected one.
        listener.activity.chuZ.setCompoundDrawablesWithIntrinsicBounds(unselected, null, null, null);
        listener.activity.chuS.setCompoundDrawablesWithIntrinsicBounds(selected, null, null, null);
        // PublicHousePublishClickListener sends ischuZ as the post type. Any value other than 11
        // takes the *_s branch there, so 10 is both the branch switch and the value posted.
        listener.activity.ischuZ = 10;
        // Only the visible group changes. Text already typed into the hidden fields is kept, but
        // PublicHousePublishClickListener does not read it.
        listener.activity.rent_lin.setVisibility(View.GONE);
        listener.activity.chushou_lin.setVisibility(View.VISIBLE);
    }

    // Runs the click unless the view's jump-right tag is handled by JumpRightManager.
    private static final void onClickAdvice(final PublicHouseSaleTabClickListener listener, final View view, final JoinPoint joinPoint, final AspectT aspectT, final ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        final View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        final String rightTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(rightTag)) {
            if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), rightTag)) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            return;
        }
        onClickBody(listener, view, proceedingJoinPoint);
    }
}
