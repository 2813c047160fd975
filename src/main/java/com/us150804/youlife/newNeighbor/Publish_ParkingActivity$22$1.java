package com.us150804.youlife.newNeighbor;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.us150804.youlife.R;

/**
 * Shows the chosen red packet on the form. It touches views, so it must run on the UI thread.
 */
class Publish_ParkingActivity$22$1 implements Runnable {

    final String allStrmoney;

    final Publish_ParkingActivity$22 parent;

    Publish_ParkingActivity$22$1(Publish_ParkingActivity$22 beginrunnable, String validateString) {
        this.parent = beginrunnable;
        this.allStrmoney = validateString;
    }


    public void run() {
          Drawable img_business=this.parent.this$0. getResources().getDrawable(R.drawable.redpacket);
    		// setCompoundDrawables draws nothing without bounds, so the drawable's own size is set
    		// first.
    		img_business.setBounds(0, 0, img_business.getMinimumWidth(), img_business.getMinimumHeight());
    		this.parent.this$0.redpack_ts.setCompoundDrawables(img_business, null, null, null);
    		this.parent.this$0.redpack_ts.setText("红包");
    		this.parent.this$0.redpack_money.setVisibility(View.VISIBLE);
    		// e.g. allStrmoney "12.5" with rednum 3 shows "¥ 12.5/3个".
    		this.parent.this$0.redpack_money.setText("¥ "+allStrmoney+"/"+this.parent.this$0.rednum+"个");
    		this.parent.this$0.clear_money.setVisibility(View.VISIBLE);
    		this.parent.this$0.addredPackImg.setVisibility(View.GONE);
    }

}
