/*
 * Switches the parking publish screen to show a chosen red packet. It sets the red-packet icon and
 * label, shows the amount line and the clear control, and hides the add-red-packet image. It
 * touches views, so it must run on the main thread.
 */
package com.us150804.youlife.newNeighbor;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.us150804.youlife.R;

class PublishParkingRedPackShowRunnable implements Runnable {

    final String allStrmoney;

    final PublishParkingRedPackConfirmClickListener parent;

    PublishParkingRedPackShowRunnable(PublishParkingRedPackConfirmClickListener parent, String allStrmoney) {
        this.parent = parent;
        this.allStrmoney = allStrmoney;
    }


    public void run() {
          Drawable img_business=this.parent.activity. getResources().getDrawable(R.drawable.redpacket);
    		// setCompoundDrawables draws nothing without bounds, so the icon gets its minimum
    		// width and height.
    		img_business.setBounds(0, 0, img_business.getMinimumWidth(), img_business.getMinimumHeight());
    		this.parent.activity.redpack_ts.setCompoundDrawables(img_business, null, null, null);
    		this.parent.activity.redpack_ts.setText("红包");
    		this.parent.activity.redpack_money.setVisibility(View.VISIBLE);
    		// allStrmoney "10.00" with rednum 5 reads "¥ 10.00/5个".
    		this.parent.activity.redpack_money.setText("¥ "+allStrmoney+"/"+this.parent.activity.rednum+"个");
    		this.parent.activity.clear_money.setVisibility(View.VISIBLE);
    		this.parent.activity.addredPackImg.setVisibility(View.GONE);
    }

}
