/*
 * Turns the text in the activity's tag input into a custom tag when the tag button is tapped.
 * onClick builds an AspectJ join point and passes it to onClickAdvice, which decides through
 * JumpRightManager whether _OnClick runs. _OnClick edits the activity's package-visible
 * taglist_select, tagview_select, clearEditText and hintContent directly.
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

class PublicCommonAddTagClickListener implements View.OnClickListener {
    /**
     * Join-point description built once by the static initializer and reused by every click.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    final PublicCommonActivity owner;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublicCommonActivity.java", PublicCommonAddTagClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicCommonAddTagClickListener",
                        "android.view.View", "v", "", "void"), 713);
    }

    PublicCommonAddTagClickListener(final PublicCommonActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Runs _OnClick when the view has no tag_for_aspect tag, or when verifyJumpRight returns false
     * for that tag; when verifyJumpRight returns true the click does nothing here. view and v are
     * the same object, the join point's single argument.
     */
    private static void onClickAdvice(PublicCommonAddTagClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // aop 拦截 onClick
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // aop 参数获取
        View view = (View) proceedingJoinPoint.getArgs()[0];
        // aop 检测权限
        String rightTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // 标记为空时直接执行
        if (TextUtils.isEmpty(rightTag))
        {
            _OnClick(listener, v, proceedingJoinPoint);
            // verifyJumpRight 返回 false 时执行
        }else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), rightTag))
        {
            _OnClick(listener, v, proceedingJoinPoint);
        }
    }

    private static void _OnClick(final PublicCommonAddTagClickListener listener, final View v, JoinPoint joinPoint) {
        PublicCommonActivity owner = listener.owner;
        if (owner.taglist_select.size() >= 5) {
            ToastUtils.showShort("最多设置5个标签");
        } else {
            // Trimmed text; blank input adds nothing and leaves the field untouched.
            String tagName = owner.clearEditText.getText().toString().trim();

            if (tagName.length() > 0) {
                boolean isExist = false;
                int tagSize = owner.taglist_select.size();
                for (int i = 0; i < tagSize; i++) {
                    String selectName = owner.taglist_select.get(i).get("name");
                    // Names are compared exactly, so a typed name that matches an already chosen
                    // system tag is not added twice.
                    if (tagName.equals(selectName)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", tagName);
                    // issys 0 marks a custom tag, which the activity's delete handler drops rather
                    // than returning it to the system list.
                    map.put("issys", "0");
                    owner.hintContent.setVisibility(View.GONE);
                    owner.taglist_select.add(map);
                    Tag abs = new Tag(tagName);
                    abs.tagTextColor = owner.getResources().getColor(R.color.red_lq_main);
                    abs.layoutColor = R.drawable.btn_redside_nocorner;
                    abs.isDeletable = true;
                    abs.isLay = true;
                    owner.tagview_select.add(abs);
                    owner.tagview_select.onclick();
                }
                // The input is cleared even when the name was a duplicate.
                owner.clearEditText.setText("");
            }
        }

    }
}
