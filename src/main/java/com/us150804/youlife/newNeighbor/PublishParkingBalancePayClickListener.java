/*
 * Handles the confirm click of the balance payment dialog for a parking post. The constructor
 * captures the post fields and the balance yue. At click time onClickBody reads the red packet
 * amount, count and issj mode from the activity and works out the total. It then either shows a
 * toast that the balance is too low, or dismisses the dialog, stores a loading dialog on the
 * activity and passes everything to publishHousePresent.addParkingpost. As in the other listeners
 * here, each click first goes through onClickAdvice, which checks the view's aspect tag with
 * JumpRightManager.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Payment confirm handler. It checks the red packet total against the balance yue, then shows a
 * loading dialog and submits the post.
 */
class PublishParkingBalancePayClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    final  Publish_ParkingActivity activity;
    /**
     * Balance that the red packet total is compared against. It is captured when the listener is
     * built, so a balance change after that does not reach this check.
     */
    final double yue;
    final Dialog dialog;
    final int type;
    final int postType;
    final String content;
    final String picIds;
    final int redType;
    final int payType;
    final String tagsName;
    final String price;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Publish_ParkingActivity.java", PublishParkingBalancePayClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublishParkingBalancePayClickListener",
                        "android.view.View", "v", "", "void"), 1162);
    }

    PublishParkingBalancePayClickListener(Publish_ParkingActivity activity, double yue, Dialog dialog,
                                          int type, int posttype, String content,
                                          String picids, int redtype, int paytype, String tagsname, String price) {
        this.activity = activity;
        this.yue = yue;
        this.dialog = dialog;
        this.type = type;
        this.postType = posttype;
        this.content = content;
        this.picIds = picids;
        this.redType = redtype;
        this.payType = paytype;
        this.tagsName = tagsname;
        this.price = price;
    }

    @Override
    public void onClick( View v) {
        JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
        onClickAdvice(v, AspectT.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Runs the click only if the view has no jump right tag or the jump right check lets it through
    private void onClickAdvice(View v, AspectT aspect, ProceedingJoinPoint point) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) point.getArgs()[0];
        // A missing tag or an empty string tag both count as empty below, and the click goes
        // straight to onClickBody.
        String right = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(right)) {
            onClickBody(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), right)) {
            onClickBody(v);
        }
    }

    private void onClickBody( View v) {
        try {
            double money = 0.0D;
            // When issj is 0, redmoney is the whole total. Any other value treats redmoney as a
            // per-packet amount, so redmoney 0.50 with rednum 10 gives 5.0.
            if (this.activity.issj == 0) {
                // If redmoney does not parse, this throws, and the catch below only logs it. No
                // post is sent and the dialog stays open.
                money = Double.parseDouble(this.activity.redmoney);
            } else {
                money = Double.parseDouble(this.activity.redmoney) * (double) this.activity.rednum;
            }

            // A total of zero skips the balance check. A total of 5.0 against a yue of 3.0 is
            // blocked.
            if (money > 0.0D && money > this.yue) {
                ToastUtils.showShort("余额不足");
                return;
            }

            // The dismiss happens only after the balance check passes. The loading dialog is
            // stored in the activity's mypDialog field, and this listener never dismisses it.
            this.dialog.dismiss();
            this.activity.mypDialog = DialogLoading.show(this.activity, "正在加载...", false, null);
            // redmoney is passed in two adjacent argument slots. The red packet, location and edit
            // values are read from the activity at click time, not captured by the constructor, so
            // they reflect the form as it is when the user confirms.
            this.activity.publishHousePresent.addParkingpost(LoginInfoManager.INSTANCE.getToken(), this.type,
                    this.postType, this.content, this.picIds, this.redType, this.payType,
                    this.activity.redmoney, this.activity.redmoney, this.activity.rednum, this.activity.issj, this.tagsName,
                    this.price, this.activity.under, this.activity.fixed, this.activity.showDay, this.activity.communityid,
                    this.activity.communityname,this.activity.houseareaid,
                    this.activity.isEdit, this.activity.postid_edit);
        } catch (Exception e) {
            // Any failure, including a parse error or a failure inside addParkingpost, is only
            // printed. No toast is shown.
            e.printStackTrace();
        }

    }
}
