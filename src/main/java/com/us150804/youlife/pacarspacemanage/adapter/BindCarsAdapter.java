/*
 * Binds each BindCarEntity to a list row through BaseQuickAdapter. convert fills the plate and
 * owner text and registers the checkbox and the whole row as child click targets. It also sets the
 * checkbox from the entity's public type field. The checkbox only reflects that field, and clicks
 * are passed on to the adapter's child-click listener rather than handled here.
 */
package com.us150804.youlife.pacarspacemanage.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.pacarspacemanage.entity.BindCarEntity;

import java.util.List;

public class BindCarsAdapter extends BaseQuickAdapter<BindCarEntity, BaseViewHolder> {

    public BindCarsAdapter(@LayoutRes int layoutResId, @Nullable List<BindCarEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder help, BindCarEntity item) {
        // A null plate or owner clears that text view.
        if(item.getCarCode() != null){
            help.setText(R.id.tCarNumber, item.getCarCode());
        }else{
            help.setText(R.id.tCarNumber, "");
        }
        if (item.getCarName() != null){
            help.setText(R.id.tvCarOwner, item.getCarName());
        }else{
            help.setText(R.id.tvCarOwner, "");
        }
        // Registering both the checkbox and the row container lets a tap on either one reach the
        // same child-click listener, which tells them apart by view id.
        help.addOnClickListener(R.id.cbSelect);
        help.addOnClickListener(R.id.llItem);
        // Only type 1 shows as checked, and any other value such as 0 clears the box, so a
        // recycled row never keeps a stale check.
        if(item.type==1){
            help.setChecked(R.id.cbSelect, true);
        }else{
            help.setChecked(R.id.cbSelect, false);
        }
    }
}
