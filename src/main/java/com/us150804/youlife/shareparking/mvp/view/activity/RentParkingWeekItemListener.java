/*
 * Toggles a weekday's "choice" between "0" and "1" when its grid cell is tapped. It then refreshes
 * the adapter so the grid shows the new state. The submit listener reads these same flags.
 */
package com.us150804.youlife.shareparking.mvp.view.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class RentParkingWeekItemListener implements AdapterView.OnItemClickListener {
   final RentParkingActivity activity;

   RentParkingWeekItemListener(RentParkingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      //从列表中取出被点击的行所对应的map
      Map<String, String> item = activity.listWeed.get(position);

      // Any value other than "0" is treated as selected and switches to "0".
      String choice = activity.listWeed.get(position).get("choice");
      if (choice.equals("0")) {
         item.put("choice", "1");
      } else {
         item.put("choice", "0");
      }
      activity.listWeed.set(position, item);
      // Hands the same list back to the adapter and notifies it so the grid redraws the toggled
      // cell.
      activity.weekAdapter.setData(activity.listWeed);
      activity.weekAdapter.notifyDataSetChanged();
   }
}
