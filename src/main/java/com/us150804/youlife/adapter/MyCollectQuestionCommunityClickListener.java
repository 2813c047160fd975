/*
 * Opens CommunitySortsActivity for the community of a collected question when its link is clicked,
 * but only if the jump-right check lets the click through. onClick wraps the clicked view in an
 * AspectJ join point and hands it to onClickAdvice. onClickAdvice reads the view's aspect tag and
 * decides whether onClickBody runs; onClickBody forwards to openCommunitySorts. The join point's
 * static part is built once, when the class loads. Each listener keeps the adapter and the
 * question row map it was created with.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.CommunitySortsActivity;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/* compiled from: MyCollectAdapter.java */
class MyCollectQuestionCommunityClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyCollectAdapter adapter;
    final Map map_question;

    static {
        // Must run before any click: onClick hands joinPointStatic to makeJP, and the field stays null
        // until preClinit fills it.
        preClinit();
    }

    @Override
    public void onClick(View view) {
        // This listener is passed as both the executing object and the target, and the view
        // becomes the join point's single argument, which onClickAdvice reads back as
        // getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        MyCollectQuestionCommunityClickListener.onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless the jump right check for the tagged view handles it.
    private static final void onClickAdvice(MyCollectQuestionCommunityClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // A tag of any type is reduced to its string form (an Integer 7 becomes "7"); with no tag
        // the result is null, which TextUtils.isEmpty counts as empty.
        String resultTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(resultTag)) {
            MyCollectQuestionCommunityClickListener.onClickBody(listener, view, proceedingJoinPoint);
            return;
        }
        // With a non-empty tag, the body runs only when verifyJumpRight returns false; a true
        // result ends the click here, with no navigation.
        if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), resultTag)) {
            MyCollectQuestionCommunityClickListener.onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(MyCollectQuestionCommunityClickListener listener, View view, JoinPoint joinPoint) {
        listener.openCommunitySorts(view);
    }

    MyCollectQuestionCommunityClickListener(MyCollectAdapter adapter, Map map_question) {
        this.adapter = adapter;
        this.map_question = map_question;
    }

    private static void preClinit() {
        Factory factory = new Factory("MyCollectAdapter.java", MyCollectQuestionCommunityClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyCollectQuestionCommunityClickListener", "android.view.View", "v", "", "void"), 480);
    }

    /**
     * A missing or null value for either key becomes an empty string. The map key is
     * communityname, but the extra is written as communityName, so the receiving activity must
     * read that spelling.
     */
    private void openCommunitySorts(View view) {
        try {
            String communityid;
            String communityname;
            if (this.map_question.get("communityid") == null) {
                communityid = "";
            } else {
                communityid = this.map_question.get("communityid").toString();
            }
            if (this.map_question.get("communityname") == null) {
                communityname = "";
            } else {
                communityname = this.map_question.get("communityname").toString();
            }
            Intent i;
            i = new Intent(this.adapter.context, CommunitySortsActivity.class);
            i.putExtra("communityid", communityid);
            i.putExtra("communityName", communityname);
            // The launch goes through adapter.context. Any exception in this block is printed and
            // swallowed, so a failed launch leaves the click with no visible effect.
            this.adapter.context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
