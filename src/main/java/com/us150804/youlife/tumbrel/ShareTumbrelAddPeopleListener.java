/*
 * Opens AddSharePeopleActivity with ShareTumbrel's vehicle id, started for result with request
 * code 0, so that ShareTumbrel's onActivityResult can reload the share list.
 */
package com.us150804.youlife.tumbrel;

import android.content.Intent;
import android.view.View;

class ShareTumbrelAddPeopleListener implements View.OnClickListener {

        final ShareTumbrel tumbrel;

        ShareTumbrelAddPeopleListener(ShareTumbrel tumbrel) {
            this.tumbrel = tumbrel;
        }

        @Override
        public void onClick(View view) {
            Intent intent=new Intent(tumbrel,AddSharePeopleActivity.class);
            intent.putExtra("id",tumbrel.id);
            tumbrel.startActivityForResult(intent,0);
        }
}
