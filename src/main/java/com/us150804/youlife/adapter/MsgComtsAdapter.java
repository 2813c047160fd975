/*
 * Binds each comment map to an activity_msg_comment row through BaseQuickAdapter. msgSysType,
 * fixed at construction, decides which of the reply views and zan_Img are shown. The edit flag
 * adds a delete checkbox whose checked state comes from the map's isChecked value. Clicks on the
 * checkbox and the reply button are registered as child clicks, so the adapter's child-click
 * listener receives them.
 */
package com.us150804.youlife.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;

import java.util.Map;

public class MsgComtsAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * Type 4 shows comment_reply and comment_content and hides zan_Img; any other value does the
     * reverse.
     */
    private int msgSysType;
    /**
     * 是否是编辑模式
     */
    private boolean isEdit = false;

    public MsgComtsAdapter(int msgSysType) {
        super(R.layout.activity_msg_comment);
        this.msgSysType = msgSysType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> map) {

        CheckBox check_del = (CheckBox) helper.getView(R.id.check_del);

        if(getIsEdit()){
            // In this holder, setGone(id, true) makes the view visible and false makes it GONE.
            helper.setGone(R.id.check_del,true);
            //选中状态
            String isChecked = map.get("isChecked");
            // A missing isChecked, or one that is neither 0 nor 1, leaves the recycled checkbox in
            // its previous state.
            if("0".equals(isChecked)){
                check_del.setChecked(false);
            }else if ("1".equals(isChecked)) {
                check_del.setChecked(true);
            }
            helper.addOnClickListener(R.id.check_del);
        }else{
            check_del.setVisibility(View.GONE);
        }
        //回复消息类型
        if (msgSysType == 4) {
            helper.setGone(R.id.comment_reply, true);
            helper.setGone(R.id.comment_content, true);
            helper.setGone(R.id.zan_Img, false);
            try {
                helper.setText(R.id.comment_content, map.get("commentcontent"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.addOnClickListener(R.id.comment_reply);

        } else {
            helper.setGone(R.id.comment_reply, false);
            helper.setGone(R.id.comment_content, false);
            helper.setGone(R.id.zan_Img, true);
        }

        try {
            String strTieZi = map.get("postcontent");
            if (strTieZi != null) {
                helper.setText(R.id.tiezi_content, strTieZi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 图片
        try {
            // A missing or empty picurl, or any failure while loading, hides the post image so no
            // earlier picture remains on a reused row.
            String strPicUrl = map.get("picurl");
            if (strPicUrl != null && !strPicUrl.equals("")) {
                helper.setGone(R.id.imgTieZi, true);
                ImageView imgTieZi = (ImageView) helper.getView(R.id.imgTieZi);
                ImageLoader.getInstance().displayImage(strPicUrl, imgTieZi, ImageUtil.INSTANCE.getDefOptions());
            } else {
                helper.setGone(R.id.imgTieZi, false);
            }
        } catch (Exception e) {
            helper.setGone(R.id.imgTieZi, false);
            e.printStackTrace();
        }
        LogUtils.i("map.get(\"userpicurl\")",map.get("userpicurl"));
        ImageView imgUrl = (ImageView) helper.getView(R.id.usrImg);
        // Loaded even when userpicurl is null, using getTxOptions rather than the getDefOptions
        // used for the post image.
        ImageLoader.getInstance().displayImage(map.get("userpicurl"), imgUrl, ImageUtil.INSTANCE.getTxOptions());

        try {
            helper.setText(R.id.comment_title, map.get("nickname"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.comment_time, map.get("systime"));
    }

    public boolean getIsEdit() {
        return isEdit;
    }

    /**
     * Only stores the flag; rows change when convert runs again, such as after
     * notifyDataSetChanged.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
