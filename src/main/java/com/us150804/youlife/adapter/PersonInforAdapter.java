/*
 * Binds notice messages for a BaseQuickAdapter list. Each map supplies title, time, content, three
 * type codes, a read state and an edit-mode check flag. Edit mode comes from setIsEdit. It shows
 * the per-row delete checkbox and routes checkbox taps to the adapter's child-click listener. The
 * type codes decide whether the "view details" label appears, and two message types can show an
 * unread red dot.
 */
package com.us150804.youlife.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;

import java.util.List;
import java.util.Map;

public class PersonInforAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    /**
     * The caller must refresh the adapter after changing this flag, because convert reads it only
     * when a row binds.
     */
    private boolean isEdit = false;
    private List<Map<String, String>> data;

    public boolean getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public PersonInforAdapter(@Nullable List<Map<String, String>> data) {
        super(R.layout.activity_personnotice_item, data);
        // This keeps a second reference to the same list handed to the superclass.
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        CheckBox iconCheckDel = helper.getView(R.id.check_del);
        boolean iscon = getIsEdit();
        if (iscon) {
            // In this library, setGone with true makes the view visible, and false sets it to
            // GONE.
            helper.setGone(R.id.check_del, true);
            String isChecked = item.get("isChecked");
            // Values other than "0" and "1" leave the checkbox's state from its last binding.
            if ("0".equals(isChecked)) {
                iconCheckDel.setChecked(false);
            } else if ("1".equals(isChecked)) {
                iconCheckDel.setChecked(true);
            }
            // Checkbox taps reach the adapter's OnItemChildClickListener, where the caller is
            // expected to update "isChecked".
            helper.addOnClickListener(R.id.check_del);
        } else {
            // A null check guards the case where the layout has no check_del view.
            if (iconCheckDel != null) {
                iconCheckDel.setVisibility(View.GONE);
            }
        }

        // Missing keys become empty strings, so the equals checks below never run on null.
        String title = item.get("title") == null ? "" : item.get("title");
        String time = item.get("systime") == null ? "" : item.get("systime");
        String content = item.get("content") == null ? "" : item.get("content");
        String propertyType = item.get("propertyType") == null ? "" : item.get("propertyType");
        String msgType = item.get("msgtype") == null ? "" : item.get("msgtype");
        String youzanType = item.get("youzantype") == null ? "" : item.get("youzantype");
        helper.setText(R.id.item_title, String.valueOf(title));
        helper.setText(R.id.item_time, time);
        helper.setText(R.id.item_address, content);

        // 只有以下类型的消息显示“查看详情”
        if (TextUtils.isEmpty(msgType) && TextUtils.isEmpty(propertyType) && TextUtils.isEmpty(youzanType)) {
            // The label is hidden when all three type fields are empty.
            helper.setGone(R.id.item_lookdetail, false);
        } else if (msgType.equals("50201") || msgType.equals("50202") || msgType.equals("50203") || msgType.equals("30311")
                || msgType.equals("30312") || msgType.equals("30492") || msgType.equals("30392") || msgType.equals("30999") || msgType.equals("30093")
                || msgType.equals("30092") || msgType.equals("20101") || msgType.equals("20103") || msgType.equals("20102") || msgType.equals("20105")
                || msgType.equals("20201") || msgType.equals("80001") || msgType.equals("80002") || msgType.equals("90101") || msgType.equals("90201") || msgType.equals("90202") || msgType.equals("10121") || msgType.equals("10122") //消息类型
                || propertyType.equals("200501") || propertyType.equals("200502") || propertyType.equals("200503") || propertyType.equals("200504") || propertyType.equals("200505")
                || propertyType.equals("200506") || propertyType.equals("200601") || propertyType.equals("200602") || propertyType.equals("200603") || propertyType.equals("200604") || propertyType.equals("200605")
                || propertyType.equals("200606") || propertyType.equals("200607") || propertyType.equals("200608") || propertyType.equals("200609") || propertyType.equals("200610") || propertyType.equals("200611")//物业type
                || youzanType.equals("300901") || youzanType.equals("300902") || youzanType.equals("300903") || youzanType.equals("300904") || youzanType.equals("300905") || youzanType.equals("300906")
                || youzanType.equals("300907") || youzanType.equals("300908") || youzanType.equals("300909") || youzanType.equals("300910") || youzanType.equals("300911") || youzanType.equals("300912")
                || youzanType.equals("300913") || youzanType.equals("300914") || youzanType.equals("300915") || youzanType.equals("300916") || youzanType.equals("300917") || youzanType.equals("300918")
                || youzanType.equals("300919") // 有赞type
                ) {
            // The label shows when any single field matches a listed code, even if the other
            // fields are empty.
            helper.setGone(R.id.item_lookdetail, true);
        } else {
            helper.setGone(R.id.item_lookdetail, false);
        }

        if (!TextUtils.isEmpty(msgType)) {
            // The red dot is shown only for these two message types, and only when "state" is "0".
            // Every other case hides it.
            if ("50002".equals(msgType) || "50003".equals(msgType)) {
                String state = item.get("state");
                if (!TextUtils.isEmpty(state) && "0".equals(state)) {
                    helper.setGone(R.id.redImg, true);
                } else {
                    helper.setGone(R.id.redImg, false);
                }
            } else {
                helper.setGone(R.id.redImg, false);
            }

        } else {
            helper.setGone(R.id.redImg, false);
        }

    }
}
