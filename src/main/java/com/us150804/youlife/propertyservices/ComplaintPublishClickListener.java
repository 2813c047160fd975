/*
 * Checks and sends the complaint when the publish button is tapped. It needs a property label and
 * at least five non-space-trimmed characters, then joins the ids of pictures whose status is "1"
 * and passes property id, text and ids to ComplaintPresenters.addComplaint. The click passes
 * through an AspectJ join point and the shared tag check first.
 */
package com.us150804.youlife.propertyservices;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.model.Bimp;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class ComplaintPublishClickListener implements View.OnClickListener {

    final Complaint complaint;

    /**
     * Filled once by the static initializer.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("Complaint.java", ComplaintPublishClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.us150804.youlife.propertyservices.Complaint$2",
                        "android.view.View", "v", "", "void"), 114);
    }

    @Override
    public void onClick(View v) {
        // Builds a join point holding this listener and the view for the wrapper.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickWithAspect(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    ComplaintPublishClickListener(Complaint complaint) {
        this.complaint = complaint;
    }

    private static final void onClickWithAspect(ComplaintPublishClickListener listener, View view, JoinPoint point, AspectT aspect, ProceedingJoinPoint jointPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View v = (View) jointPoint.getArgs()[0];
        // A set tag lets the body run only when verifyJumpRight returns false; a missing or empty
        // tag runs it directly.
        String tag = v.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(v.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, jointPoint);
        } else {
            if (!JumpRightManager.INSTANCE.verifyJumpRight(v.getContext(), tag)) {
                onClickBody(listener, view, jointPoint);
            }
        }
    }

    private static final void onClickBody(ComplaintPublishClickListener listener, View v, JoinPoint jointPoint) {
        String comm = listener.complaint.Complaint_Txt_SelectComm.getText().toString();
        String text = listener.complaint.Complaint_Edt.getText().toString();
        // The label is empty until ComplaintPropertyItemClickListener writes a property name into
        // it.
        if (comm.equals("")) {
            ToastUtils.showShort("请选择您要投诉的物业");
        } else {
            // Leading and trailing spaces do not count, e.g. "  abc  " trims to 3 and is rejected.
            if (text.trim().length() < 5) {
                ToastUtils.showShort("至少填写5个字哦");
            } else {
                //判断图片是否上传成功
                StringBuffer stringBuffer = new StringBuffer();

                for (int i = 0; i < Bimp.drr_publish.size(); i++) {
                    // Only status "1" entries are used; indexes rely on drr_maintain_success and
                    // drr_maintain_id being as long as drr_publish.
                    if (Bimp.drr_maintain_success.get(i).equals("1")) {
                        stringBuffer.append(Bimp.drr_maintain_id.get(i) + ",");
                    }
                }
                String idss = stringBuffer.toString();
                String ids = "";
                try {
                    // Drops the trailing comma, e.g. "a,c," becomes "a,c"; with no uploaded
                    // picture the buffer is empty, substring throws, and ids stays empty.
                    ids = idss.substring(0, idss.length() - 1);
                } catch (Exception e) {
                }
                listener.complaint.presenters.addComplaint(listener.complaint.ProPertyID, text, ids);
            }
        }
    }
}
