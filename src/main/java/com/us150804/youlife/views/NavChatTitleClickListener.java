/*
 * Handles clicks for FgmtNavChatTitle in two stages. First, an advice step reads an optional tag
 * under R.id.tag_for_aspect from the clicked view; then onClickBody picks a callback by view id.
 * Each click builds a JoinPoint from a static part created once during class initialization. The
 * advice reads the clicked view back from the join point's arguments. An untagged view dispatches
 * directly. A tagged view dispatches only when JumpRightManager.verifyJumpRight returns false.
 */
package com.us150804.youlife.views;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class NavChatTitleClickListener implements View.OnClickListener {

    /**
     * Assigned once by preClinit in the static initializer, before any onClick can run.
     */
    private static JoinPoint.StaticPart JOIN_POINT_CLICK_PREVENT = null;

    /**
     * The owning fragment. Its `once` field is read on each click, so a callback set after the
     * listener is built still takes effect.
     */
    final FgmtNavChatTitle outer;

    static {
        preClinit();
    }


    @Override
    public void onClick(View v) {
        // The listener is passed as both this and target, and v is the only argument.
        // onClickAdvice reads v back through getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(JOIN_POINT_CLICK_PREVENT, this, this, v);
        // The cast works because the runtime's join point object also implements
        // ProceedingJoinPoint.
        onClickAdvice(this
                , v
                , joinPoint, AspectT.aspectOf()
                , (ProceedingJoinPoint) joinPoint);
    }

    private static void preClinit() {
        // The Factory takes a source file name and this class. The signature below describes a
        // public void onClick(View v).
        Factory factory = new Factory("FgmtNavChatTitle.java", NavChatTitleClickListener.class);
        //onClick 的静态连接点信息
        JOIN_POINT_CLICK_PREVENT = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClick",
                        "com.us150804.youlife.views.FgmtNavChatTitle$1", "android.view.View",
                        "v", "", "void"), 148);

    }

    NavChatTitleClickListener(FgmtNavChatTitle fgmtNavChatTitle) {
        outer = fgmtNavChatTitle;
    }

    private static final void onClickAdvice(NavChatTitleClickListener anotherThis, View v, JoinPoint JoinPoint,
                                            AspectT aspectT, ProceedingJoinPoint pjp) {
        // Logs at error level on every click, whether or not it is dispatched.
        Timber.e("Aspect-onClick %s", "拦截 onClick");

        View tmp = (View) pjp.getArgs()[0];
        String str;
        // Any tag object becomes text through String.valueOf. If the tag is missing, str is null,
        // and null or "" both go to the direct branch.
        str = tmp.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(tmp.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(str)) {
            //没有tag可以直接进入指定方法
            onClickBody(anotherThis, v, pjp);
        } else {
            //有tag就先判断权限
            boolean hasJumpRight = JumpRightManager.INSTANCE.verifyJumpRight(tmp.getContext(), str);
            //返回false时才执行点击逻辑
            if (!hasJumpRight) {
                // If verifyJumpRight returns true, the click is swallowed and no callback runs.
                onClickBody(anotherThis, v, pjp);
            }
        }

    }

    /**
     * Dispatches by the view's id. An id that matches no branch is silently ignored.
     */
    private static final void onClickBody(NavChatTitleClickListener anotherThis, View v, JoinPoint JoinPoint) {
        if (anotherThis.outer.once == null) {
            return;
        }

        //点击left按钮
        if (v.getId() == R.id.title_btn_left) {
            //回调这个监听
            anotherThis.outer.once.onLeftBtnEvent(v);
        }
        //点击right按钮
        else if (v.getId() == R.id.title_btn_right) {
            // title_btn_left and title_btn_right are the ids of the fragment's left layout and
            // right image.
            anotherThis.outer.once.onRightBtnEvent(v);
        } else if (v.getId() == R.id.title_txt_right) {
            anotherThis.outer.once.onRightTxVEvent(v);
        } else if (v.getId() == R.id.title_txt_left) {
            anotherThis.outer.once.onLeftTxtEvent(v);
        }
    }

}
