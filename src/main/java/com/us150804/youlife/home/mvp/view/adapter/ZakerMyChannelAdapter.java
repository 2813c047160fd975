/*
 * Shows a draggable list of channel names split into a leading block of fixed channels and the
 * added channels after it. setLocalChannelSize sets how many leading rows are fixed, and setIsEdit
 * switches the styling. Both values are read only when a row is bound or dragged, so rows that are
 * already bound keep their old look until they are bound again.
 */
package com.us150804.youlife.home.mvp.view.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;

import java.util.List;

public class ZakerMyChannelAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    /**
     * Count of leading fixed rows: with 3, positions 0 to 2 are fixed and positions 3 onward are
     * added channels.
     */
    private int localChannelSize;
    private boolean isEdit;

    public ZakerMyChannelAdapter(List data) {
        super(R.layout.zaker_mychannel_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvZakerMyChannelItem,item);

        if (isEdit){
            // Greater than localChannelSize - 1 is the same as at least localChannelSize, so with
            // a size of 3, position 3 gets the delete icon and red style. Both branches enable
            // dragging, so fixed rows are held in place only by onItemDragMoving.
            if (helper.getLayoutPosition() > localChannelSize - 1){
                //加入的频道设置可直接拖动
                itemDragEnabled = true;
                helper.setVisible(R.id.ivZakerMyChannelDelete,true);
                helper.setBackgroundRes(R.id.tvZakerMyChannelItem,R.drawable.btn_redside);
                helper.setTextColor(R.id.tvZakerMyChannelItem, ContextCompat.getColor(mContext,R.color.red_lq_main));
            }
            else {
                //默认的频道不可编辑
                itemDragEnabled = true;
                helper.setVisible(R.id.ivZakerMyChannelDelete,false);
                helper.setBackgroundRes(R.id.tvZakerMyChannelItem,R.drawable.btn_graysidegray);
                helper.setTextColor(R.id.tvZakerMyChannelItem, ContextCompat.getColor(mContext,R.color.text_gray));
            }
        }
        else {
            helper.setVisible(R.id.ivZakerMyChannelDelete,false);
            helper.setBackgroundRes(R.id.tvZakerMyChannelItem,R.drawable.btn_redside);
            helper.setTextColor(R.id.tvZakerMyChannelItem, ContextCompat.getColor(mContext,R.color.red_lq_main));
        }
        // The delete icon's click is registered on every row, whether the icon is shown or hidden;
        // it reaches the adapter's child-click listener.
        helper.addOnClickListener(R.id.ivZakerMyChannelDelete);
    }

    /**
     * 该方法不会影响默认的频道
     */
    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // A move is passed to the base class only when both source and target are at or past
        // localChannelSize. With a size of 3, dragging row 4 onto row 2 is ignored, so fixed rows
        // never shift.
        int posFrom = getViewHolderPosition(source);
        int posTo = getViewHolderPosition(target);
        if (posFrom >= localChannelSize && posTo >= localChannelSize){
            super.onItemDragMoving(source, target);
        }
    }

    public void setLocalChannelSize(int localChannelSize) {
        this.localChannelSize = localChannelSize;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

}
