/*
 * Binds one row of a sectioned community list: header rows show the section index text, and
 * content rows show the community name and a marker for the user's current community.
 */
package com.us150804.youlife.index.mvp.view.holder;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.mvp.model.entity.CommunitySectionEntity;

public class CommunityViewHolder extends BaseViewHolder{
    public final int INDEX_HEAD = 0;
    public final int INDEX_CONTENT = 1;

    public CommunityViewHolder(View view) {
        super(view);
    }

    public void setData(int viewType, CommunitySectionEntity communitySectionEntity){
        // Fetched for both row kinds but used only by content rows. findViewById returns null when
        // the view is absent, so header layouts can leave it out.
        ImageView iv_currentcommunity = getView(R.id.ivCommunitySelectCurrent);
        switch (viewType){
            case INDEX_HEAD:
                setText(R.id.tvCommunitySelectIndex, communitySectionEntity.header);
                break;
            case INDEX_CONTENT:
                setText(R.id.tvCommunitySelectName, communitySectionEntity.t.getName());
                // Shows the marker only when the logged-in user's community id, which must be
                // non-null, equals this entry's id; otherwise it is GONE.
                iv_currentcommunity.setVisibility(LoginInfoManager.INSTANCE.getUser_communityid().equals(communitySectionEntity.t.getId())?View.VISIBLE:View.GONE);
                break;
        }
    }
}
