/*
 * Handles taps on the owner-approval button of Me_Community. Each click builds an AspectJ join
 * point from a static part prepared once at class load. The click then passes a jump-right check
 * before the real handler runs. The handler reads the activity's presenter state and either shows
 * a pending-review toast or opens Com_OwnerApprove with the community name.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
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

class ApproveClickListener implements View.OnClickListener {
        /**
         * Set once by the static initializer. Factory.makeJP needs it already built, so preClinit
         * must run before any click reaches onClick.
         */
        private static JoinPoint.StaticPart joinPointStatic = null;
        final Me_Community activity;

        //------------ 切片初始化 ------------
        static {
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("Me_Community.java", ApproveClickListener.class);
            joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.mine_old.Me_Community$2", "android.view.View", "v", "", "void"), 103);
        }

        ApproveClickListener(Me_Community activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {

            //验证切片
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
            onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        private static void onClickAdvice(ApproveClickListener listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
            Timber.e("Aspect-onClick %s", "拦截 onClick");
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // A missing tag under R.id.tag_for_aspect becomes null, and any other tag object is
            // turned into its string form, so both the null and the empty-string cases take the
            // first branch.
            String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
            // the click goes on unless the jump-right check handles it
            if (TextUtils.isEmpty(tag)) {
                handleClick(listener, view, proceedingJoinPoint);
            } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
                // When verifyJumpRight returns true the click stops here, and neither the toast
                // nor the approval screen is shown.
                handleClick(listener, view, proceedingJoinPoint);
            }
        }

        private static void handleClick(ApproveClickListener listener, View view, JoinPoint joinPoint) {
            // Only a certstate of 0 blocks the user with the waiting toast; every other value
            // opens the approval screen.
            if (listener.activity.pressentes.certstate == 0) {
                ToastUtils.showShort("正在审核您的业主身份，请耐心等待~");
                return;
            }
            Intent intent = new Intent(listener.activity, Com_OwnerApprove.class);
            intent.putExtra("name", listener.activity.pressentes.name);
            listener.activity.startActAnim(intent);
        }
    }
