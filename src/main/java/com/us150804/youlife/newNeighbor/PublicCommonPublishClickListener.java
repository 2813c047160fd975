/*
 * Validates the post and then either publishes it or opens the payment step when the publish
 * button is tapped. _OnClick checks the text, builds comma-joined picture ids and tag names from
 * the activity's imgList and taglist_select, then calls showPayWay when a red packet is set, or
 * addPost directly otherwise. onClick wraps the click in an AspectJ join point, and onClickAdvice
 * runs _OnClick unless JumpRightManager.verifyJumpRight accepts the right tag on the view.
 */
package com.us150804.youlife.newNeighbor;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.presenters.GetIntegralPresenter;
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublicCommonPublishClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by the clicks of all instances.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    final PublicCommonActivity owner;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublicCommonActivity.java", PublicCommonPublishClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicCommonPublishClickListener",
                        "android.view.View", "v", "", "void"), 117);
    }

    PublicCommonPublishClickListener( final PublicCommonActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * If verifyJumpRight returns true for the view's tag, _OnClick is skipped and nothing is
     * validated or sent.
     */
    private static void onClickAdvice(PublicCommonPublishClickListener listener, View v, JoinPoint joinPoint,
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

    /**
     * After trimming, the text must be non-empty and at least five characters long; either failure
     * shows a toast and stops before any request.
     */
    private static void _OnClick(final PublicCommonPublishClickListener listener, final View v, JoinPoint joinPoint) {
        PublicCommonActivity owner = listener.owner;
        String content = owner.txt_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("内容不能为空");
            return;
        }
        if (content.length() < 5) {
            ToastUtils.showShort("字数太少了，请多说几句吧~");
            return;
        }
        // Sent only once the checks above pass.
        new GetIntegralPresenter(owner,owner).getUserUpdataIntegral("20","发新帖");
        int listSize = owner.imgList.size();
        StringBuffer fileIds = new StringBuffer();
        String picids = "";
        // The last imgList entry is the grid placeholder, so the loop stops before it; with only
        // the placeholder present, picids stays empty. Entries whose tag is not 1 are skipped, and
        // entries with no tag are skipped through the caught exception.
        if (listSize > 1) {
            for (int i = 0; i < listSize - 1; i++) {
                try {
                    if (owner.imgList.get(i).get("tag").equals("1")) {
                        fileIds.append(owner.imgList.get(i).get("id"));
                        fileIds.append(",");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Example: ids 12 and 15 build the string 12,15 followed by a trailing comma, which
            // the substring removes.
            String s = fileIds.toString();
            if (s.length() > 1) {
                picids = s.substring(0, s.length() - 1);
            }

        }
        // Tag names are joined the same way, so tags A and B give A,B; with no tags the value
        // stays empty.
        String tagsname = "";
        int tagSize = owner.taglist_select.size();
        if (tagSize > 0) {
            StringBuffer tagNames = new StringBuffer();
            for (int j = 0; j < tagSize; j++) {
                tagNames.append(owner.taglist_select.get(j).get("name"));
                tagNames.append(",");
            }
            String s = tagNames.toString();
            if (s.length() > 1) {
                tagsname = s.substring(0, s.length() - 1);
            }
        }
        // A non-empty, non-zero redmoney routes through showPayWay with an empty id; otherwise the
        // loading dialog is shown and addPost runs at once.
        if (owner.redmoney!= null && !owner.redmoney.equals("0") && !owner.redmoney.equals("")) {
            owner.showPayWay("", content, picids, 0, tagsname);
        } else {
            owner.mypDialog = DialogLoading.show(owner, "正在加载...", false, null);
            String networktype = NetTypeUtils.GetNetworkType(owner);
            owner.newNeighborPresent_li.addPost(0, "", content, picids, -1, -1, owner.redmoney,owner.redmoney, owner.rednum, owner.issj, tagsname, networktype, 0, "");
        }
    }
}
