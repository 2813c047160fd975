/*
 * Handles taps on the picture grid according to each picture's upload status in
 * orderPresenters.dataPicList: uploaded pictures open large, failed ones are reset and uploaded
 * again, and unsupported ones get a toast. The tap goes through an AspectJ join point and a tag
 * check on the tapped cell first. The grid position indexes both dataPicList and Bimp.drr_publish,
 * so the two must stay in the same order.
 */
package com.us150804.youlife.propertyservices;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.model.Bimp;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class ComplaintPicItemClickListener implements AdapterView.OnItemClickListener {
    final Complaint complaint;
    /**
     * Built once by the static initializer with the four-argument item-click signature.
     */
    private static JoinPoint.StaticPart onItemClickStaticPart;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("Complaint.java", ComplaintPicItemClickListener.class);
        onItemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "com.us150804.youlife.propertyservices.Complaint$4",
                        "android.widget.AdapterView:android.view.View:int:long",
                        "arg0:arg1:position:arg3", "", "void"), 173);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // Primitive position and id are boxed with Conversions so they fit the join point's Object
        // arguments.
        JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this,
                this, new Object[]{arg0, arg1, Conversions.intObject(position), Conversions.longObject(arg3)});
        onItemClickWithAspect(this, arg0, arg1, position, arg3, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    ComplaintPicItemClickListener(Complaint complaint) {
        this.complaint = complaint;
    }

    private static final void onItemClickWithAspect(ComplaintPicItemClickListener listener, AdapterView<?> arg0, View arg1, int position, long arg3, JoinPoint point, AspectT aspect, ProceedingJoinPoint jointPoint) {
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
        Object[] args = jointPoint.getArgs();
        AdapterView<?> parent = (AdapterView<?>) args[0];
        View v = (View) args[1];
        int pos = (int) args[2];
        long lo = (long) args[3];
        // The tag is read from the tapped cell; an empty tag runs the body, otherwise it runs only
        // when verifyJumpRight returns false.
        String tag = v.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(v.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onItemClickBody(listener, arg0, arg1, position, arg3, jointPoint);
        } else {
            if (!JumpRightManager.INSTANCE.verifyJumpRight(v.getContext(), tag)) {
                onItemClickBody(listener, arg0, arg1, position, arg3, jointPoint);
            }
        }
    }

    private static final void onItemClickBody(ComplaintPicItemClickListener listener, AdapterView<?> arg0, View arg1, int position, long arg3, JoinPoint point) {
        // The status is stored as an object under "isSuccess" and parsed as an int, so a
        // non-numeric value would throw here.
        HashMap<String, Object> map = listener.complaint.orderPresenters.dataPicList.get(position);
        //图片上传的状态码
        int success = Integer.parseInt(map.get("isSuccess").toString());
        /* 0是初始化，1成功，2失败重试，3是不支持的图片类型*/
        switch (success) {
            case 0:
                // A picture still at status 0 is ignored.
                break;
            case 1:
                //查看大图
                listener.complaint.ShowDetialPic(Bimp.drr_publish.get(position));

                break;
            case 2:
                //重新上传
                map.put("isSuccess", "0");
                map.put("progress", "0");
                listener.complaint.orderPresenters.dataPicList.set(position, map);
                listener.complaint.picAdapter.notifyDataSetChanged();
                // Uploads the same path again, passing the map's "tag" entry to the presenter.
                listener.complaint.orderPresenters.pictureUpload(Bimp.drr_publish.get(position), map.get("tag").toString());
                break;
            case 3:
                ToastUtils.showShort("不支持该格式的照片，请删除");
                break;

        }
    }
}
