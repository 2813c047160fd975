/*
 * Sends a praise request for the clicked row after a login check, choosing the flag from the row's
 * current praise state. onClick wraps the click in a JoinPoint made from the static part tjp, and
 * onClickAdvice runs onClickBody only when the view has no tag or when verifyJumpRight returns
 * false. tjp is set once when the class loads.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * 点赞
 */
class NewNeighHomePraiseClickListener implements android.view.View.OnClickListener {
        final NewNeighAdapter adapter;
        /**
         * Praise state given at construction; "0" is compared in onClickBody to choose the flag
         * sent.
         */
        final String isPraise;
        /**
         * Row data; its "id" entry names the item sent to addPraise.
         */
        final Map map;


        @Override
        public void onClick(android.view.View view) {
            // The view becomes the join point's only argument, read back in onClickAdvice.
            JoinPoint joinPoint = Factory.makeJP(tjp, this, this, view);
            onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }


        private static final void onClickAdvice(NewNeighHomePraiseClickListener listener, android.view.View view,
                                                JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint point) {
            Timber.e("Aspect-onClick %s", "拦截 onClick");
            View view1 = (View) point.getArgs()[0];
            String tagStr = view1.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view1.getTag(R.id.tag_for_aspect));
            // An empty or absent tag needs no right check, so the body runs directly.
            if (TextUtils.isEmpty(tagStr)) {
                onClickBody(listener, view, point);
            } else {
                // true here swallows the click, so no praise request is sent.
                if (JumpRightManager.INSTANCE.verifyJumpRight(view1.getContext(), tagStr)) {
                    // 拦截
                } else {
                    onClickBody(listener, view, point);
                }
            }
        }


        NewNeighHomePraiseClickListener(NewNeighAdapter newNeighAdapter, String isPraise, Map map) {
            this.adapter = newNeighAdapter;
            this.isPraise = isPraise;
            this.map = map;
        }


        private static JoinPoint.StaticPart tjp;

        static {
            // Runs preClinit at class load so tjp exists before any click.
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("NewNeighAdapter.java", NewNeighHomePraiseClickListener.class);
            

            tjp  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.NewNeighHomePraiseClickListener", "android.view.View", "v", "", "void"), 1705);

        }

    private static final void onClickBody(NewNeighHomePraiseClickListener listener, android.view.View view, JoinPoint joinPoint) {
        // A true result stops here, before any praise request.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }
            // isPraise "0" sends flag 0; any other value, e.g. "1", sends flag 1.
            if (listener.isPraise.equals("0")) {
                listener.adapter.dianZan.addPraise(listener.map.get("id").toString(), 0);
            } else {
                listener.adapter.dianZan.addPraise(listener.map.get("id").toString(), 1);
            }
        }
    }
