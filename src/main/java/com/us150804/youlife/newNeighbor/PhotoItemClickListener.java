/*
 * Handles taps on the photo grid of PublicHouseActivity, after the same tag-based jump-right
 * check. The activity's imgList holds the picked photos followed by one trailing entry. Tapping
 * that last position opens the image picker for the remaining slots. Tapping any other position
 * opens PhotoViewerShowActivity on the photo URLs, starting at the tapped index.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.views.PhotoViewerShowActivity;

import java.util.ArrayList;

import timber.log.Timber;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final PublicHouseActivity activity;

    PhotoItemClickListener(PublicHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
        // 跳转权限校验未拦截时才执行
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onItemClickBody(parent, view, position, id);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            onItemClickBody(parent, view, position, id);
        }
    }

    private void onItemClickBody(AdapterView<?> parent, View view, int position, long id) {
        // Taps that RepeatClick.isFastClick reports as too quick are dropped, so the picker or the
        // viewer is not opened twice.
        if (RepeatClick.isFastClick()) {
            return;
        }
        if (position == activity.imgList.size() - 1) {
            // Here size - 1 is the number of real photos; once it equals maxImg, nothing more can
            // be picked.
            if (activity.imgList.size() - 1 == activity.maxImg) {
                ToastUtils.showShort("最多只能上传10张照片");
            } else {
                // The picker limit is maxImg minus the photo count. For example, maxImg 10 and
                // imgList size 4 (three photos plus the trailing entry) gives 10 - 4 + 1 = 7.
                ImagePicker.INSTANCE.initMultiple(activity, activity.maxImg - activity.imgList.size() + 1);
            }
        } else {
            ArrayList<String> urls = new ArrayList<>();
            // The loop stops before the trailing entry, so the tapped position indexes straight
            // into the URL list.
            for (int i = 0; i < activity.imgList.size() - 1; i++) {
                urls.add(activity.imgList.get(i).get("fileurl"));
            }

            Intent intent = new Intent(activity, PhotoViewerShowActivity.class);
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("imgurl", urls);

            activity.startActAnim(intent);
        }
    }
}
