/*
 * Binds bulletin entries to rows built from the adapter_bulletin_main layout. Each row is a
 * BulletinMainHolder, and all row filling is handed to the holder together with the context stored
 * here.
 */
package com.us150804.youlife.bulletin.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.bulletin.mvp.model.entity.BulletinMainEntity;
import com.us150804.youlife.bulletin.mvp.view.holder.BulletinMainHolder;

import java.util.List;

public class BulletinMainAdapter extends BaseQuickAdapter<BulletinMainEntity.BeanList,BulletinMainHolder> {
    private Context mContext;
    public BulletinMainAdapter(@Nullable List<BulletinMainEntity.BeanList> data,Context context) {
        super(R.layout.adapter_bulletin_main,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BulletinMainHolder helper, BulletinMainEntity.BeanList item) {
        // This runs for each row as it is shown; the holder needs the context to load the picture
        // and to resolve badge colors.
        helper.setData(mContext,item);
    }
}
