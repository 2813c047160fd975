/*
 * Shares a house or parking post through the adapter's shareTopic. It uses the "sharegotourl" URL,
 * the content and "title" that getView captured, and the first picture's "picurl". Taps reach
 * onClickBody only when onClickAdvice finds no non-empty R.id.tag_for_aspect tag on the view, or
 * when JumpRightManager.verifyJumpRight returns false for it. The picture argument is "" when
 * "piclist" is missing, empty or of another type, or when its first entry lacks "picurl".
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class ShareHomeClickListener implements View.OnClickListener {
    SellingAdapter adapter;
    /**
     * The row map is kept so that "piclist" is read at tap time, which means picture changes made
     * to the map after binding are seen.
     */
    final Map map;
    final String shareUrl;
    final String topContent;
    final String topTitle;

    ShareHomeClickListener(SellingAdapter adapter, Map map, String shareUrl, String topContent, String topTitle) {
        this.adapter = adapter;
        this.map = map;
        this.shareUrl = shareUrl;
        this.topContent = topContent;
        this.topTitle = topTitle;
    }

    /**
     * Aspectj start
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        // Runs once per class load; the static part is shared by all instances.
        initJoinPoint();
    }

    /**
     * 创建切点
     */
    private static void initJoinPoint(){
        Factory factory = new Factory("SellingAdapter.java", ShareHomeClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.SellingAdapter$4", "android.view.View", "v", "", "void"), 559);
    }


    @Override
    public void onClick(View v) {
        // The clicked view is the only argument recorded, and the advice reads it back by index 0.
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
        onClickAdvice(this, v, jp, AspectT.aspectOf(), (ProceedingJoinPoint) jp);
    }

    private static final void onClickAdvice(ShareHomeClickListener ShareHomeClickListener, View v, JoinPoint jp, AspectT aspectT, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        // A view without this tag yields null, which skips the right check.
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(tag)) {
            if (JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
                return;
            }
        }
        onClickBody(ShareHomeClickListener, v, joinPoint);
    }

    /****** Aspectj end******/




    private static final void onClickBody(ShareHomeClickListener ShareHomeClickListener, View v, JoinPoint jp) {
        try{
            List<Map<String, Object>> topic_pics = (ArrayList<Map<String, Object>>) ShareHomeClickListener.map.get("piclist");
            if (topic_pics != null){
                // Only the first entry matters; for example, a list of two maps shares the first
                // map's picurl.
                if(topic_pics.size() > 0 ){
                    Map<String, Object> pic1 = topic_pics.get(0);
                    ShareHomeClickListener.adapter.shareListener.shareTopic(ShareHomeClickListener.shareUrl, ShareHomeClickListener.topContent, ShareHomeClickListener.topTitle,
                            pic1.get("picurl").toString()
                    );
                } else {
                    ShareHomeClickListener.adapter.shareListener.shareTopic(ShareHomeClickListener.shareUrl, ShareHomeClickListener.topContent, ShareHomeClickListener.topTitle,
                            ""
                    );
                }
            } else {
                ShareHomeClickListener.adapter.shareListener.shareTopic(ShareHomeClickListener.shareUrl, ShareHomeClickListener.topContent, ShareHomeClickListener.topTitle,
                        ""
                );
            }
        } catch (Exception e){
            // Exceptions thrown by shareTopic inside the try also land here, so shareTopic may be
            // called a second time with an empty picture.
            e.printStackTrace();
            ShareHomeClickListener.adapter.shareListener.shareTopic(ShareHomeClickListener.shareUrl, ShareHomeClickListener.topContent, ShareHomeClickListener.topTitle,
                    ""
            );
        }
    }
}
