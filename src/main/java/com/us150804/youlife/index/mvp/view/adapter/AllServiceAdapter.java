package com.us150804.youlife.index.mvp.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.IndexQuickTabListEntity;
import com.us150804.youlife.index.mvp.view.widget.IndexBannerClick;

import java.util.List;

/**
 * Each row is one service group: a title and six image views tinted with the group's colour, plus
 * a four-column grid of that group's quick tabs.
 */
public class AllServiceAdapter extends BaseQuickAdapter<IndexQuickTabListEntity, BaseViewHolder> {
    private Context context;
    private onQuickTabListener onQuickTabListener;
    private RecyclerView rvQuickTabItem;
    private AllServiceQuickTabAdapter quickTabAdapter;

    public AllServiceAdapter(@Nullable List<IndexQuickTabListEntity> data, Context context) {
        super(R.layout.all_service_item, data);
        this.context = context;
    }

    public void setOnQuickTabListener(AllServiceAdapter.onQuickTabListener onQuickTabListener) {
        this.onQuickTabListener = onQuickTabListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndexQuickTabListEntity item) {

        helper.setText(R.id.tvTitle, item.getClassname());
        // Color.parseColor throws on a malformed or null colour string, so the catch leaves the
        // title in the layout's default colour.
        try {
            helper.setTextColor(R.id.tvTitle, Color.parseColor(item.getColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setBackGroundColor(helper.getView(R.id.iv1), item.getColor());
        setBackGroundColor(helper.getView(R.id.iv2), item.getColor());
        setBackGroundColor(helper.getView(R.id.iv3), item.getColor());
        setBackGroundColor(helper.getView(R.id.iv4), item.getColor());
        setBackGroundColor(helper.getView(R.id.iv5), item.getColor());
        setBackGroundColor(helper.getView(R.id.iv6), item.getColor());

        // These fields are overwritten on every bind, so they always refer to the row bound most
        // recently.
        rvQuickTabItem = (RecyclerView) helper.getView(R.id.rvQuickTabItem);
        ArmsUtils.configRecyclerView(rvQuickTabItem, new GridLayoutManager(context, 4));
        quickTabAdapter = new AllServiceQuickTabAdapter(item.getList());
        rvQuickTabItem.setAdapter(quickTabAdapter);
        // The tab's unread flag is cleared before the click is handed to IndexBannerClick.
        quickTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            readCount(item.getList().get(position).getKey());
            new IndexBannerClick(context).onQuickTabItemClick(item.getList(), null, view, position);
        });
    }

    /**
     * The image view's background must be a GradientDrawable, or the cast throws. An unparseable
     * colour falls back to transparent.
     */
    private void setBackGroundColor(ImageView imageView, String color) {
        GradientDrawable bg = (GradientDrawable) imageView.getBackground().mutate();
        try {
            bg.setColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
            bg.setColor(context.getResources().getColor(R.color.transparent));
        }
    }

    /**
     * 跳转查看所有tab回调接口
     */
    public interface onQuickTabListener {
        void jumpTo(List<IndexQuickTabListEntity.ListBean> list, int position);
    }

    /**
     * 刷新未读红点
     */
    public void readCount(String id) {
        // Every tab whose key equals id is marked read, not just the first match. id must not be
        // null. The whole grid is then redrawn.
        List<IndexQuickTabListEntity.ListBean> data = quickTabAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (id.equals(data.get(i).getKey())) {
                data.get(i).setRead(false);
            }
        }
        quickTabAdapter.notifyDataSetChanged();
    }
}
