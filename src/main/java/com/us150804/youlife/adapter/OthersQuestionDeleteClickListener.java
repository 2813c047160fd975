/*
 * Click listener for the delete action of a question row in OthersAdapter. onClick wraps the click
 * in an AspectJ join point, and onClickWithAspect lets doOnClick run according to the view's
 * jump-right tag. doOnClick asks the adapter's shareListener to delete the topic by the row's "id"
 * and records the row's position in the adapter's delet_pos.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class OthersQuestionDeleteClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStatic = null;
    final  OthersAdapter adapter;
    final  Map           map_question;
    /**
     * Adapter position of the row, fixed when the listener is created; it is copied to delet_pos
     * on click.
     */
    final  int           position;

    static {
        preClinit();
    }

    /**
     * Runs once from the static initializer. It must finish before any onClick, because joinPoint
     * reads joinPointStatic.
     */
    private static void preClinit() {
        Factory factory = new Factory("OthersAdapter.java", OthersQuestionDeleteClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersQuestionDeleteClickListener", "android.view.View", "v", "", "void"), 474);
    }

    OthersQuestionDeleteClickListener(OthersAdapter adapter, Map map_question, int position) {
        this.adapter = adapter;
        this.map_question = map_question;
        this.position = position;
    }

    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickWithAspect(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The row action runs only when the R.id.tag_for_aspect tag is empty or verifyJumpRight
     * returns false; a true result swallows the click. An unset tag counts as empty.
     */
    private static final void onClickWithAspect(OthersQuestionDeleteClickListener listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // getArgs()[0] is the view that onClick put into the join point.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            doOnClick(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            doOnClick(listener, view, proceedingJoinPoint);
        }
    }

    private static final void doOnClick(OthersQuestionDeleteClickListener listener, View view, JoinPoint joinPoint) {
        // The row map must hold an "id": get("id").toString() throws NullPointerException when it
        // is missing, and delet_pos is then left unchanged.
        listener.adapter.shareListener.delTopic(listener.map_question.get("id").toString());
        // Set after delTopic has been called, so it keeps the position of the most recent delete
        // click.
        listener.adapter.delet_pos = listener.position;
    }
}
