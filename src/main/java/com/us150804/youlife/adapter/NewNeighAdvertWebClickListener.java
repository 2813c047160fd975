/*
 * Opens the advert's target address in a web view when the advert is clicked, unless a tag-based
 * right check stops the click. onClick packs the click into a JoinPoint built from the class-wide
 * static part tjp and passes it to onClickAdvice. onClickAdvice decides whether onClickBody runs.
 * The static initializer fills tjp when the class loads, so it is set before any click can arrive.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.webview.mvp.WebManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class NewNeighAdvertWebClickListener implements android.view.View.OnClickListener {
        final NewNeighAdapter adapter;
        /**
         * Target address fixed at construction; onClickBody opens it only if it starts with
         * "http".
         */
        final String gotoUrl;


        @Override
        public void onClick(android.view.View view) {
            // The view is recorded as the join point's only argument, which onClickAdvice reads
            // back as getArgs()[0].
            JoinPoint joinPoint = Factory.makeJP(tjp, this, this, view);
            onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }


        private static final void onClickAdvice(NewNeighAdvertWebClickListener listener, android.view.View view,
                                                JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint point) {
            // Logs at error level on every click, before any check.
            Timber.e("Aspect-onClick %s", "拦截 onClick");
            View view1 = (View) point.getArgs()[0];
            String tagStr = view1.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view1.getTag(R.id.tag_for_aspect));
            // A null or empty tag means no right check applies and the body runs at once. With a
            // tag, the body runs only when verifyJumpRight returns false.
            if (TextUtils.isEmpty(tagStr)) {
                onClickBody(listener, view, point);
            } else {
                if (JumpRightManager.INSTANCE.verifyJumpRight(view1.getContext(), tagStr)) {
                    // 拦截
                } else {
                    onClickBody(listener, view, point);
                }
            }
        }

        NewNeighAdvertWebClickListener(NewNeighAdapter newNeighAdapter, String gotoUrl) {
            this.adapter = newNeighAdapter;
            this.gotoUrl = gotoUrl;
        }


        private static JoinPoint.StaticPart tjp;

        static {
            // Runs once at class load so tjp is non-null before onClick first builds a join point.
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("NewNeighAdapter.java", NewNeighAdvertWebClickListener.class);
           

            tjp  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.NewNeighAdvertWebClickListener", "android.view.View", "v", "", "void"), 1923);


        }

    private static final void onClickBody(NewNeighAdvertWebClickListener listener, android.view.View view, JoinPoint joinPoint) {
            if (listener.gotoUrl.startsWith("http")) {
                WebManager.INSTANCE.toWebViewOld1((USBaseActivity) listener.adapter.mContext, listener.gotoUrl, "");
            }
        }
    }
