/*
 * Handles a pick in the shared list dialog and writes it to the activity according to `isAddress`.
 * An address pick sets the address label and then, by mode, `orderAddress` or the community,
 * building, unit and room fields. A type pick sets `facilityTypeId` and either the public label,
 * or the home label plus its price. Each click first passes through `onItemClickAdvice`, which
 * runs the body directly when the row has no `R.id.tag_for_aspect` tag, and otherwise only when
 * `verifyJumpRight` returns false.
 */
package com.us150804.youlife.propertyservices;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.LogUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublishMaintainDialogItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Built once in the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart joinPointStatic;
    final PublishMaintainActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublishMaintainActivity.java", PublishMaintainDialogItemClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.propertyservices.PublishMaintainDialogItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "arg0:arg1:arg2:arg3", "", "void"), 607);
    }

    PublishMaintainDialogItemClickListener(PublishMaintainActivity publishMaintainActivity) {
        this.activity = publishMaintainActivity;
    }

    private static final void onItemClickBody(PublishMaintainDialogItemClickListener listener, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint) {
        // Each row is a map; "name" must be present, while "communityname" and "type" are
        // optional.
        Map map = (Map) listener.activity.listView_Dialog.getItemAtPosition(position);
        String name = map.get("name").toString();
        LogUtils.i("地址%s", name);
        if (listener.activity.isAddress) {
            listener.activity.Maintain_Txt_Address.setText(name);
            if (listener.activity.isCommunity) {
                // For public addresses, only the name is kept; submit looks up its id in
                // `community_address_map` by the label text.
                listener.activity.orderAddress = name;
            } else if (map.get("communityname") != null) {
                listener.activity.communityName = map.get("communityname").toString();
                // Needs at least four space-separated parts and skips the first, e.g. "A 3 2 501"
                // gives building 3, unit 2, room 501; with fewer parts the earlier values are
                // kept.
                String[] split = name.split(" ");
                if (split != null && split.length >= 4) {
                    listener.activity.buildingNo = split[1];
                    listener.activity.unitNo = split[2];
                    listener.activity.roomNo = split[3];
                    LogUtils.i("地址1%s", split[1] + "  " + split[2] + "  " + split[3]);
                }
            }
        } else {
            try {
                // A missing or non-numeric "type" leaves the previous `facilityTypeId` in place.
                listener.activity.facilityTypeId = Integer.parseInt(map.get("type").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!listener.activity.isCommunity) {
                listener.activity.Maintain_Txt_ChoseType_Family.setText(name);
                // The price is looked up by the label text; a missing or empty price clears the
                // price row, and "50" is shown as "50元".
                listener.activity.facilityPrice = listener.activity.home_type_price.get(listener.activity.Maintain_Txt_ChoseType_Family.getText().toString());
                if (TextUtils.isEmpty(listener.activity.facilityPrice)) {
                    listener.activity.Publish_Maintain_Txt_Price.setText("");
                } else {
                    listener.activity.Publish_Maintain_Txt_Price.setText(listener.activity.facilityPrice + "元");
                }
            } else {
                listener.activity.Maintain_Txt_ChoseType_Community.setText(name);
            }
        }
        // The dialog closes after every pick, address or type.
        listener.activity.commDialog.disMiss();
    }

    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {
        JoinPoint makeJP = Factory.makeJP(joinPointStatic, this, this, new Object[]{arg0, arg1, Conversions.intObject(arg2), Conversions.longObject(arg3)});
        PublishMaintainDialogItemClickListener.onItemClickAdvice(this, arg0, arg1, arg2, arg3, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onItemClickAdvice(PublishMaintainDialogItemClickListener this_, AdapterView arg0, View arg1, int arg2, long arg3, JoinPoint thisJoinPoint, AspectT aspectT, ProceedingJoinPoint thisAroundJoinPoint) {
        JoinPoint joinPoint = thisJoinPoint;
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");

        Object[] params = joinPoint.getArgs(); // 获取所有参数
        AdapterView<?> anotherView = (AdapterView<?>) params[0];
        View view = (View) params[1];

        // The boxed position and id are unpacked here; the body receives the original arguments.
        int position = (int) params[2];

        long id = (long) params[3];
        String url = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(url)) {
            //无跳转权限配置
            onItemClickBody(this_, arg0, arg1, arg2, arg3, joinPoint);
            return;
        }

        boolean result = JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), url);

        //校验未拦截时继续执行
        if (!result) {
            onItemClickBody(this_, arg0, arg1, arg2, arg3, joinPoint);
        }
    }
}
