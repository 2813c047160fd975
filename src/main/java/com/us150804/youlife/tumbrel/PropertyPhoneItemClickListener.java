/*
 * Opens the phone dialer with the number of the tapped row in PropertyPhone's list, reading the
 * row's "Telephone" entry from that activity's adapter.
 */
package com.us150804.youlife.tumbrel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

    class PropertyPhoneItemClickListener implements AdapterView.OnItemClickListener {

        final PropertyPhone outer;

        PropertyPhoneItemClickListener(PropertyPhone outer) {
            this.outer = outer;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Without data the tap does nothing.
            if(outer.tumber_adapter.isHaveData){
                // 列表带有头部，位置需减一
                String Telephone=outer.tumber_adapter.data.get(position-1).get("Telephone");
                // ACTION_DIAL only fills the number into the dialer; the user still places the
                // call.
                Intent call_intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+Telephone));
                outer.startActivity(call_intent);
            }
        }
}
