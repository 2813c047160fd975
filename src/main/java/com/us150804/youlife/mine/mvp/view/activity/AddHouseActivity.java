/*
 * Collects a house certification request. The user picks one of five roles, then drills down
 * community → building → unit → house for roles 1–3, or community → property house for roles 4–5;
 * role 3 also picks a start and end date. Each tap asks the presenter for a list. The matching
 * *Success callback opens a picker whose choice is stored in a selection field and clears every
 * selection below it, so later taps reuse ids already chosen. commit checks the selections for the
 * current role and passes ids and dates to the presenter's addHouse. addHouseSuccess then either
 * routes to card certification or shows a notice, and closes the screen.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.pickerview.UIPickerView;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.JumpRight;
import com.us150804.youlife.mine.di.component.DaggerAddHouseComponent;
import com.us150804.youlife.mine.di.module.AddHouseModule;
import com.us150804.youlife.mine.mvp.contract.AddHouseContract;
import com.us150804.youlife.mine.mvp.model.entity.HouseCommunity;
import com.us150804.youlife.mine.mvp.model.entity.HouseList;
import com.us150804.youlife.mine.mvp.model.entity.PropertyHouseList;
import com.us150804.youlife.mine.mvp.presenter.AddHousePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registered under this router path, so other screens open it through ARouter by path rather than
 * by class.
 */
@Route(path = "/mine/addhouse")
public class AddHouseActivity extends USBaseActivity<AddHousePresenter> implements AddHouseContract.View, View.OnClickListener {

