/*
 * Validates the form and sends the resubmission through orderPresenters.changeToReserve. It reads
 * the phone and trimmed description into the activity and joins the ids of stored pictures flagged
 * "1" into a comma list. It then checks the description, phone, address and facility in that
 * order, stopping with a toast at the first failure. If all checks pass, it resolves the facility
 * and address ids and formats the time.
 */
package com.us150804.youlife.propertyservices;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.model.Bimp;

import java.util.ArrayList;

class SubmitClickListener implements View.OnClickListener {
    private final RejectMaintainActivity activity;

    SubmitClickListener(RejectMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phone = activity.Maintain_Edt_Tel.getText().toString();
        activity.feedback = activity.Maintain_Edt_Detail.getText().toString().trim();
        ArrayList<String> list = new ArrayList<String>();
        StringBuffer buffer = new StringBuffer();
        // For flags "1","2","1" with ids "a","","b", the buffer becomes "a,b".
        for(int j=0;j<Bimp.drr_publish.size();j++){
            if (Bimp.drr_maintain_success.get(j).equals("1")) {
                list.add(Bimp.drr_maintain_id.get(j));
            }
        }
        for (int j = 0; j < list.size(); j++) {
            buffer.append(list.get(j));
            if(j < (list.size()-1))
                buffer.append(",");
        }

        // The trimmed description must be non-empty and at least five characters long.
        if (activity.feedback.equals("")) {
            ToastUtils.showShort("请填写详细描述");
        } else if (activity.feedback.length() < 5) {
            ToastUtils.showShort("请填写详细描述不能少于5个字");
        } else if (activity.phone.length() != 11) {
            ToastUtils.showShort("请填写您的联系电话");
        } else if (!RegexUtils.isMobileSimple(activity.phone)) {
            ToastUtils.showShort("请检查手机号码");
        } else {
            if (activity.isCommunity) {
                // The placeholder address text counts as not chosen; the home flow also rejects
                // the text "无".
                if (activity.Maintain_Txt_Address.getText().toString().equals("请选择地址")) {
                    ToastUtils.showShort("请选择报修地址");
                    return;
                }
            } else {
                if (activity.Maintain_Txt_Address.getText().toString().equals("请选择地址")) {
                    ToastUtils.showShort("请选择报修地址");
                    return;
                }else if (activity.Maintain_Txt_Address.getText().toString().equals("无")) {
                    ToastUtils.showShort("请选择报修地址");
                    return;
                }
            }
            if (activity.isCommunity) {
                if (activity.Maintain_Txt_ChoseType_Community.getText().toString().equals("请选择报修设施")) {
                    ToastUtils.showShort("请选择报修设施");
                    return;
                } else {
                    // typeid is replaced by the id that type_map holds for the displayed facility
                    // name, so an unmatched name gives null.
                    activity.typeid = activity.orderPresenters.type_map.get(activity.Maintain_Txt_ChoseType_Community.getText().toString());
                }
            } else {
                if (activity.Maintain_Txt_ChoseType_Family.getText().toString().equals("请选择报修设施")) {
                    ToastUtils.showShort("请选择报修设施");
                    return;
                } else {
                    activity.typeid = activity.orderPresenters.type_map.get(activity.Maintain_Txt_ChoseType_Family.getText().toString());
                }
            }
            // The resolved address id goes to the parameter for the current flow, and the other
            // parameter is "0".
            if (activity.isCommunity) {
                activity.residenceid = "0";
                activity.addressed = activity.community_address_map.get(activity.Maintain_Txt_Address.getText().toString());
            } else {
                activity.addressed = "0";
                activity.residenceid = activity.home_address_map.get(activity.Maintain_Txt_Address.getText().toString());
            }
            String sTime=activity.txt_time.getText().toString();
            if(TextUtils.isEmpty(sTime)){
                sTime = "";
            }else {
                // The picker text gains seconds, so "h:m" becomes "h:m:00"; an empty time is sent
                // as an empty string.
                sTime = sTime + ":00";
            }

            activity.orderPresenters.changeToReserve(activity.id,activity.typeid,activity.phone,activity.feedback,buffer,activity.residenceid,activity.addressed,sTime);

        }
    }
}
