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
 * Payment confirm handler. It checks the red packet total against the balance Yue, then shows a
 * loading dialog and submits the post.
 */
class Publish_ParkingActivity$26 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    final  Publish_ParkingActivity this$0;
    final double val$Yue;
    final Dialog val$dialog;
    final int val$type;
    final int val$posttype;
    final String val$content;
    final String val$picids;
    final int val$redtype;
    final int val$paytype;
    final String val$tagsname;
    final String val$price;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Publish_ParkingActivity.java", Publish_ParkingActivity$26.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.Publish_ParkingActivity$26",
                        "android.view.View", "v", "", "void"), 1162);
    }

    Publish_ParkingActivity$26(Publish_ParkingActivity activity, double yue, Dialog dialog,
                               int type, int posttype, String content,
                               String picids, int redtype, int paytype, String tagsname, String price) {
        this.this$0 = activity;
        this.val$Yue = yue;
        this.val$dialog = dialog;
        this.val$type = type;
        this.val$posttype = posttype;
        this.val$content = content;
        this.val$picids = picids;
        this.val$redtype = redtype;
        this.val$paytype = paytype;
        this.val$tagsname = tagsname;
        this.val$price = price;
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
            // When issj is 0, redmoney already holds the total. Otherwise it is per packet and is
            // multiplied by rednum, for example 0.5 × 10 = 5.0.
            if (this.this$0.issj == 0) {
                // If redmoney is null or not a number, the exception is caught below, the dialog
                // stays open and nothing is submitted.
                money = Double.parseDouble(this.this$0.redmoney);
            } else {
                money = Double.parseDouble(this.this$0.redmoney) * (double) this.this$0.rednum;
            }

            // A total of zero skips the balance check. A total of 5.0 against a Yue of 3.0 is
            // blocked.
            if (money > 0.0D && money > this.val$Yue) {
                ToastUtils.showShort("余额不足");
                return;
            }

            this.val$dialog.dismiss();
            this.this$0.mypDialog = DialogLoading.show(this.this$0, "正在加载...", false, null);
            // redmoney is passed twice. The argument order must match the addParkingpost parameter
            // list exactly.
            this.this$0.publishHousePresent.addParkingpost(LoginInfoManager.INSTANCE.getToken(), this.val$type,
                    this.val$posttype, this.val$content, this.val$picids, this.val$redtype, this.val$paytype,
                    this.this$0.redmoney, this.this$0.redmoney, this.this$0.rednum, this.this$0.issj, this.val$tagsname,
                    this.val$price, this.this$0.under, this.this$0.fixed, this.this$0.showDay, this.this$0.communityid,
                    this.this$0.communityname,this.this$0.houseareaid,
                    this.this$0.isEdit, this.this$0.postid_edit);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
