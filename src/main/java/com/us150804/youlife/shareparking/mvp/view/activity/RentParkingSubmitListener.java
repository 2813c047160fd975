/*
 * Validates the form when the publish button is tapped and sends it to the presenter. Fields are
 * checked top to bottom and the first missing or invalid one stops the process with a toast. The
 * checks cover description, sharer, phone format, both dates, both times, weekdays in weekly mode,
 * and finally price. The weekday selection is turned into a comma-separated day-number string. The
 * single time window is sent as a one-element JSON array.
 */
package com.us150804.youlife.shareparking.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

class RentParkingSubmitListener implements View.OnClickListener {
   final RentParkingActivity activity;

   RentParkingSubmitListener(RentParkingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      String remarks = activity.etDescribe.getText().toString().trim();
      if (TextUtils.isEmpty(remarks)) {
         ToastUtils.showShort("请输入车位位置");
         return;
      }
      String startName = activity.etStartPeople.getText().toString().trim();
      if (TextUtils.isEmpty(startName)) {
         ToastUtils.showShort("请输入共享人");
         return;
      }
      String startPhone = activity.etSharePhone.getText().toString().trim();
      if (TextUtils.isEmpty(startPhone)) {
         ToastUtils.showShort("请输入联系电话");
         return;
      }
      // Uses RegexUtils.isMobileSimple, so a non-empty number that fails the mobile pattern is
      // rejected.
      if (!RegexUtils.isMobileSimple(startPhone)) {
         ToastUtils.showShort("请输入正确的联系电话");
         return;
      }
      String startDate = activity.tvStartDate.getText().toString().trim();
      if (TextUtils.isEmpty(startDate)) {
         ToastUtils.showShort("请选择开始日期");
         return;
      }
      String endDate = activity.tvEndDate.getText().toString().trim();
      if (TextUtils.isEmpty(endDate)) {
         ToastUtils.showShort("请选择结束日期");
         return;
      }
      String startTime = activity.tvStartTime.getText().toString().trim();
      if (TextUtils.isEmpty(startTime)) {
         ToastUtils.showShort("请选择开始时间");
         return;
      }
      String endTime = activity.tvEndTime.getText().toString().trim();
      if (TextUtils.isEmpty(endTime)) {
         ToastUtils.showShort("请选择结束时间");
         return;
      }

      String sharedaysofweek;
      // 0表示每天的共享 直接全选
      if (activity.sharedatetype == 0) {
         sharedaysofweek = "1,2,3,4,5,6,7";
      } else {
         List<String> chioceDate = new ArrayList<>();
         for (int i = 0; i < activity.listWeed.size(); i++) {
            Map<String, String> map = activity.listWeed.get(i);
            // A "choice" of "1" marks a selected weekday; for example, 周一 and 周三 selected gives
            // the list ["1", "3"].
            if (map.get("choice").equals("1")) {
               chioceDate.add(activity.convertWeek(map.get("name")));
            }
         }
         StringBuilder builder = new StringBuilder();
         // Joins with commas and no trailing comma, so ["1", "3"] becomes "1,3"; an empty
         // selection blocks publishing.
         if (chioceDate.size() > 0) {
            for (int i = 0; i < chioceDate.size(); i++) {
               if (i != chioceDate.size() - 1) {
                  builder.append(chioceDate.get(i))
                     .append(",");
               } else {
                  builder.append(chioceDate.get(i));
               }
            }
            sharedaysofweek = builder.toString();
         } else {
            ToastUtils.showShort("请选择星期");
            return;
         }
      }
      // Only one window is sent, built as a single object with keys "starttime" and "endtime"
      // holding the "hour:minute" texts from the time fields.
      List<Map<String, String>> sharetimes = new ArrayList<>();//管理时间段的
      Map<String, String> time = new HashMap<>();
      time.put("starttime", startTime);
      time.put("endtime", endTime);
      sharetimes.add(time);
      JSONArray jsonArray = new JSONArray(sharetimes);

      // Checked last, so a missing price is reported only after every other field is valid.
      if (activity.price == -1) {
         ToastUtils.showShort("请选择共享金额");
         return;
      }

      // Passes the intent-supplied space identity together with the validated form; the
      // presenter's result returns through the view, for example publisShareSuc.
      activity.getRentParkingPresenter().publiShspace(activity.communityId,
         activity.communityName,
         activity.parkinglotid,
         activity.parkingspaceid,
         activity.name,
         1,
         remarks,
         startName,
         startPhone,
         activity.sharedatetype,
         startDate,
         endDate,
         sharedaysofweek,
         jsonArray,
         activity.price);
   }
}
