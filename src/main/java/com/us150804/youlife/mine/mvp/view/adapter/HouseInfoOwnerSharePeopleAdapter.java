/*
 * Builds each row of a house's sharing list. A row's role badge and validity text depend on its
 * relation to the owner, and tenant rows are checked against the system time for lapsed sharing.
 * Name, phone, real-name state and review state follow, and the review state may override the date
 * action's visibility. Both fields are set from outside, and each setter redraws every row because
 * convert reads them.
 */
package com.us150804.youlife.mine.mvp.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.mine.mvp.model.entity.MyHouseDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 住房详情 - 业主 - 共享用户列表
 */
public class HouseInfoOwnerSharePeopleAdapter extends BaseQuickAdapter<MyHouseDetail.PowerlistBean, BaseViewHolder> {
    /**
     * Current date in yyyy.MM.dd form, used as the start of the tenant expiry check; it stays null
     * until setSystemTime is called.
     */
    private String systemTime;
    /**
     * A value of 1 marks the viewer as property staff, which relabels relation-1 rows; any other
     * value keeps the family label.
     */
    private int isProperty = 0;

    public HouseInfoOwnerSharePeopleAdapter() {
        super(R.layout.mine_item_house_info_owner_share_people_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouseDetail.PowerlistBean item) {
        // Relation 1 covers the owner's own household, whose sharing never expires, so the expiry
        // views are hidden and the date reads as long-term.
        if (item.getLandlordRelation() == 1) {
            //业主及家属
            if (isProperty == 1) {
                //是业主且物业人员
                helper.setText(R.id.tvStatus, "物业人员");
            } else {
                //是业主但不是物业人员
                helper.setText(R.id.tvStatus, "家人");
            }
            helper.setBackgroundRes(R.id.tvStatus, R.drawable.bg_rec_cir2dp_5594fc);
            helper.setText(R.id.tvDate, "共享有效期:长期");
            helper.setTextColor(R.id.tvDate, Color.parseColor("#0c0c0c"));
            helper.setVisible(R.id.tvModifyDate, false);
            helper.setVisible(R.id.tvTimeOut, false);
        } else {
            //租户
            helper.setText(R.id.tvStatus, "租户");
            helper.setBackgroundRes(R.id.tvStatus, R.drawable.bg_rec_cir2dp_67af1c);
            helper.setText(R.id.tvDate, String.format("共享有效期:%s - %s", item.getRentbegindate(), item.getRentenddate()));
            try {
                // A result of 1 or more means the rent end date is today or later. A result of 0
                // or less means it has passed, so the date greys out and the timeout mark and date
                // action appear.
                if (daysOfTwo(systemTime, item.getRentenddate()) >= 1) {
                    helper.setTextColor(R.id.tvDate, Color.parseColor("#0c0c0c"));
                    helper.setVisible(R.id.tvTimeOut, false);
                    helper.setVisible(R.id.tvModifyDate, false);
                } else {
                    helper.setTextColor(R.id.tvDate, Color.parseColor("#9b9b9b"));
                    helper.setVisible(R.id.tvTimeOut, true);
                    helper.setVisible(R.id.tvModifyDate, true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                helper.setTextColor(R.id.tvDate, Color.parseColor("#0c0c0c"));
                helper.setVisible(R.id.tvTimeOut, false);
                helper.setVisible(R.id.tvModifyDate, false);
            }
        }
        //设置名称
        if (item.getHouseroom() < 1) {
            //如果房间号小于1
            helper.setText(R.id.tvName, String.format(Locale.CHINA, "%s", item.getRemarkname()));
        } else {
            helper.setText(R.id.tvName, String.format(Locale.CHINA, "[%d室]%s", item.getHouseroom(), item.getRemarkname()));
        }
        helper.setText(R.id.tvPhone, item.getPhone());
        //是否实名  1、已实名  0、未实名
        if (item.getIsCertification() == 1) {
            helper.setText(R.id.tvRealName, "已实名");
            helper.setTextColor(R.id.tvRealName, Color.parseColor("#35d389"));
        } else {
            helper.setText(R.id.tvRealName, "未实名");
            helper.setTextColor(R.id.tvRealName, Color.parseColor("#9b9b9b"));
        }
        /*
         * 审核状态 如果是待我审核（ownerCheckState = 0 ）显示移除，
         * 否则显示  等待你确认 和  确认操作  字段，
         * 若realState 为 3  不显示 modifyTime,显示已驳回  和   移除
         */
        switch (item.getRealState()) {
            case 2:
                //2、审核通过
                helper.setGone(R.id.tvVerify, false);
                helper.setGone(R.id.tvReason, false);
                break;
            case 3:
                //3、已驳回
                helper.setVisible(R.id.tvModifyDate, false);
                helper.setText(R.id.tvDelete, "移除");
                helper.setGone(R.id.tvVerify, true);
                helper.setText(R.id.tvVerify, "已驳回");
                helper.setTextColor(R.id.tvVerify, Color.parseColor("#ab2121"));
                if (!TextUtils.isEmpty(item.getReject())) {
                    helper.setGone(R.id.tvReason, true);
                    helper.setText(R.id.tvReason, item.getReject());
                } else {
                    helper.setGone(R.id.tvReason, false);
                }
                break;
            default:
                //待审核
                if (item.getOwnerCheckState() == 0) {
                    helper.setVisible(R.id.tvModifyDate, false);
                    helper.setText(R.id.tvDelete, "移除");
                } else {
                    helper.setVisible(R.id.tvModifyDate, true);
                    helper.setText(R.id.tvModifyDate, "确认");
                    helper.setText(R.id.tvDelete, "驳回");
                }
                helper.setGone(R.id.tvVerify, true);
                helper.setText(R.id.tvVerify, item.getOwnerCheckState() == 0 ? "审核中" : "等待你确认");
                helper.setTextColor(R.id.tvVerify, Color.parseColor("#9b9b9b"));
                helper.setGone(R.id.tvReason, false);
                break;
        }
        // Taps on these three views reach the adapter's child-click listener along with the row
        // position.
        helper.addOnClickListener(R.id.tvPhone).
                addOnClickListener(R.id.tvModifyDate).
                addOnClickListener(R.id.tvDelete);
        // The divider under the last row is hidden; every other row shows it.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
        notifyDataSetChanged();
    }

    public void setIsProperty(int isProperty) {
        this.isProperty = isProperty;
        notifyDataSetChanged();
    }

    /**
     * Parses both strings as yyyy.MM.dd, divides the millisecond gap by one day and adds 1. Equal
     * dates give 1, an end one day earlier gives 0, and an end ten days later gives 11. Bad text
     * throws ParseException.
     */
    private long daysOfTwo(String startDateToString, String endDateToString) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        Date start = format.parse(startDateToString);
        Date end = format.parse(endDateToString);
        return (end.getTime() - start.getTime()) / (1000 * 60 * 60 * 24) + 1;
    }
}
