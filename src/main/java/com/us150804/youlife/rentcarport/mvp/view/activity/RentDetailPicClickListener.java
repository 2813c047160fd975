/*
 * Opens the detail picture full screen when it is tapped, after the same tag check used by the
 * other detail listeners. onClick wraps the view in a join point, and onClickWithAspect reads the
 * clicked view's tag. If there is no tag, or JumpRightManager returns false for it, the viewer
 * starts; a true result ends the click. The viewer opens only once rentDetailSucc has stored a
 * picture URL in the activity.
 */
package com.us150804.youlife.rentcarport.mvp.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.views.PhotoViewerShowActivity;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class RentDetailPicClickListener implements android.view.View.OnClickListener {
    
    final RentDetailActivity activity;

    
    RentDetailPicClickListener(RentDetailActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickWithAspect(this, view, joinPoint, AspectT.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }
    private static final void onClickWithAspect(RentDetailPicClickListener outerThis, View view,
                                                JoinPoint joinPoint, AspectT aspectT,
                                                ProceedingJoinPoint joinPoint1) {
        Timber.e("Aspect-onClick %s", "拦截 onClick" );

        View view1 = (View) joinPoint1.getArgs()[0];
        // Any tag value is used through its string form, and a missing tag is treated as empty.
        String mId = view1.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view1.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(mId)) {
            onClickBody(outerThis, view, joinPoint1);
        } else {
            boolean isSux = JumpRightManager.INSTANCE.verifyJumpRight(
                    view1.getContext(), mId);
            if (!isSux) {
                onClickBody(outerThis, view, joinPoint1);
            }
        }
    }
    private static final void onClickBody(RentDetailPicClickListener outerThis, View view,
                                          JoinPoint joinPoint) {
          //显示大图
        if(!TextUtils.isEmpty(outerThis.activity.picurl)){
            // The viewer takes a list, so the single URL goes into a one-element list shown from
            // position 0.
            ArrayList<String> strings = new ArrayList<>();
            strings.add(outerThis.activity.picurl);
            Intent intent = new Intent(outerThis.activity, PhotoViewerShowActivity.class);
            intent.putExtra("position", 0);
            intent.putStringArrayListExtra("imgurl", strings);
            outerThis.activity.startActAnim(intent);
        }
    }

    
    /**
     * Set by the static initializer when the class loads, so it is ready for every onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("RentDetailActivity.java",RentDetailPicClickListener.class);
        clickJoinPoint = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "1",
                "onClick",
                "com.us150804.youlife.rentcarport.mvp.view.activity.RentDetailActivity$2",
                "android.view.View",
                "view",
                "",
                "void"
            ),
            115
        );
    }
}
