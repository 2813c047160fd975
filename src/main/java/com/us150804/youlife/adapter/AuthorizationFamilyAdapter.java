/*
 * Binds each map row to an authorization family list item, showing its phone and remark name, and
 * reports taps on the edit and delete icons as child clicks.
 */
package com.us150804.youlife.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;

import java.util.Map;

public class AuthorizationFamilyAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public AuthorizationFamilyAdapter() {
        super(R.layout.authorifamily_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // Both "phone" and "remarkname" must be present and non-null; a missing value makes
        // toString throw.
        helper.setText(R.id.txt_phone, item.get("phone").toString());
        helper.setText(R.id.txt_name, item.get("remarkname").toString());
        helper.addOnClickListener(R.id.img_edit)
                .addOnClickListener(R.id.img_delete);
    }
}
