package com.us150804.youlife.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;

/**
 * The time line home of the author of one of my dynamics ("timeListMap"): my own personal page.
 */
public class CommunityTimeHomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, PersonalPageActivity.class);
        intent.putExtra("userid", LoginInfoManager.INSTANCE.getUser_id());
        startActivity(intent);
        finish();
    }
}
