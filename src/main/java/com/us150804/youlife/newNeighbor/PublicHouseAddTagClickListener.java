/*
 * Adds the text typed in the activity's clearEditText as a new selected tag, with at most five
 * tags. onClick builds a join point from the static part that preClinit fills when the class loads
 * and passes it to onClickAdvice. The advice decides whether onClickBody runs. The body changes
 * shared activity state: taglist_select, tagview_select, hintContent and the edit text.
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

class PublicHouseAddTagClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final PublicHouseActivity activity;

    static {
        preClinit();
    }

    PublicHouseAddTagClickListener(PublicHouseActivity publicHouseActivity) {
        this.activity = publicHouseActivity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void preClinit() {
        Factory factory = new Factory("PublicHouseActivity.java", PublicHouseAddTagClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicHouseAddTagClickListener", "android.view.View", "v", "", "void"), 540);
    }

    private static final void onClickBody(PublicHouseAddTagClickListener listener, View view, JoinPoint joinPoint) {
        String tagName;
        int size = listener.activity.taglist_select.size();
        boolean found = false;
        Tag tag;
        // The cap is checked on the count before adding, so a fifth tag is still accepted. With 4
        // selected, the check passes and the list grows to 5, and the next click shows the limit
        // toast.
        if (size < 5) {
            tagName = listener.activity.clearEditText.getText().toString().trim();
            // Empty or whitespace-only input does nothing, and the edit text is left as it is.
            if (tagName.length() > 0) {
                // Duplicates are matched by exact, case-sensitive equality between the trimmed
                // text and each map's "name" entry.
                for (int i = 0; i < listener.activity.taglist_select.size(); i++) {
                    if (tagName.equals(listener.activity.taglist_select.get(i).get("name"))) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    // Each selected tag is kept as a map with a "name" and an "issys" flag, and
                    // tags added here carry "0".
                    HashMap<String, String> tagMap = new HashMap<>();
                    tagMap.put("name", tagName);
                    tagMap.put("issys", "0");
                    // hintContent is hidden as soon as any tag is added.
                    listener.activity.hintContent.setVisibility(View.GONE);
                    listener.activity.taglist_select.add(tagMap);
                    tag = new Tag(tagName);
                    tag.tagTextColor = listener.activity.getResources().getColor(R.color.red_lq_main);
                    tag.layoutColor = R.drawable.btn_redside_nocorner;
                    tag.isDeletable = true;
                    tag.isLay = true;
                    // The Tag mirrors the map just added to taglist_select, so the list and the
                    // view grow together.
                    listener.activity.tagview_select.add(tag);
                    listener.activity.tagview_select.onclick();
                }
                // The input is cleared whether the tag was added or turned out to be a duplicate.
                listener.activity.clearEditText.setText("");
            }
        } else {
            ToastUtils.showShort("最多设置5个标签");
        }
    }

    // Runs the click unless the view carries a jump-right tag that the right check handles itself
    private static final void onClickAdvice(PublicHouseAddTagClickListener listener, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The clicked view comes from the join point's first argument, which onClick set to the
        // same view it received.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String rightTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rightTag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), rightTag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }
}
