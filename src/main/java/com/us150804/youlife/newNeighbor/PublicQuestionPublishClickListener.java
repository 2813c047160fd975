/*
 * Publishes the question post from the activity's current inputs. It checks the title, requests
 * the posting points, joins the uploaded picture ids and the selected tag names into
 * comma-separated strings, and then either opens showPayWay when redmoney holds a reward or shows
 * the loading dialog and calls addAnswerPost directly. The click goes through the same
 * permission-check wrapper as the other listeners.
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

class PublicQuestionPublishClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic;
    final PublicQuestionActivity activity;

    static {
        PublicQuestionPublishClickListener.preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublicQuestionActivity.java", PublicQuestionPublishClickListener.class);
        PublicQuestionPublishClickListener.joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicQuestionPublishClickListener", "android.view.View", "v", "", "void"), 137);
    }

    PublicQuestionPublishClickListener(PublicQuestionActivity publicQuestionActivity) {
        this.activity = publicQuestionActivity;
    }

    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        PublicQuestionPublishClickListener.onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), ((ProceedingJoinPoint) joinPoint));
    }

    /**
     * The points request is sent only once the title check passes. Posts whose payment is later
     * cancelled still send it.
     */
    private static final void onClickBody(PublicQuestionPublishClickListener listener, View view, JoinPoint joinPoint) {
        // An empty title after trimming shows "标题不能为空" and sends nothing, not even the points
        // request.
        String title = listener.activity.txt_title.getText().toString().trim(); //标题
        if (title != null && !title.equals("")) {
            /**
             * 邻里 发新帖一次奖励20积分
             */
            new GetIntegralPresenter(listener.activity, listener.activity).getUserUpdataIntegral("20", "发新帖");
            String content = listener.activity.txt_content.getText().toString().trim();//内容
            // With only the seed entry, the size is 1 and picids stays "".
            int imgLeng = listener.activity.imgList.size();//拼接照片串
            StringBuffer bufferImg = new StringBuffer();
            String picids;
            if (imgLeng > 1) {
                // 最后一项是添加图片的占位项，不参与拼接
                for (int k = 0; k < imgLeng - 1; k++) {
                    try {
                        // Only entries whose "tag" value is "1" add their "id". An entry with no
                        // "tag" throws, and the catch skips just that entry.
                        if (listener.activity.imgList.get(k).get("tag").equals("1")) {
                            bufferImg.append(listener.activity.imgList.get(k).get("id"));
                            bufferImg.append(",");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The trailing comma is cut off. For example, ids 7 and 9 give "7,"+"9," and then
                // "7,9"; if no entry qualified, the result is "".
                picids = bufferImg.length() > 0 ? bufferImg.toString().substring(0, bufferImg.toString().length() - 1) : "";
            } else {
                picids = "";
            }

            // Selected tag names are joined in selection order. For example, "rent" and "help"
            // give "rent,help".
            int sizetag = listener.activity.taglist_select.size();//标签
            String tagsname;
            if (sizetag > 0) {
                StringBuffer buffer = new StringBuffer();
                for (int ta = 0; ta < sizetag; ta++) {
                    buffer.append(listener.activity.taglist_select.get(ta).get("name"));
                    buffer.append(",");
                }

                tagsname = buffer.toString().substring(0, buffer.toString().length() - 1);
            } else {
                tagsname = "";
            }

            // Any redmoney other than null, "0" or "" counts as a reward and goes to payment
            // selection with redtype 0.
            if (listener.activity.redmoney != null && !listener.activity.redmoney.equals("0")
                    && !listener.activity.redmoney.equals("")) {
                listener.activity.showPayWay(title, content, picids, 0, tagsname);
            } else {
                listener.activity.mypDialog = DialogLoading.show(listener.activity, "正在加载...", false, null);
                String netType = NetTypeUtils.GetNetworkType(listener.activity);

                // With no reward, -1 goes in both the redtype and payment-method arguments, and
                // redmoney is passed as it stands ("0" or "").
                listener.activity.newNeighborPresent_li.addAnswerPost(3, title, content, picids, -1, listener.activity.redmoney, -1, tagsname, netType);
            }
            return;
        }

        ToastUtils.showShort("标题不能为空");
    }

    // 点击前校验跳转权限，未设置权限标记或校验未拦截时才执行原点击逻辑
    private static final void onClickAdvice(PublicQuestionPublishClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The permission check reads the publish button's tag. Without one, the post is published
        // immediately; with one, it is published only if verifyJumpRight returns false.
        View target = (View) proceedingJoinPoint.getArgs()[0];
        String rightTag = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rightTag)) {
            PublicQuestionPublishClickListener.onClickBody(listener, view, proceedingJoinPoint);
            return;
        }

        if (JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), rightTag)) {
            return;
        }

        PublicQuestionPublishClickListener.onClickBody(listener, view, proceedingJoinPoint);
    }
}
