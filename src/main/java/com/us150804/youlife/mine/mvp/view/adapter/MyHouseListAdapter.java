/*
 * Builds each row of the user's house list from the community, building, ownership flag and review
 * state. Approved owners get a blue bar and a share count. Approved non-owners get a
 * remaining-days or long-term label computed against the item's system time. Rejected and pending
 * rows of either kind show a status line instead. Views are reset or set in every branch because
 * rows are recycled, and only the delete view reports taps, through the adapter's child-click
 * listener.
 */
package com.us150804.youlife.mine.mvp.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.mine.mvp.model.entity.MyHouse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 我的住房列表适配器
 */
public class MyHouseListAdapter extends BaseQuickAdapter<MyHouse, BaseViewHolder> {

    public MyHouseListAdapter() {
        super(R.layout.mine_item_myhouse_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouse item) {
        helper.setText(R.id.tvName, item.getCommunityname());
        helper.setText(R.id.tvBuilding, item.getResiname());
        // Delete starts hidden on every bind, so branches that never mention it, such as approved
        // rows, cannot inherit a visible delete button from a recycled rejected row.
        helper.setGone(R.id.tvDelete, false);
        // Used for setSelected and colour changes in the approved non-owner branch.
        TextView tvTime = helper.getView(R.id.tvTime);
        if (item.getIsowner() == 1) {
            //是业主
            helper.setGone(R.id.tvTime, false);
            switch (item.getRealState()) {
                case 2: {
                    //审核通过
                    helper.setBackgroundColor(R.id.vLeft, Color.parseColor("#007aff"));
                    helper.setImageResource(R.id.ivHouse, R.mipmap.mine_icon_house_blue);
                    // Approved owners see how many people share the house, for example "共享人 3".
                    helper.setText(R.id.tvStatus, "共享人 " + item.getSharenumber());
                    helper.setGone(R.id.tvStatus, true);
                    helper.setGone(R.id.ivNext, false);
                    helper.setGone(R.id.llVerifyStatus, false);
                    break;
                }
                case 3: {
                    //已驳回
                    helper.setBackgroundColor(R.id.vLeft, Color.parseColor("#4d999999"));
                    helper.setImageResource(R.id.ivHouse, R.mipmap.mine_icon_house_gray);
                    helper.setGone(R.id.tvStatus, false);
                    helper.setGone(R.id.ivNext, false);
                    helper.setGone(R.id.llVerifyStatus, true);
                    // With no reject reason, only the bare rejected label shows; otherwise the
                    // reason is appended after it.
                    if (TextUtils.isEmpty(item.getReject())) {
                        helper.setText(R.id.tvVerifyStatus, "已驳回");
                    } else {
                        helper.setText(R.id.tvVerifyStatus, String.format("已驳回 驳回原因:%s", item.getReject()));
                    }
                    helper.setTextColor(R.id.tvVerifyStatus, mContext.getResources().getColor(R.color.red));
                    // Rejected rows, owner or not, are the only ones that show delete.
                    helper.setGone(R.id.tvDelete, true);
                    break;
                }
                default: {
                    //审核中
                    helper.setBackgroundColor(R.id.vLeft, Color.parseColor("#4d999999"));
                    helper.setImageResource(R.id.ivHouse, R.mipmap.mine_icon_house_gray);
                    helper.setGone(R.id.tvStatus, false);
                    helper.setGone(R.id.ivNext, false);
                    helper.setGone(R.id.llVerifyStatus, true);
                    helper.setText(R.id.tvVerifyStatus, "审核中");
                    helper.setTextColor(R.id.tvVerifyStatus, mContext.getResources().getColor(R.color.gray9B));
                    helper.setGone(R.id.tvDelete, false);

                    break;
                }
            }
        } else {
            //非业主
            switch (item.getRealState()) {
                case 2: {
                    //审核通过
                    helper.setBackgroundColor(R.id.vLeft, Color.parseColor("#4d999999"));
                    helper.setImageResource(R.id.ivHouse, R.mipmap.mine_icon_house_blue);
                    helper.setGone(R.id.tvStatus, false);
                    helper.setGone(R.id.ivNext, true);
                    helper.setGone(R.id.tvTime, true);
                    // Selected state and blue text mark live sharing; the expired path below turns
                    // both off again.
                    tvTime.setSelected(true);
                    tvTime.setTextColor(Color.parseColor("#007aff"));
                    if (item.getType() == 4) {
                        //长期共享人
                        helper.setText(R.id.tvTime, "长期");
                    } else {
                        // Both dates must be present before parsing; if either is missing, the
                        // time label is hidden rather than showing a wrong count.
                        if (!TextUtils.isEmpty(item.getSystemtime()) && !TextUtils.isEmpty(item.getRentenddate())) {
                            try {
                                long days = daysOfTwo(item.getSystemtime(), item.getRentenddate());
                                // Days counts the end day itself. An end date equal to the system
                                // date gives 1 and shows "剩余1天"; an end one day earlier gives 0,
                                // and the row switches to the expired look with a grey icon.
                                if (days >= 1) {
                                    helper.setText(R.id.tvTime, String.format(Locale.CHINA, "剩余%d天", days));
                                } else {
                                    helper.setImageResource(R.id.ivHouse, R.mipmap.mine_icon_house_gray);
                                    helper.setText(R.id.tvTime, "已过期");
                                    tvTime.setTextColor(Color.parseColor("#999999"));
                                    tvTime.setSelected(false);
                                }
                            } catch (ParseException e) {
                                // A date that fails to parse hides the time label, the same as a
                                // missing date.
                                e.printStackTrace();
                                helper.setGone(R.id.tvTime, false);
                            }
                        } else {
                            helper.setGone(R.id.tvTime, false);
                        }
                    }
                    helper.setGone(R.id.llVerifyStatus, false);
                    break;
                }
                case 3: {
                    //已驳回
                    helper.setBackgroundColor(R.id.vLeft, Color.parseColor("#4d999999"));
                    helper.setImageResource(R.id.ivHouse, R.mipmap.mine_icon_house_gray);
                    helper.setGone(R.id.tvStatus, false);
                    helper.setGone(R.id.ivNext, false);
                    helper.setGone(R.id.tvTime, false);
                    helper.setGone(R.id.llVerifyStatus, true);
                    if (TextUtils.isEmpty(item.getReject())) {
                        helper.setText(R.id.tvVerifyStatus, "已驳回");
                    } else {
                        helper.setText(R.id.tvVerifyStatus, String.format("已驳回 驳回原因:%s", item.getReject()));
                    }
                    helper.setTextColor(R.id.tvVerifyStatus, mContext.getResources().getColor(R.color.red));
                    helper.setGone(R.id.tvDelete, true);
                    break;
                }
                default: {
                    //审核中
                    helper.setBackgroundColor(R.id.vLeft, Color.parseColor("#4d999999"));
                    helper.setImageResource(R.id.ivHouse, R.mipmap.mine_icon_house_gray);
                    helper.setGone(R.id.tvStatus, false);
                    helper.setGone(R.id.ivNext, false);
                    helper.setGone(R.id.tvTime, false);
                    helper.setGone(R.id.llVerifyStatus, true);
                    // Owner check 0 reads as under review; any other value says the owner still
                    // has to approve.
                    helper.setText(R.id.tvVerifyStatus, item.getOwnerCheckState() == 0 ? "审核中" : "等待业主审核中");
                    helper.setTextColor(R.id.tvVerifyStatus, mContext.getResources().getColor(R.color.gray9B));
                    helper.setGone(R.id.tvDelete, false);
                    break;
                }
            }
        }
        // Registered on every row even while the view is gone, so taps only arrive where a branch
        // made delete visible.
        helper.addOnClickListener(R.id.tvDelete);
    }

    /**
     * Parses both strings as yyyy.MM.dd and returns the whole-day gap plus 1, so equal dates give
     * 1 and a ten-day gap gives 11. Integer division truncates, and bad text throws ParseException
     * for the caller to handle.
     */
    private long daysOfTwo(String startDateToString, String endDateToString) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        Date start = format.parse(startDateToString);
        Date end = format.parse(endDateToString);
        return (end.getTime() - start.getTime()) / (1000 * 60 * 60 * 24) + 1;
    }
}
