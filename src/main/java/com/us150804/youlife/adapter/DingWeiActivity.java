/*
 * Shows no screen of its own: it forwards the "dynamiccomid" extra to CommunitySortsActivity and
 * finishes at once, so Back does not return to it.
 */
package com.us150804.youlife.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.us150804.youlife.newNeighbor.CommunitySortsActivity;

/**
 * Locates a dynamic in its community: opens the community's post list for extra "dynamiccomid".
 */
public class DingWeiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String communityid = getIntent().getStringExtra("dynamiccomid");
        Intent intent = new Intent(this, CommunitySortsActivity.class);
        // A missing extra is sent as "", and the community name is always sent empty.
        intent.putExtra("communityid", communityid == null ? "" : communityid);
        intent.putExtra("communityName", "");
        startActivity(intent);
        finish();
    }
}
