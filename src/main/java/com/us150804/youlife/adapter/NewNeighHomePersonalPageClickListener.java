/*
 * Opens the personal page of the user who posted the clicked row, unless the adapter is showing
 * the current user's own items. Clicks pass from onClick through onClickAdvice, where a tag on the
 * view may trigger a right check that blocks them, and only then reach onClickBody. tjp is built
 * once in the static initializer and shared by every instance for creating join points.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

 class  NewNeighHomePersonalPageClickListener implements android.view.View.OnClickListener {
        final NewNeighAdapter adapter;
        /**
         * Row data; only its "userid" entry is read.
         */
        final Map map;


        @Override
        public void onClick(android.view.View view) {
            // The join point carries the clicked view so onClickAdvice can read its tag.
            JoinPoint joinPoint = Factory.makeJP(tjp, this, this, view);
            onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }


        private static final void onClickAdvice(NewNeighHomePersonalPageClickListener listener, android.view.View view,
                                                JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint point) {
            Timber.e("Aspect-onClick %s", "拦截 onClick");
            View view1 = (View) point.getArgs()[0];
            String tagStr = view1.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view1.getTag(R.id.tag_for_aspect));
            // No tag, or an empty one, skips the right check entirely.
            if (TextUtils.isEmpty(tagStr)) {
                onClickBody(listener, view, point);
            } else {
                // When verifyJumpRight returns true the click ends here and no page opens.
                if (JumpRightManager.INSTANCE.verifyJumpRight(view1.getContext(), tagStr)) {
                    // 拦截
                } else {
                    onClickBody(listener, view, point);
                }
            }
        }


        NewNeighHomePersonalPageClickListener(NewNeighAdapter newNeighAdapter, Map map) {
            this.adapter = newNeighAdapter;
            this.map = map;
        }


        private static JoinPoint.StaticPart tjp;

        static {
            // Sets tjp at class load, before any onClick can use it.
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("NewNeighAdapter.java", NewNeighHomePersonalPageClickListener.class);
            

            tjp  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.NewNeighHomePersonalPageClickListener", "android.view.View", "v", "", "void"), 1664);

        }

    private static final void onClickBody(NewNeighHomePersonalPageClickListener listener, android.view.View view, JoinPoint joinPoint) {
            // Any exception thrown while building or starting the intent is caught and only
            // printed, so a click can fail without crashing.
            try {
                // When isMine is set, clicks on a user never open a personal page.
                if (listener.adapter.isMine) {
                    return;
                }
                Intent intent = new Intent(listener.adapter.mContext, PersonalPageActivity.class);
                // A missing userid is sent as "" rather than null.
                String userid = listener.map.get("userid") == null ? "" : listener.map.get("userid").toString();
                intent.putExtra("userid", userid);
                listener.adapter.mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
