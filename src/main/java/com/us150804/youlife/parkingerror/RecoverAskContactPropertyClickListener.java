/*
 * Opens the phone dialer for the number in the fragment's phone field when the attached view is
 * tapped, but only if the CALL_PHONE permission is granted; without it, a short toast is shown and
 * nothing else happens.
 */
package com.us150804.youlife.parkingerror;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

class RecoverAskContactPropertyClickListener implements View.OnClickListener {
    final RecoverAskFragment fragment;

    RecoverAskContactPropertyClickListener(RecoverAskFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + fragment.phone));
        // Because the action is replaced with ACTION_DIAL, the dialer opens with the number filled
        // in rather than placing the call.
        intent.setAction(Intent.ACTION_DIAL);
        if (ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showShort("请开启电话权限");
            return ;
        } else {
            fragment.startActivity(intent);
        }
    }
}
