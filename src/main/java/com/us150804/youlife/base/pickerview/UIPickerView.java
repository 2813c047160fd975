/*
 * Builds and shows date/time pickers and option wheel pickers from the Android-PickerView
 * builders, and passes the user's choice back through two listener interfaces. Time pickers all go
 * through initTime or the first initTimeLimit, and every other time overload only fills in default
 * texts, flags and a fixed start day or time; the province/city/district picker goes through
 * initOption. Each time picker follows the same order: compute Calendar bounds, build with a
 * custom layout whose buttons are wired in customLayout, restyle the dialog when one exists, then
 * show. The time pickers and the province picker report only to listeners set beforehand, while
 * initPicker takes its OnOptionsSelectListener as an argument.
 */
package com.us150804.youlife.base.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UIPickerView {
    /**
     * Holds the most recently built time picker, replaced on each time-picker call, so that the
     * button listeners can reach it after build() returns.
     */
    TimePickerView pvTime;
    private Context context;
    /**
     * May stay null; the time callbacks check for null before calling it.
     */
    private SelectTimeListener selectTimeListener;
    /**
     * May stay null; initOption checks for null before reporting a selection.
     */
    private SelectOptionListener selectOptionListener;

    public UIPickerView(Context context) {
        this.context = context;
    }

    public void setSelectTimeListener(SelectTimeListener selectTimeListener) {
        this.selectTimeListener = selectTimeListener;
    }

    public void setSelectOptionListener(SelectOptionListener selectOptionListener) {
        this.selectOptionListener = selectOptionListener;
    }


    /**
     * 时间选择器
     *
     * @param startYear           显示时间选择器开始时间年
     * @param endYear             显示时间选择器结束时间年
     * @param startMonth          显示时间选择器开始时间日
     * @param selectedYear        选择时间的年
     * @param selectedMoth        选择时间的月
     * @param selectedDay         选择时间的日
     * @param selectedHour        选择时间的时
     * @param selectedMin         选择时间的分
     * @param cancelText          取消字符串
     * @param submitText          确定字符串
     * @param titleText           标题字符串
     * @param outSideCancelable   是否可点击屏幕其他地方退出
     * @param cyclic              是否重复循环
     * @param isCenterLabel       是否标签
     * @param isDialog            是否显示弹框用户处理
     * @param type                设置选择器显示效果
     */
    public void initTime(int startYear, int endYear, int startMonth, int selectedYear, int selectedMoth, int selectedDay, int selectedHour, int selectedMin, final String cancelText, final String submitText, final String titleText, final boolean outSideCancelable, final boolean cyclic, final boolean isCenterLabel, boolean isDialog, boolean[] type) {
        //选择时间
        Calendar selectedDate = Calendar.getInstance();

        //开始时间
        Calendar startDate = Calendar.getInstance();
        // getInstance() starts at the current moment, and set(...) below overwrites only the
        // fields it is given, so seconds and milliseconds keep their current values.
        Calendar endDate = Calendar.getInstance();
        // Month 0 is January and the startMonth argument fills the day-of-month slot, so the range
        // begins at 00:59 on that day of January in startYear; the overloads that pass 1 start the
        // range at 1 January, 00:59.
        startDate.set(startYear, 0, startMonth, 0, 59);
        // The range ends on 31 December of endYear at 23:59, so the whole end year can be
        // picked.
        endDate.set(endYear, 11, 31, 23, 59);
        // Calendar months are zero-based, so selectedMoth runs from 0 for January to 11 for
        // December; for example (2020, 5, 15, 9, 30) selects 15 June 2020 at 09:30. A lenient
        // Calendar rolls out-of-range values over, so month 12 becomes January of the next year.
        selectedDate.set(selectedYear, selectedMoth, selectedDay, selectedHour, selectedMin);
        // 时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // With no listener set, the chosen date is dropped and the picker just closes.
                if (selectTimeListener != null) {
                    selectTimeListener.onSelectTimeListener(date);
                }
            }
        })
                .setType(type)
                .setOutSideCancelable(outSideCancelable)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(cyclic)//是否循环滚动
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(16)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The layout pickerview_custom_time must contain views with the ids
                        // tvSure, tvCancel and tvTitle; if one is missing, findViewById returns
                        // null and the setText call below throws a NullPointerException.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tvSure);
                        final TextView tv_cancel = (TextView) v.findViewById(R.id.tvCancel);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        tvSubmit.setText(submitText);
                        tv_cancel.setText(cancelText);
                        tvTitle.setText(titleText);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData() passes the date on the wheels to the
                                // OnTimeSelectListener above, so only the submit button reaches
                                // selectTimeListener; dismiss comes afterwards so the picker
                                // closes once the date has been reported.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel only dismisses and skips returnData(), so no date is
                                // reported.
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .isCenterLabel(isCenterLabel)
                .isDialog(isDialog)
                .build();


        // 弹框模式下设置布局、边距与底部动画
        Dialog mDialog = pvTime.getDialog();
        // getDialog() gives a dialog only when the picker was built in dialog mode; otherwise this
        // restyling is skipped and the picker is shown as built.
        if (mDialog != null) {
            // Matching the parent width with zero side margins stretches the container across the
            // dialog; the 10dp padding on the next lines provides the inset instead.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            // dp2px turns 10dp into pixels for the screen density, for example 30 px at density
            // 3.0; the top padding stays zero.
            pvTime.getDialogContainerLayout().setPadding(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // The slide animation style together with bottom gravity makes the dialog enter
                // from the bottom edge and stay pinned there.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }

        // show() comes last so that the window styling above is already in place when the picker
        // appears.
        pvTime.show();
    }


    /**
     * 不能早于某个时间
     *
     * @param selectedYear      选择时间的年
     * @param selectedMoth      选择时间的月
     * @param selectedDay       选择时间的日
     * @param minYear           显示时间选择器最小的时间
     * @param minMonth          显示时间选择器最小的时间
     * @param minDay            显示时间选择器最小的时间
     * @param endYear           显示时间选择器结束时间年
     * @param cancelText        取消字符串
     * @param submitText        确定字符串
     * @param titleText         标题字符串
     * @param outSideCancelable 是否可点击屏幕其他地方退出
     * @param cyclic            是否重复循环
     * @param isCenterLabel     是否标签
     * @param isDialog          是否显示弹框用户处理
     * @param type              设置选择器显示效果
     */
    public void initTimeLimit(int selectedYear, int selectedMoth, int selectedDay, int minYear, int minMonth, int minDay, int endYear, final String cancelText, final String submitText, final String titleText, final boolean outSideCancelable, final boolean cyclic, final boolean isCenterLabel, boolean isDialog, boolean[] type) {
        //选择时间
        Calendar selectedDate = Calendar.getInstance();

        //开始时间
        Calendar startDate = Calendar.getInstance();
        // set(year, month, day) changes only those three fields, so the lower bound keeps the
        // current hour, minute and second from getInstance(); minMonth is zero-based like any
        // Calendar month.
        startDate.set(minYear, minMonth, minDay);
        Calendar endDate = Calendar.getInstance();
        // As in initTime, the range ends on 31 December of endYear.
        endDate.set(endYear, 11, 31, 23, 59);
        // The preselected date also keeps the current time of day, because only year, month and
        // day are set.
        selectedDate.set(selectedYear, selectedMoth, selectedDay);
        // 时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (selectTimeListener != null) {
                    selectTimeListener.onSelectTimeListener(date);
                }
            }
        })
                .setType(type)
                .setOutSideCancelable(outSideCancelable)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(cyclic)//是否循环滚动
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(16)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tvSure);
                        final TextView tv_cancel = (TextView) v.findViewById(R.id.tvCancel);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        tvSubmit.setText(submitText);
                        tv_cancel.setText(cancelText);
                        tvTitle.setText(titleText);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .isCenterLabel(isCenterLabel)
                .isDialog(isDialog)
                .build();


        // 弹框模式下设置布局、边距与底部动画
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            pvTime.getDialogContainerLayout().setPadding(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }

        pvTime.show();
    }

    // 设置限制起始时间
    public void initTimeLimit(int selectedYear, int selectedMoth, int selectedDay, int minYear, int minMonth, int minDay, int endYear, String cancelText, String submitText, String titleText, boolean outSideCancelable, boolean[] type) {
        // Fills in cyclic, isCenterLabel and isDialog as true, so this form always builds a
        // looping picker inside a dialog with centred labels.
        initTimeLimit(selectedYear, selectedMoth, selectedDay, minYear, minMonth, minDay, endYear, cancelText, submitText, titleText, outSideCancelable, true, true, true, type);
    }

    public void initTimeLimit(int selectedYear, int selectedMoth, int selectedDay, int minYear, int minMonth, int minDay, int endYear, String titleText, boolean[] type) {
        // Supplies the default button texts 取消 for cancel and 确定 for submit, and lets a tap
        // outside the picker dismiss it.
        initTimeLimit(selectedYear, selectedMoth, selectedDay, minYear, minMonth, minDay, endYear, "取消", "确定", titleText, true, type);
    }

    // 开始时间的日固定为1
    public void initTimePicker(int startYear, int endYear, int selectedYear, int selectedMoth, int selectedDay, int selectedHour, int selectedMin, String cancelText, String submitText, String titleText, boolean outSideCancelable, final boolean cyclic, boolean isCenterLabel, boolean isDialog, boolean[] type) {
        // Passes 1 as the startMonth argument, so the range starts on 1 January of startYear.
        initTime(startYear, endYear, 1, selectedYear, selectedMoth, selectedDay, selectedHour, selectedMin, cancelText, submitText, titleText, outSideCancelable, cyclic, isCenterLabel, isDialog, type);
    }


    public void initTimePicker(int startYear, int endYear, int selectedYear, int selectedMoth, int selectedDay, int selectedHour, int selectedMin, String titleText, boolean[] type) {
        // Defaults: a tap outside dismisses, the wheels loop, labels are not centred, and the
        // picker runs in dialog mode.
        initTime(startYear, endYear, 1, selectedYear, selectedMoth, selectedDay, selectedHour, selectedMin, "取消", "确定", titleText, true, true, false, true, type);
    }


    public void initTimePicker(int startYear, int endYear, int startMonth, int selectedYear, int selectedMoth, int selectedDay, String titleText, boolean[] type) {
        // The hour 1 and minute 59 are passed as the preselected time, so only the date part comes
        // from the caller; the other defaults match the overload above.
        initTime(startYear, endYear, startMonth, selectedYear, selectedMoth, selectedDay, 1, 59, "取消", "确定", titleText, true, true, false, true, type);
    }

    public void initTimePicker(int startYear, int endYear, int selectedYear, int selectedMoth, int selectedDay, String titleText, boolean[] type) {
        // Combines both defaults: the range starts on 1 January of startYear and the preselected
        // time is 01:59.
        initTime(startYear, endYear, 1, selectedYear, selectedMoth, selectedDay, 1, 59, "取消", "确定", titleText, true, true, false, true, type);
    }

    /**
     * 显示地址选择器
     *
     * @param options1Items       第一项的数据
     * @param options2Items       第二项的数据
     * @param options3Items       第三项的数据
     * @param submitText          确定按钮的字符串
     * @param cancelText          取消按钮的字符串
     * @param titleText           标题字符串
     * @param isCenterLabel       是否使用标签
     * @param cyclicProvince      省份是否循环滚动
     * @param cyclicCity          城市是否循环滚动
     * @param cyclicDistrict      县城是否循环滚动
     * @param outSideCancelable   是否可点击屏幕其他地方退出
     * @param isDialog            是否使用弹窗处理
     * @param isRestoreItem       是否恢复上次选中的数据
     */
    public void initOption(ArrayList<ProvinceBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items, final String submitText, final String cancelText, final String titleText, boolean isCenterLabel, boolean cyclicProvince, boolean cyclicCity, boolean cyclicDistrict, boolean outSideCancelable, boolean isDialog, boolean isRestoreItem) {
        // This local pvOptions shadows the field of the same name, so the three-level picker
        // leaves alone the picker that initPicker keeps.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (selectOptionListener != null) {
                    // Turns the three wheel indexes into names, so options2Items and options3Items
                    // must be nested in parallel with options1Items, with one city list per
                    // province and one district list per city. For example, indexes 2, 0, 3 read
                    // options1Items.get(2).getName(), options2Items.get(2).get(0) and
                    // options3Items.get(2).get(0).get(3).
                    selectOptionListener.onSelectOptionListener(options1Items.get(option1).getName(),
                            options2Items.get(option1).get(option2),
                            options3Items.get(option1).get(option2).get(options3));
                }
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })

                .setSubmitText(submitText)
                .setCancelText(cancelText)
                .setTitleText(titleText)
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(0xFF333333)
                .setBgColor(0xFF000000)
                .setContentTextSize(18)
                .setLabels("省", "市", "区")
                .isCenterLabel(isCenterLabel)
                .setCyclic(cyclicProvince, cyclicCity, cyclicDistrict)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(outSideCancelable)
                .isDialog(isDialog)
                .isRestoreItem(isRestoreItem)
                .build();

        // setPicker after build() gives the three linked columns their data; the columns carry the
        // labels 省, 市 and 区 and start at index 1 in each column, as set by setSelectOptions(1, 1,
        // 1).
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        // Shown without the bottom-dialog restyling that the other pickers get, so only the
        // colours and sizes set on the builder apply.
        pvOptions.show();

    }

    /**
     * Passes every argument on unchanged.
     */
    public void initOptionPicker(ArrayList<ProvinceBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items, String submitText, String cancelText, String titleText, boolean isCenterLabel, boolean cyclicProvince, boolean cyclicCity, boolean cyclicDistrict, boolean outSideCancelable, boolean isDialog, boolean isRestoreItem) {
        initOption(options1Items, options2Items, options3Items, submitText, cancelText, titleText, isCenterLabel, cyclicProvince, cyclicCity, cyclicDistrict, outSideCancelable, isDialog, isRestoreItem);
    }

    public void initOptionPicker(ArrayList<ProvinceBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items, String titleText) {
        // Defaults: submit 确定, cancel 取消, centred labels, all three columns looping, no dismissing
        // on an outside tap, dialog mode, and restoring the previous position.
        initOption(options1Items, options2Items, options3Items, "确定", "取消", titleText, true, true, true, true, false, true, true);
    }


    /**
     * Keeps the single-column picker so that its custom buttons can reach it after build();
     * initOption uses a local instead.
     */
    OptionsPickerView pvOptions;

    /**
     * The caller's OnOptionsSelectListener receives the chosen position in options1, not the
     * string, so the caller maps it back with options.get(options1); selectOptionListener is not
     * involved here.
     */
    public void initPicker(final List<String> options, final String titleText, final String submitText, final String cancelText, OnOptionsSelectListener onOptionsSelectListener) {
        //条件选择器
        pvOptions = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setContentTextSize(18)
                .setLayoutRes(R.layout.pickerview_custom_options_one, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The layout pickerview_custom_options_one must provide the same three ids
                        // as the time layout, or the setText calls below throw.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tvSure);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tvCancel);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        tvSubmit.setText(submitText);
                        tvCancel.setText(cancelText);
                        tvTitle.setText(titleText);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData() delivers the current position to the caller's
                                // listener before the picker closes; cancel below closes without
                                // reporting.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();
                            }
                        });

                    }
                })
                .isCenterLabel(false)
                .setSelectOptions(0)
                .isRestoreItem(true)
                .isDialog(true)
                .build();
        // A single column filled from options, starting on the first entry because of
        // setSelectOptions(0), with isRestoreItem enabled.
        pvOptions.setPicker(options);
        // Unlike the time pickers, this one is shown before the dialog restyling below, so the
        // styling is applied to a dialog that is already visible.
        pvOptions.show();

        // 弹框模式下设置布局、边距与底部动画
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            // The width is the screen width in pixels from ScreenUtils rather than MATCH_PARENT,
            // and the container is placed at the bottom through the gravity argument.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);
            pvOptions.getDialogContainerLayout().setPadding(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * Filled by initOption with names rather than indexes: the province comes from
     * ProvinceBean.getName(), and the city and district come from the nested string lists.
     */
    public interface SelectOptionListener {
        void onSelectOptionListener(String province, String city, String district);
    }

    /**
     * Receives the Date built from the wheels when the submit button of either time picker is
     * pressed.
     */
    public interface SelectTimeListener {
        void onSelectTimeListener(Date date);
    }
}
