/*
 * Confirms a house post whose red packet is paid from the balance. The click passes the same
 * jump-right check as the other listeners, then the body computes the red-packet total from the
 * activity's redmoney, rednum and issj and refuses with a toast when it exceeds yue. Otherwise it
 * closes the dialog, shows a loading dialog and hands every post field to
 * publishHousePresent.addhousepost. The post fields are fixed at construction, while red-packet,
 * community and edit data are read from the activity at click time.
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

class PublicHouseBalanceConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic;
    final PublicHouseActivity activity;
    /**
     * Copied when the listener is built, so later balance changes in the activity are not seen.
     */
    final double yue;
    final Dialog dialog;
    final int type;
    final int posttype;
    final String content;
    final String picids;
    final int redtype;
    final String tagsname;
    final String bedroom;
    final String livingroom;
    final String toilef;
    final String area;
    final String allfloornum;
    final String floornum;
    final String price;

    static {
        // Runs once at class load, after joinPointStatic is declared, so onClick finds the static
        // part set.
        PublicHouseBalanceConfirmClickListener.preClinit();
    }

    private static void preClinit() {
        final Factory factory = new Factory("PublicHouseActivity.java", PublicHouseBalanceConfirmClickListener.class);
        PublicHouseBalanceConfirmClickListener.joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicHouseBalanceConfirmClickListener", "android.view.View", "v", "", "void"), 1285);
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint joinPoint = Factory.makeJP(PublicHouseBalanceConfirmClickListener.joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    PublicHouseBalanceConfirmClickListener(final PublicHouseActivity activity, final double yue, final Dialog dialog, final int type, final int posttype, final String content, final String picids, final int redtype, final String tagsname, final String bedroom, final String livingroom, final String toilef, final String area, final String allfloornum, final String floornum, final String price) {
        this.activity = activity;
        this.yue = yue;
        this.dialog = dialog;
        this.type = type;
        this.posttype = posttype;
        this.content = content;
        this.picids = picids;
        this.redtype = redtype;
        this.tagsname = tagsname;
        this.bedroom = bedroom;
        this.livingroom = livingroom;
        this.toilef = toilef;
        this.area = area;
        this.allfloornum = allfloornum;
        this.floornum = floornum;
        this.price = price;
    }

    private static final void onClickBody(final PublicHouseBalanceConfirmClickListener listener, final View view, final JoinPoint joinPoint) {
        try {
            double redTotal;
            // issj 0 uses redmoney as the total, and any other value multiplies it by rednum.
            // Example: redmoney "2.5" with rednum 4 gives 2.5 under issj 0 but 10.0 otherwise, and
            // with yue 8.0 only the second is refused.
            if (listener.activity.issj == 0) {
                // A null or non-numeric redmoney throws here, before the dialog is touched, so the
                // catch below leaves the dialog open and sends nothing.
                redTotal = Double.parseDouble(listener.activity.redmoney);
            } else {
                redTotal = Double.parseDouble(listener.activity.redmoney) * listener.activity.rednum;
            }
            // A zero or negative total skips the yue check. Only a positive total above
            // yue stops here, and the dialog stays open.
            if (redTotal > 0.0 && redTotal > listener.yue) {
                ToastUtils.showShort("余额不足");
                return;
            }
            // From here on the balance dialog is already closed, so a later exception is still
            // caught but that dialog does not come back.
            listener.dialog.dismiss();
            listener.activity.mypDialog = DialogLoading.show(listener.activity, "正在加载...", false, null);
            // Passes redtype and 0 in the slots where the direct path in
            // PublicHousePublishClickListener passes -1 and -1.
            listener.activity.publishHousePresent.addhousepost(LoginInfoManager.INSTANCE.getToken(), listener.type, listener.posttype, "", listener.content, listener.picids, listener.redtype, 0, listener.activity.redmoney, listener.activity.rednum, listener.activity.issj, listener.tagsname, listener.bedroom, listener.livingroom, listener.toilef, listener.area, listener.allfloornum, listener.floornum, listener.price, listener.activity.isLao, listener.activity.showDay, listener.activity.communityid, listener.activity.communityname, listener.activity.houseareaid, listener.activity.isEdit, listener.activity.postid_edit);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Runs the click unless the view's jump-right tag is handled by JumpRightManager.
    private static final void onClickAdvice(final PublicHouseBalanceConfirmClickListener listener, final View view, final JoinPoint joinPoint, final AspectT aspectT, final ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        final View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        final String rightTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        // A non-empty tag goes to verifyJumpRight, and the body runs only when that returns false.
        // A null or empty tag runs the body directly.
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
