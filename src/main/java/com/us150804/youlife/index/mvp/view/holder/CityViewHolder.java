/*
 * Binds one row of a sectioned city list: a header row shows its section index text, and a content
 * row shows the city's area name.
 */
package com.us150804.youlife.index.mvp.view.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.CitySectionEntity;

public class CityViewHolder extends BaseViewHolder{
    public final int INDEX_HEAD = 0;
    public final int INDEX_CONTENT = 1;

    public CityViewHolder(View view) {
        super(view);
    }

    /**
     * viewType must be INDEX_HEAD (0) or INDEX_CONTENT (1); any other value leaves the row
     * unchanged. Content rows need citySection.t to be non-null.
     */
    public void setData(int viewType, CitySectionEntity citySection){
        switch (viewType){
            case INDEX_HEAD:
                setText(R.id.tvCitySelectIndex, citySection.header);
                break;
            case INDEX_CONTENT:
                setText(R.id.tvCitySelectName, citySection.t.getAreaName());
                break;
        }
    }
}
