/*
 * Binds neighbor post items through NeighborPostHolder, passing along a page marker given at
 * construction so the holder can vary how the post is shown.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.NeighborPost;
import com.us150804.youlife.index.mvp.view.holder.NeighborPostHolder;

public class NeighborPostAdapter extends BaseQuickAdapter<NeighborPost, NeighborPostHolder> {

    //判断是在哪个界面调用的
    private int pageFragment;

    public NeighborPostAdapter(int pageFragment) {
        super(R.layout.neighbor_post_item);
        // Fixed for the adapter's life; every bound row receives the same value.
        this.pageFragment = pageFragment;
    }

    @Override
    protected void convert(NeighborPostHolder helper, NeighborPost item) {
        // The holder decides what to show from the page marker and the post.
        helper.setData(pageFragment, item);
    }
}
