/*
 * Checks the house post form on PublicHouseActivity, then either submits it through
 * publishHousePresent.addhousepost or hands it to showPayWay. onClickBody checks in order that a
 * property is chosen, that at least one picture is uploaded, that the rent fields (ischuZ 11) or
 * the sale *_s fields (any other ischuZ) are filled, that the floors fit, and that there is a
 * description. The first failed check shows a toast and stops the click. The method reads imgList,
 * taglist_select, redmoney and the activity's EditText fields, and itself assigns only mypDialog.
 * Clicks reach it through onClickAdvice, which first asks JumpRightManager about the view's tag.
 */
package com.us150804.youlife.newNeighbor;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.presenters.GetIntegralPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublicHousePublishClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic;
    final PublicHouseActivity activity;

    static {
        PublicHousePublishClickListener.preClinit();
    }

    private static void preClinit() {
        final Factory factory = new Factory("PublicHouseActivity.java", PublicHousePublishClickListener.class);
        PublicHousePublishClickListener.joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicHousePublishClickListener", "android.view.View", "v", "", "void"), 202);
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint joinPoint = Factory.makeJP(PublicHousePublishClickListener.joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    PublicHousePublishClickListener(final PublicHouseActivity activity) {
        this.activity = activity;
    }

    private static final void onClickBody(final PublicHousePublishClickListener listener, final View view, final JoinPoint joinPoint) {
        // Nothing below runs until a property has been chosen and houseareaid holds a non-empty
        // value.
        if (listener.activity.houseareaid == null || listener.activity.houseareaid.equals("")) {
            ToastUtils.showShort("请选择房产");
            return;
        }
        final int imgCount = listener.activity.imgList.size();
        final StringBuffer picBuffer = new StringBuffer();
        // Only the entries before the last one are examined. A list with a single entry therefore
        // yields no picture ids and ends at the no-picture toast below.
        if (imgCount > 1) {
            for (int i = 0; i < imgCount - 1; ++i) {
                try {
                    // An entry counts only when its tag is "1", and its id is appended followed by
                    // a comma. An exception from one entry, such as a missing tag key making
                    // equals run on null, is printed and that entry is skipped. Example: tags 1,
                    // 0, 1 plus a last entry, with ids 7, 8, 9, give "7,9,".
                    if (listener.activity.imgList.get(i).get("tag").equals("1")) {
                        picBuffer.append(listener.activity.imgList.get(i).get("id"));
                        picBuffer.append(",");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // An empty buffer means no entry qualified, and the post is refused.
        if (picBuffer.toString() == null || picBuffer.toString().equals("")) {
            ToastUtils.showShort("上传图片后，贴子更容易受到关注噢~！");
            return;
        }
        // Drops the trailing comma, so "7,9," becomes "7,9". The buffer is non-empty at this
        // point, so length - 1 is at least 0.
        final String picids = picBuffer.toString().substring(0, picBuffer.toString().length() - 1);
        final int tagCount = listener.activity.taglist_select.size();
        String tagsname = "";
        // Tag names are joined the same way, so two selected tags named A and B give "A,B". With
        // no tags selected, tagsname stays the empty string.
        if (tagCount > 0) {
            final StringBuffer tagBuffer = new StringBuffer();
            for (int j = 0; j < tagCount; ++j) {
                tagBuffer.append(listener.activity.taglist_select.get(j).get("name"));
                tagBuffer.append(",");
            }
            tagsname = tagBuffer.toString().substring(0, tagBuffer.toString().length() - 1);
        }
        // Both form branches run inside this labelled block. Breaking out of it ends the click
        // without reaching any later call.
        postBlock:
        {
            // 11 selects the rent form. Every other ischuZ value, such as the 10 set by the sale
            // tab, uses the sale fields.
            if (listener.activity.ischuZ == 11) {
                final String bedroom = listener.activity.et_shi.getText().toString();
                final String livingroom = listener.activity.et_ting.getText().toString();
                final String toilet = listener.activity.et_wei.getText().toString();
                // Only the two floor fields are trimmed. A room, rent or area value made only of
                // spaces passes the emptiness check.
                final String floor = listener.activity.et_ceng.getText().toString().trim();
                final String allFloor = listener.activity.et_allceng.getText().toString().trim();
                final String rent = listener.activity.et_zujin.getText().toString();
                final String area = listener.activity.et_mianji.getText().toString();
                if (bedroom.equals("") || livingroom.equals("") || toilet.equals("") || floor.equals("") || allFloor.equals("") || rent.equals("") || area.equals("")) {
                    ToastUtils.showShort("请完善出租信息");
                    return;
                }
                // Integer.parseInt throws NumberFormatException for text that is not a whole
                // number, and this method does not catch it.
                final int floorNum = Integer.parseInt(floor);
                final int allFloorNum = Integer.parseInt(allFloor);
                // Equal values pass. Floor 5 of 3 in total is rejected, and floor 3 of 3 is
                // accepted.
                if (allFloorNum < floorNum) {
                    ToastUtils.showShort("您的楼层输入有误！");
                    return;
                }
                final String description = listener.activity.et_miaoshu.getText().toString().trim();
                // Breaking out of this block lands on showPayWay. The return below keeps a direct
                // post, and the empty-description case, from reaching it.
                payWayBlock:
                {
                    if (!description.equals("")) {
                        // Called before the redmoney check, so it runs on both the direct-post
                        // path and the pay-way path.
                        new GetIntegralPresenter(listener.activity, listener.activity).getUserUpdataIntegral("20", "发新帖");
                        // A non-null redmoney other than "0" leads to showPayWay, which receives 0
                        // where addhousepost gets the two -1 values. A null redmoney or "0" posts
                        // at once.
                        if (listener.activity.redmoney != null && !listener.activity.redmoney.equals("0")) {
                            break payWayBlock;
                        }
                        // The loading dialog is stored on the activity before the request is
                        // started.
                        listener.activity.mypDialog = DialogLoading.show(listener.activity, "正在加载...", false, null);
                        listener.activity.publishHousePresent.addhousepost(LoginInfoManager.INSTANCE.getToken(), listener.activity.ischuZ, 4, "", description, picids, -1, -1, listener.activity.redmoney, listener.activity.rednum, listener.activity.issj, tagsname, bedroom, livingroom, toilet, area, allFloor, floor, rent, listener.activity.isLao, listener.activity.showDay, listener.activity.communityid, listener.activity.communityname, listener.activity.houseareaid, listener.activity.isEdit, listener.activity.postid_edit);
                    }
                    else {
                        ToastUtils.showShort("房产描述不能为空");
                    }
                    return;
                }
                listener.activity.showPayWay(listener.activity.ischuZ, 4, "", description, picids, 0, tagsname, bedroom, livingroom, toilet, area, allFloor, floor, rent);
            }else{
                // The sale form runs the same checks as the rent branch. unitPrice is sent in the
                // argument position that carries rent in the rent branch.
                final String bedroom = listener.activity.et_shi_s.getText().toString();
                final String livingroom = listener.activity.et_ting_s.getText().toString();
                final String toilet = listener.activity.et_wei_s.getText().toString();
                final String area = listener.activity.et_mianji_s.getText().toString();
                final String floor = listener.activity.et_ceng_s.getText().toString().trim();
                final String allFloor = listener.activity.et_allceng_s.getText().toString().trim();
                final String unitPrice = listener.activity.et_danj_s.getText().toString();
                if (bedroom.equals("") || livingroom.equals("") || toilet.equals("") || area.equals("") || floor.equals("") || allFloor.equals("") || unitPrice.equals("")) {
                    ToastUtils.showShort("请完善出售信息");
                    return;
                }
                final int floorNum = Integer.parseInt(floor);
                final int allFloorNum = Integer.parseInt(allFloor);
                if (allFloorNum < floorNum) {
                    ToastUtils.showShort("您的楼层输入有误！");
                    return;
                }
                final String description = listener.activity.et_miaoshu.getText().toString().trim();
                if (!description.equals("")) {
                    new GetIntegralPresenter(listener.activity, listener.activity).getUserUpdataIntegral("20", "发新帖");
                    if (listener.activity.redmoney == null || listener.activity.redmoney.equals("0")) {
                        listener.activity.mypDialog = DialogLoading.show(listener.activity, "正在加载...", false, null);
                        listener.activity.publishHousePresent.addhousepost(LoginInfoManager.INSTANCE.getToken(), listener.activity.ischuZ, 4, "", description, picids, -1, -1, listener.activity.redmoney, listener.activity.rednum, listener.activity.issj, tagsname, bedroom, livingroom, toilet, area, allFloor, floor, unitPrice, listener.activity.isLao, listener.activity.showDay, listener.activity.communityid, listener.activity.communityname, listener.activity.houseareaid, listener.activity.isEdit, listener.activity.postid_edit);
                        // Leaves postBlock so that showPayWay below is skipped after a direct
                        // post.
                        break postBlock;
                    }
                    listener.activity.showPayWay(listener.activity.ischuZ, 4, "", description, picids, 0, tagsname, bedroom, livingroom, toilet, area, allFloor, floor, unitPrice);
                }
                else {
                    ToastUtils.showShort("房产描述不能为空");
                }
            }
        }
    }

    // Runs the click unless the view's jump-right tag is handled by JumpRightManager.
    private static final void onClickAdvice(final PublicHousePublishClickListener listener, final View view, final JoinPoint joinPoint, final AspectT aspectT, final ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        final View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // A null tag stays null, and any other tag becomes its String.valueOf text. A null or
        // empty result skips the JumpRightManager check and runs the body directly.
        final String rightTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(rightTag)) {
            if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), rightTag)) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            return;
        }
        onClickBody(listener, view, proceedingJoinPoint);
    }
}
