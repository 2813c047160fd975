/*
 * Binds one community row: the community name, plus a marker that is shown only when this
 * community is the logged-in user's current one.
 */
package com.us150804.youlife.index.mvp.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.model.entity.CommunityEntity;

public class CommunityCertifiedHolder extends BaseViewHolder{
    public CommunityCertifiedHolder(View view) {
        super(view);
    }

    public void setData(CommunityEntity communitybean){
        TextView tv_name = getView(R.id.tvCommunitySelectName);
        ImageView iv_currentcommunity = getView(R.id.ivCommunitySelectCurrent);
        tv_name.setText(communitybean.getName());
        // equals is called on the stored user community id, so that id must be non-null; any
        // mismatch hides the marker with GONE.
        iv_currentcommunity.setVisibility(LoginInfoManager.INSTANCE.getUser_communityid().equals(communitybean.getId())?View.VISIBLE:View.GONE);
    }
}
