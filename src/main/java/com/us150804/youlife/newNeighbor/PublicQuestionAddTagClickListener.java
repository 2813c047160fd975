/*
 * Adds the text typed in the activity's tag box as a user tag (issys "0") to the selected tags.
 * onClick wraps the view in an AspectJ join point and passes it to onClickAdvice, which runs
 * onClickBody unless the clicked view carries a permission tag and
 * JumpRightManager.verifyJumpRight returns true. The other click listeners in this package use the
 * same wrapper.
 */
package com.us150804.youlife.newNeighbor;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.tagview.Tag;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublicQuestionAddTagClickListener implements View.OnClickListener {
    /**
     * Describes onClick for the join points. It is built once in the static initializer and reused
     * for every click.
     */
    private static JoinPoint.StaticPart joinPointStatic;
    final PublicQuestionActivity activity;

    static {
        PublicQuestionAddTagClickListener.preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublicQuestionActivity.java", PublicQuestionAddTagClickListener.class);
        PublicQuestionAddTagClickListener.joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicQuestionAddTagClickListener", "android.view.View", "v", "", "void"), 551);
    }

    PublicQuestionAddTagClickListener(PublicQuestionActivity publicQuestionActivity) {
        this.activity = publicQuestionActivity;
    }

    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        PublicQuestionAddTagClickListener.onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }

    /**
     * Five selected tags stop the add with a toast. Blank input, after trimming, returns without
     * clearing the box. A name that is already selected changes nothing, but the box is still
     * cleared.
     */
    private static final void onClickBody(PublicQuestionAddTagClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.activity.taglist_select.size() >= 5) {
            ToastUtils.showShort("最多设置5个标签");
            return;
        }

        // Spaces at either end are dropped, so "  rent " is stored as "rent".
        String name = listener.activity.clearEditText.getText().toString().trim();//标签
        if (name.length() <= 0) {
            return;
        }

        //判断有重复性标签
        int count = listener.activity.taglist_select.size();
        boolean istag = false;
        for (int t = 0; t < count; ++t) {
            if (!name.equals(listener.activity.taglist_select.get(t).get("name"))) {
                continue;
            }

            istag = true;
        }

        // The new tag goes into both taglist_select and tagview_select, so their positions match
        // for the delete listener.
        if (!istag) {
            HashMap<String, String> tagMap = new HashMap<>();

            tagMap.put("name", name);
            tagMap.put("issys", "0");

            listener.activity.hintContent.setVisibility(View.GONE);

            listener.activity.taglist_select.add(tagMap);

            Tag tag = new Tag(name);

            tag.tagTextColor = listener.activity.getResources().getColor(R.color.red_lq_main);
            tag.layoutColor = R.drawable.btn_redside_nocorner;
            tag.isDeletable = true;
            tag.isLay = true;
            listener.activity.tagview_select.add(tag);

            listener.activity.tagview_select.onclick();
        }

        // The box is cleared whether the tag was added or was a duplicate.
        listener.activity.clearEditText.setText("");
    }

    // 点击前校验跳转权限，未设置权限标记或校验未拦截时才执行原点击逻辑
    private static final void onClickAdvice(PublicQuestionAddTagClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The clicked view comes from the join point's first argument, and its permission tag is
        // turned into text.
        View target = (View) proceedingJoinPoint.getArgs()[0];
        String rightTag = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        // For example, a view with no permission tag runs the add at once.
        if (TextUtils.isEmpty(rightTag)) {
            PublicQuestionAddTagClickListener.onClickBody(listener, view, proceedingJoinPoint);
            return;
        }

        if (JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), rightTag)) {
            return;
        }

        PublicQuestionAddTagClickListener.onClickBody(listener, view, proceedingJoinPoint);
    }
}
