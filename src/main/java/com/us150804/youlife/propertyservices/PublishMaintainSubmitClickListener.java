/*
 * Validates the repair form and sends it through `orderPresenters.addReserve`. It reads the phone
 * and the trimmed description, and joins the ids of uploaded images (status "1") with commas. It
 * then checks, in order, the facility type, the description, the phone and the address, and stops
 * at the first failure with a toast. Next it resolves the type id and either the residence or the
 * address id from the label text, and adds seconds to the appointment time. As in the other
 * listeners, the body runs only if the jump-permission check in `onClickAdvice` does not intercept
 * the click.
 */
package com.us150804.youlife.propertyservices;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.model.Bimp;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublishMaintainSubmitClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart joinPointStatic;
    final PublishMaintainActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublishMaintainActivity.java", PublishMaintainSubmitClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.propertyservices.PublishMaintainSubmitClickListener", "android.view.View", "v", "", "void"), 327);
    }

    PublishMaintainSubmitClickListener(PublishMaintainActivity publishMaintainActivity) {
        this.activity = publishMaintainActivity;
    }

    private static final void onClickBody(PublishMaintainSubmitClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.phone = listener.activity.Maintain_Edt_Tel.getText().toString();
        listener.activity.feedback = listener.activity.Maintain_Edt_Detail.getText().toString().trim();
        // Uses the parallel `Bimp` lists by index: statuses ["1","2","1"] with ids ["a","","c"]
        // give "a,c".
        ArrayList uploadedIds = new ArrayList();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < Bimp.drr_publish.size(); i++) {
            if (Bimp.drr_maintain_success.get(i).equals("1")) {
                uploadedIds.add(Bimp.drr_maintain_id.get(i));
            }
        }
        // Adds a comma between ids but not after the last, so no uploaded image gives an empty
        // string.
        for (int index = 0; index < uploadedIds.size(); index++) {
            stringBuffer.append((String) uploadedIds.get(index));
            if (index < uploadedIds.size() - 1) {
                stringBuffer.append(",");
            }
        }
        String facilityName;
        if (listener.activity.isCommunity) {
            facilityName = listener.activity.Maintain_Txt_ChoseType_Community.getText().toString();
            // The label still equal to the placeholder means no type was chosen; otherwise
            // `typeid` is looked up by label and is null if `type_map` lacks it.
            if (facilityName.equals("请选择报修设施")) {
                ToastUtils.showShort("请选择报修设施");
                return;
            } else {
                listener.activity.typeid = listener.activity.orderPresenters.type_map.get(facilityName);
            }
        } else {
            facilityName = listener.activity.Maintain_Txt_ChoseType_Family.getText().toString();
            if (facilityName.equals("请选择报修设施")) {
                ToastUtils.showShort("请选择报修设施");
                return;
            } else {
                listener.activity.typeid = listener.activity.orderPresenters.type_map.get(facilityName);
            }
        }
        // The check uses the trimmed text, so "abcd" or spaces around four characters are
        // rejected.
        if (listener.activity.feedback.equals("")) {
            ToastUtils.showShort("请填写详细描述");
            return;
        } else if (listener.activity.feedback.length() < 5) {
            ToastUtils.showShort("请填写详细描述不能少于5个字");
            return;
        }
        // The length must be exactly 11 before the simple mobile pattern is tried, so a valid
        // number with spaces or a prefix fails the first check.
        if (listener.activity.phone.length() != 11) {
            ToastUtils.showShort("请填写您的联系电话");
            return;
        } else if (!RegexUtils.isMobileSimple(listener.activity.phone)) {
            ToastUtils.showShort("请检查手机号码");
            return;
        }
        if (listener.activity.isCommunity) {
            if (listener.activity.Maintain_Txt_Address.getText().toString().equals("请选择地址")) {
                ToastUtils.showShort("请选择报修地址");
                return;
            }
        } else if (!LoginInfoManager.INSTANCE.isNewCommunity()) {
            if (listener.activity.Maintain_Txt_Address.getText().toString().equals("请选择地址")) {
                ToastUtils.showShort("请选择报修地址");
                return;
            } else if (listener.activity.Maintain_Txt_Address.getText().toString().equals("无")) {
                ToastUtils.showShort("请选择报修地址");
                return;
            }
        }
        // The mode decides which id is looked up by the address label; the other id is sent as
        // "0", and a label missing from the map gives null.
        if (listener.activity.isCommunity) {
            listener.activity.residenceid = "0";
            listener.activity.addressed = listener.activity.community_address_map.get(listener.activity.Maintain_Txt_Address.getText().toString());
        } else {
            listener.activity.addressed = "0";
            listener.activity.residenceid = listener.activity.home_address_map.get(listener.activity.Maintain_Txt_Address.getText().toString());
        }
        String appointmentTime = listener.activity.txt_time.getText().toString();
        if (TextUtils.isEmpty(appointmentTime)) {
            appointmentTime = "";
        } else {
            // The picker stores yyyy-MM-dd HH:mm, so ":00" is added for seconds; an empty time is
            // sent as "".
            appointmentTime = appointmentTime + ":00";
        }
        LogUtils.i("设施id%s", listener.activity.roomNo + "  ----");
        // Records a "repair-post" event before the request is sent.
        EventStatistics.INSTANCE.onEvent(listener.activity, "repair-post");
        // `stringBuffer` carries the comma-joined image ids; `facilityPrice` and the room fields
        // may still be null or empty, depending on mode and what was picked.
        listener.activity.orderPresenters.addReserve(listener.activity.typeid, listener.activity.phone, listener.activity.feedback, stringBuffer, listener.activity.residenceid, listener.activity.addressed, appointmentTime, facilityName, listener.activity.facilityTypeId, listener.activity.facilityPrice, listener.activity.communityName, listener.activity.buildingNo, listener.activity.unitNo, listener.activity.roomNo, listener.activity.orderAddress);
    }

    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(joinPointStatic, this, this, v);
        PublishMaintainSubmitClickListener.onClickAdvice(this, v, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * When the button's tag is non-empty and `verifyJumpRight` returns true, nothing is validated
     * or sent.
     */
    private static final void onClickAdvice(PublishMaintainSubmitClickListener this_, View arg0, JoinPoint thisJoinPoint, AspectT aspectT, ProceedingJoinPoint thisAroundJoinPoint) {
        JoinPoint joinPoint = thisJoinPoint;
        Timber.e("Aspect-onClick %s", "拦截 onClick");

        Object[] params = joinPoint.getArgs(); // 获取所有参数
        View view = (View) params[0];

        String url = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(url)) {
            //无跳转权限配置
            onClickBody(this_, arg0, joinPoint);
            return;
        }

        boolean result = JumpRightManager.INSTANCE.verifyJumpRight((view).getContext(), url);

        //校验未拦截时继续执行
        if (!result) {
            onClickBody(this_, arg0, joinPoint);
        }
    }
}