    @BindView(R.id.tvRole1)
    TextView tvRole1;
    @BindView(R.id.tvRole2)
    TextView tvRole2;
    @BindView(R.id.tvRole3)
    TextView tvRole3;
    @BindView(R.id.tvRole4)
    TextView tvRole4;
    @BindView(R.id.tvRole5)
    TextView tvRole5;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvBuilding)
    TextView tvBuilding;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvHouse)
    TextView tvHouse;
    @BindView(R.id.tvPropertyHouse)
    TextView tvPropertyHouse;
    @BindView(R.id.llHouse)
    LinearLayout llHouse;
    @BindView(R.id.llProperty)
    LinearLayout llProperty;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvOK)
    TextView tvOK;

    /**
     * Selected role, 1 to 5, starting at 1. It decides which selection row is visible, which
     * selections commit requires, and whether the date range is checked.
     */
    private int roleType = 1;
    /**
     * The selection fields form a chain. Each stays null until its picker confirms and is reset to
     * null when a level above changes, so a non-null lower level implies every level above it is
     * set.
     */
    private HouseCommunity communityData;       //小区数据
    private HouseList buildingData;       //楼栋数据
    private HouseList unitData;       //单元数据
    private HouseList houseData;       //房屋数据
    /**
     * Used only by roles 4 and 5; on commit its house id is sent, not its own id.
     */
    private PropertyHouseList propertyHouseData;       //房屋数据
    /**
     * One dotted year.month.day pattern shared by the field text, parsing in commit and the split
     * in selectDate, which depends on the dots to find the three parts.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_add_house;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects mPresenter; the
        // click handlers still check mPresenter for null before each request.
        DaggerAddHouseComponent
                .builder()
                .appComponent(appComponent)
                .addHouseModule(new AddHouseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("房产认证");
        tvRole1.setOnClickListener(this);
        tvRole2.setOnClickListener(this);
        tvRole3.setOnClickListener(this);
        tvRole4.setOnClickListener(this);
        tvRole5.setOnClickListener(this);
        tvCommunity.setOnClickListener(this);
        tvBuilding.setOnClickListener(this);
        tvUnit.setOnClickListener(this);
        tvHouse.setOnClickListener(this);
        tvPropertyHouse.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvOK.setOnClickListener(this);
        // Applying the initial role here highlights a tab and sets row visibility before any tap
        // happens.
        setRoleType(roleType);
    }

    /**
     * 点击事件先经过跳转权限切面校验
     */
    @Override
    @JumpRight
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRole1:
                setRoleType(1);
                break;
            case R.id.tvRole2:
                setRoleType(2);
                break;
            case R.id.tvRole3:
                setRoleType(3);
                break;
            case R.id.tvRole4:
                setRoleType(4);
                break;
            case R.id.tvRole5:
                setRoleType(5);
                break;
            case R.id.tvCommunity:
                if (mPresenter != null) {
                    mPresenter.getSameAreaCommunity();
                }
                break;
            case R.id.tvBuilding:
                if (communityData == null) {
                    ToastUtils.showShort("请先选择小区");
                    return;
                }
                if (mPresenter != null) {
                    // Role 1 queries with type 1 and every other role with type 2; the unit and
                    // house requests use the same mapping, so all three levels come from one
                    // source.
                    mPresenter.getHouseBuilding(communityData.getId(), roleType == 1 ? 1 : 2);
                }
                break;
            case R.id.tvUnit:
                if (buildingData == null) {
                    ToastUtils.showShort("请先选择楼栋");
                    return;
                }
                if (mPresenter != null) {
                    // communityData is read without a check because buildingData can only be set
                    // after a community is chosen, and it is cleared whenever the community
                    // changes.
                    mPresenter.getHouseUnit(communityData.getId(), roleType == 1 ? 1 : 2, buildingData.getId());
                }
                break;
            case R.id.tvHouse:
                if (unitData == null) {
                    ToastUtils.showShort("请先选择单元");
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.getHouseList(communityData.getId(), roleType == 1 ? 1 : 2, buildingData.getId(), unitData.getId());
                }
                break;
            case R.id.tvPropertyHouse:
                if (communityData == null) {
                    ToastUtils.showShort("请先选择小区");
                    return;
                }
                if (mPresenter != null) {
                    // Property houses need only the community id; the list arrives in
                    // getPropertyHouseListSuccess.
                    mPresenter.getPropertyHouseList(communityData.getId());
                }
                break;
            case R.id.tvStartDate:
                selectDate(true);
                break;
            case R.id.tvEndDate:
                selectDate(false);
                break;
            case R.id.tvOK:
                commit();
                break;
        }
    }

    /**
     * Checks in a fixed order: community for every role, then building, unit and house for roles
     * 1–3 or the property house for roles 4–5, then dates for role 3 only. The first missing item
     * shows a toast and stops the submit.
     */
    private void commit() {
        if (communityData == null) {        //不论哪个角色，小区数据都必须选择
            ToastUtils.showShort("请选择小区");
            return;
        }
        switch (roleType) {
            case 1:
            case 2:
            case 3:
                if (buildingData == null) {
                    ToastUtils.showShort("请选择楼栋");
                    return;
                }
                if (unitData == null) {
                    ToastUtils.showShort("请选择单元");
                    return;
                }
                if (houseData == null) {
                    ToastUtils.showShort("请选择房屋");
                    return;
                }
                break;
            case 4:
            case 5:
                if (propertyHouseData == null) {
                    ToastUtils.showShort("请选择房屋");
                    return;
                }
                break;
        }
        // The dates stay empty strings for every role except 3, so addHouse always receives two
        // strings.
        String tvStartDateStr = "", tvEndDateStr = "";
        if (roleType == 3) {
            tvStartDateStr = tvStartDate.getText().toString();
            tvEndDateStr = tvEndDate.getText().toString();
            if (TextUtils.isEmpty(tvStartDateStr)) {
                ToastUtils.showShort("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(tvEndDateStr)) {
                ToastUtils.showShort("请选择结束时间");
                return;
            }
            Date startDate = TimeUtils.string2Date(tvStartDateStr, sdf);
            Date endDate = TimeUtils.string2Date(tvEndDateStr, sdf);
            // A start date earlier than the current instant is rejected unless it falls on today.
            // A date picked for today parses to midnight and is therefore already before now.
            if (startDate.before(new Date())) {
                if (!TimeUtils.isToday(startDate)) {
                    ToastUtils.showShort("开始时间不可小于今天");
                    return;
                }
            }
            // Equal start and end dates pass; only a start strictly after the end is rejected.
            if (startDate.after(endDate)) {
                ToastUtils.showShort("结束时间不可小于开始时间");
                return;
            }
        }
        if (mPresenter != null) {
            // Roles 1–3 send the chosen house's id and roles 4–5 send the property entry's house
            // id; the switch above has already made sure the one used is non-null.
            mPresenter.addHouse(communityData.getId(), roleType, roleType == 1 || roleType == 2
                    || roleType == 3 ? houseData.getId() : propertyHouseData.getHouseId(), tvStartDateStr, tvEndDateStr);
        }
    }

    @Override
    public void getSameAreaCommunitySuccess(final List<HouseCommunity> houseCommunityList) {
        // Names are added in list order, so the picker's first index maps straight back into
        // houseCommunityList.
        UIPickerView uiPickerView = new UIPickerView(this);
        final List<String> list = new ArrayList<>();
        for (HouseCommunity houseCommunity :
                houseCommunityList) {
            list.add(houseCommunity.getName());
        }
        uiPickerView.initPicker(list, "选择小区", "确定", "取消", new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                communityData = houseCommunityList.get(options1);
                tvCommunity.setText(communityData.getName());
                // A new community invalidates every dependent selection, in both the house chain
                // and the property list, which keeps the rule that onClick relies on when reading
                // parent ids.
                buildingData = null;        //清空
                unitData = null;            //清空
                houseData = null;           //清空
                propertyHouseData = null;   //清空
                tvBuilding.setText("");
                tvUnit.setText("");
                tvHouse.setText("");
                tvPropertyHouse.setText("");
            }
        });
    }

    @Override
    public void getHouseBuildingSuccess(final List<HouseList> houseLists) {
        UIPickerView uiPickerView = new UIPickerView(this);
        final List<String> list = new ArrayList<>();
        for (HouseList houseBuilding :
                houseLists) {
            list.add(houseBuilding.getName());
        }
        uiPickerView.initPicker(list, "选择楼栋", "确定", "取消", new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Changing the building clears unit and house but keeps the community.
                buildingData = houseLists.get(options1);
                tvBuilding.setText(buildingData.getName());
                unitData = null;            //清空
                houseData = null;           //清空
                tvUnit.setText("");
                tvHouse.setText("");
            }
        });
    }

    @Override
    public void getHouseUnitSuccess(final List<HouseList> houseLists) {
        UIPickerView uiPickerView = new UIPickerView(this);
        final List<String> list = new ArrayList<>();
        for (HouseList houseUnit :
                houseLists) {
            list.add(houseUnit.getName());
        }
        uiPickerView.initPicker(list, "选择单元", "确定", "取消", new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                unitData = houseLists.get(options1);
                tvUnit.setText(unitData.getName());
                houseData = null;           //清空
                tvHouse.setText("");
            }
        });
    }

    @Override
    public void getHouseListSuccess(final List<HouseList> houseLists) {
        // Sorts the list in place by name read as an integer; a name that does not parse counts as
        // 0. For example, "12", "3", "B1" sort as "B1" (0), "3", "12". Sorting before the labels
        // are built keeps each picker index aligned with houseLists.
        Collections.sort(houseLists, new Comparator<HouseList>() {
            @Override
            public int compare(HouseList o1, HouseList o2) {
                int o1_int = 0, o2_int = 0;
                try {
                    o1_int = Integer.parseInt(o1.getName());
                } catch (Exception ignored) {
                }

                try {
                    o2_int = Integer.parseInt(o2.getName());
                } catch (Exception ignored) {
                }
                return o1_int - o2_int;
            }
        });
        UIPickerView uiPickerView = new UIPickerView(this);
        final List<String> list = new ArrayList<>();
        for (HouseList houseUnit :
                houseLists) {
            list.add(houseUnit.getName());
        }
        uiPickerView.initPicker(list, "选择房屋", "确定", "取消", new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                houseData = houseLists.get(options1);
                tvHouse.setText(houseData.getName());
            }
        });
    }

    @Override
    public void getPropertyHouseListSuccess(final List<PropertyHouseList> propertyHouseLists) {
        UIPickerView uiPickerView = new UIPickerView(this);
        final List<String> list = new ArrayList<>();
        for (PropertyHouseList propertyHouse :
                propertyHouseLists) {
            // The label joins building, unit and house names with hyphens, the same format shown
            // once an entry is chosen.
            list.add(String.format("%s-%s-%s", propertyHouse.getBuildingName(), propertyHouse.getUnitName(), propertyHouse.getHouseName()));
        }
        uiPickerView.initPicker(list, "选择房屋", "确定", "取消", new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                propertyHouseData = propertyHouseLists.get(options1);
                tvPropertyHouse.setText(String.format("%s-%s-%s",
                        propertyHouseData.getBuildingName(), propertyHouseData.getUnitName(), propertyHouseData.getHouseName()));
            }
        });
    }

    @Override
    public void addHouseSuccess() {
        // When real-name verification is still needed, the user goes on to the card certification
        // screen instead of seeing the waiting notice.
        if (LoginInfoManager.INSTANCE.isNeedRealName()) {
            ARouter.getInstance().build("/certification/certifictcardactivity").navigation();
        } else {
            ToastUtils.showShort("提交成功，请耐心等待审核");
        }
        // The activity closes in both branches.
        killMyself();
    }

    /**
     * Stores the role, clears all five tab highlights, then highlights one tab. It shows llHouse
     * for roles 1–3, llProperty for 4–5, and llDate only for 3. A value outside 1–5 leaves no tab
     * selected and visibility unchanged; earlier selections are kept across role changes.
     */
    private void setRoleType(int roleType) {
        this.roleType = roleType;
        clearRoleType();
        switch (roleType) {
            case 1:
                tvRole1.setSelected(true);
                llHouse.setVisibility(View.VISIBLE);
                llProperty.setVisibility(View.GONE);
                llDate.setVisibility(View.GONE);
                break;
            case 2:
                tvRole2.setSelected(true);
                llHouse.setVisibility(View.VISIBLE);
                llProperty.setVisibility(View.GONE);
                llDate.setVisibility(View.GONE);
                break;
            case 3:
                tvRole3.setSelected(true);
                llHouse.setVisibility(View.VISIBLE);
                llProperty.setVisibility(View.GONE);
                llDate.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvRole4.setSelected(true);
                llHouse.setVisibility(View.GONE);
                llProperty.setVisibility(View.VISIBLE);
                llDate.setVisibility(View.GONE);
                break;
            case 5:
                tvRole5.setSelected(true);
                llHouse.setVisibility(View.GONE);
                llProperty.setVisibility(View.VISIBLE);
                llDate.setVisibility(View.GONE);
                break;
        }
    }

    private void clearRoleType() {
        tvRole1.setSelected(false);
        tvRole2.setSelected(false);
        tvRole3.setSelected(false);
        tvRole4.setSelected(false);
        tvRole5.setSelected(false);
    }

    /**
     * Opens a date-only picker preset to the date already in the target field, or to today when
     * that field is empty. The lower bound is today's month and day 80 years back; the upper year
     * is the preset year plus 80. Month values are passed reduced by one, and the flag array
     * enables only the first three fields.
     */
    private void selectDate(final boolean isStart) {
        String startDate = TimeUtils.getNowString(sdf);
        String[] dateArray = startDate.split("\\.");
        int tvStartYear = Integer.parseInt(dateArray[0]);
        int tvStartMonth = Integer.parseInt(dateArray[1]);
        int tvStartDay = Integer.parseInt(dateArray[2]);
        String tvDate;
        if (isStart) {
            tvDate = tvStartDate.getText().toString().trim();
        } else {
            tvDate = tvEndDate.getText().toString().trim();
        }
        // The split runs even on empty text, but its parts are read only when the field has text,
        // which this picker wrote in the same dotted format.
        String[] dateArray2 = tvDate.split("\\.");
        if (!TextUtils.isEmpty(tvDate)) {
            tvStartYear = Integer.parseInt(dateArray2[0]);
            tvStartMonth = Integer.parseInt(dateArray2[1]);
            tvStartDay = Integer.parseInt(dateArray2[2]);
        }
        UIPickerView uiPickerView = new UIPickerView(this);
        uiPickerView.initTimeLimit(tvStartYear, tvStartMonth - 1, tvStartDay,
                Integer.parseInt(dateArray[0]) - 80, Integer.parseInt(dateArray[1]) - 1, Integer.parseInt(dateArray[2]),
                tvStartYear + 80, isStart ? "开始时间" : "结束时间", new boolean[]{true, true, true, false, false, false});
        uiPickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
            @Override
            public void onSelectTimeListener(Date date) {
                // A null date leaves the field unchanged.
                if (date != null) {
                    if (isStart) {
                        tvStartDate.setText(TimeUtils.date2String(date, sdf));
                    } else {
                        tvEndDate.setText(TimeUtils.date2String(date, sdf));
                    }
                }
            }
        });
    }
}
