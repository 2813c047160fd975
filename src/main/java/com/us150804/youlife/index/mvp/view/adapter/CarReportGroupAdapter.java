/*
 * Shows car reports grouped by community and house, each group row hosting its own nested list
 * driven by a CarReportAdapter. Child taps are handled here: delete asks for confirmation and then
 * calls back into the hosting CarReportListActivity with the group and child positions,
 * report-again opens the reporting route with the group, and a rejected status shows its reason.
 * Expansion is a flag kept on each group entity; expandBottom flips it and deleteChildItem removes
 * a child, and both redraw every row. The context must be a CarReportListActivity, since the
 * confirm action casts it.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.model.entity.CarReport;
import com.us150804.youlife.index.mvp.model.entity.CarReportGroup;
import com.us150804.youlife.index.mvp.view.activity.CarReportListActivity;

import java.util.Locale;

public class CarReportGroupAdapter extends BaseQuickAdapter<CarReportGroup, BaseViewHolder> {
    public CarReportGroupAdapter() {
        super(R.layout.index_item_car_report_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarReportGroup item) {
        helper.setText(R.id.tvCommunity, item.getCommunityName());
        helper.setText(R.id.tvHouse, item.getHouseRoom());
        // The count is the size of the group's review list, so a group with three entries reads
        // 共（3）辆车; Locale.CHINA fixes how the number is formatted.
        helper.setText(R.id.tvCarNum, String.format(Locale.CHINA, "共（%d）辆车", item.getCommunityCarReviewBeanList().size()));
        ImageView ivExpand = helper.getView(R.id.ivExpand);
        final RecyclerView rvCarReport = helper.getView(R.id.rvCarReport);
        // A new layout manager and inner adapter are made on every bind, so a recycled row never
        // keeps the previous group's data or listener.
        ArmsUtils.configRecyclerView(rvCarReport, new LinearLayoutManager(mContext));
        final CarReportAdapter adapter = new CarReportAdapter();
        rvCarReport.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // position is the index within this group's inner list, not within the outer group
                // list.
                CarReport carReport = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ivDelete:
                        // Pending rows (state 0) ignore delete taps, which matches the disabled
                        // icon the inner adapter shows for them.
                        if (carReport.getCheckState() == 0) {
                            return;
                        }
                        new QMUIDialog.MessageDialogBuilder(mContext)
                                .setTitle("提示")
                                .setMessage("是否删除该车牌信息?")
                                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                                .addAction(Gravity.NO_GRAVITY, "再想想", 2, (dialog, index) -> dialog.dismiss())
                                .addAction(Gravity.NO_GRAVITY, "确定", 0, (dialog, index) -> {
                                    // The group index is read with getAdapterPosition when the
                                    // user confirms, not at bind time; the activity then receives
                                    // the group index, the child index, the report id and the
                                    // plate.
                                    dialog.dismiss();
                                    ((CarReportListActivity) mContext).delCarReport(helper.getAdapterPosition(), position, carReport.getId(), carReport.getNumber());
                                })
                                .create(R.style.DialogTheme2)
                                .show();
                        break;
                    case R.id.tvReportAgain:
                        // Opens the reporting route with the whole group entity serialized and the
                        // tapped car's plate as extras.
                        ARouter.getInstance().build("/index/carreporting")
                                .withSerializable("carReportGroup", item)
                                .withString("carNum", carReport.getNumber())
                                .navigation();
                        break;
                    case R.id.tvStatus:
                        // Only rejected rows (state 2) show a reason; a null or empty reject text
                        // is shown as 未填写.
                        if (carReport.getCheckState() != 2) {
                            return;
                        }
                        new QMUIDialog.MessageDialogBuilder(mContext)
                                .setTitle("提示")
                                .setMessage("驳回原因:" + (TextUtils.isEmpty(carReport.getReject()) ? "未填写" : carReport.getReject()))
                                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                                .addAction(Gravity.NO_GRAVITY, "知道了", 0, (dialog, index) -> dialog.dismiss())
                                .create(R.style.DialogTheme2)
                                .show();
                        break;
                }
            }
        });
        adapter.setNewData(item.getCommunityCarReviewBeanList());
        // The arrow animates from its current angle to 180 when expanded and back to 0 when
        // collapsed, and the nested list is visible only while expanded.
        if (item.isExpand()) {
            ivExpand.animate().rotation(180);
            helper.setGone(R.id.rvCarReport, true);
        } else {
            ivExpand.animate().rotation(0);
            helper.setGone(R.id.rvCarReport, false);
        }
        helper.addOnClickListener(R.id.tvAddCarReport);
    }

    /**
     * Toggles the group's flag and rebinds every row; the next convert call applies the new arrow
     * angle and list visibility.
     */
    public void expandBottom(int position) {
        mData.get(position).setExpand(!mData.get(position).isExpand());
        notifyDataSetChanged();
    }

    /**
     * Removes the child from the group entity's own list, then rebinds all rows, which also
     * refreshes the car count text; both indices must match the data as it is now.
     */
    public void deleteChildItem(int groupPosition, int childPosition) {
        mData.get(groupPosition).getCommunityCarReviewBeanList().remove(childPosition);
        notifyDataSetChanged();
    }
}
