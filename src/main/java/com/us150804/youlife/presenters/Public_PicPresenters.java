/*
 * Keeps the grid model for a multi-picture upload and drives one upload per picture.
 * dataSourceList holds one row per picture plus a trailing entry for adding more. RefreshPic
 * appends rows for new entries in Bimp.drr_publish and starts their uploads. pictureUpload scales
 * and compresses each image, posts it, and its callbacks find the row by tag to update progress
 * and status. The same status, and the server id on success, is mirrored into
 * Bimp.drr_maintain_success and Bimp.drr_maintain_id at the row's index. Status strings are "0"
 * pending, "1" uploaded, "2" failed and "3" when errcode is 91001. OnItemClick turns a tap into
 * adding, viewing or retrying.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.format.DateFormat;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.app.utils.CacheDir;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.PictureUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class Public_PicPresenters extends TPresenter {

    /**
     * Each picture row has pos, progress (a percent as a string), isSuccess (a status string) and
     * tag. After a successful upload it also has url. The trailing row holds only item_image, the
     * picture count.
     */
    public List<HashMap<String, Object>> dataSourceList = new ArrayList<HashMap<String, Object>>();

    public Public_PicPresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
    }

    /**
     * Example: the list holds 2 picture rows plus the trailing row, and drr_publish has 5 paths.
     * After the removal the size is 2, so i runs 2 to 4, adding 3 rows and starting 3 uploads. A
     * trailing row with item_image 5 is then appended.
     */
    public void RefreshPic() {
        Message message = new Message();
        message.what = 0;

        // This requires the list to be non-empty. On an empty list, remove(-1) throws
        // IndexOutOfBoundsException, so the trailing row must already exist before this is called.
        dataSourceList.remove(dataSourceList.size() - 1);

        // position is the current number of picture rows, so only drr_publish entries beyond it
        // are added.
        int position = 0;
        if (dataSourceList.size() != 0) {
            position = dataSourceList.size();
        }
        for (int i = position; i < Bimp.drr_publish.size(); i++) {
            HashMap<String, Object> xiuxianMap = new HashMap<String, Object>();
            xiuxianMap.put("pos", i);
            xiuxianMap.put("progress", "0");
            xiuxianMap.put("isSuccess",
                    "0");
            // The tag joins the path with its index, so the same path picked twice still gets two
            // distinct tags for the callbacks to match.
            xiuxianMap.put("tag",
                    Bimp.drr_publish.get(i) + i);
            dataSourceList
                    .add(xiuxianMap);
            // The row is added before its upload starts, so even an immediate callback can find it
            // by tag.
            pictureUpload(Bimp.drr_publish.get(i),
                    Bimp.drr_publish.get(i) + i);
        }

        HashMap<String, Object> xiuxianMap = new HashMap<String, Object>();
        xiuxianMap.put("item_image", Bimp.drr_publish.size());
        dataSourceList.add(xiuxianMap);
        ifViewUpdate.setViewDataChange(message);
    }

    public void OnItemClick(int position) {
        Message message = new Message();
        // The last position is the trailing add row. Tapping it resets Bimp.tag to 0 and sends
        // what 2.
        if (position == dataSourceList.size() - 1) {
            Bimp.tag = 0;
            message.what = 2;
            ifViewUpdate.setViewDataChange(message);
        } else {
            HashMap<String, Object> xiuxianMap = dataSourceList
                    .get(position);
            // Only status 1, which sends what 3 with the position, and status 2, which retries, do
            // anything. Taps on rows with status "0" or "3" send nothing.
            int isSuccess = Integer.parseInt(xiuxianMap
                    .get("isSuccess").toString());
            if (isSuccess == 1) {
                message.what = 3;
                message.obj = position;
                ifViewUpdate.setViewDataChange(message);
            } else if (isSuccess == 2) {
                // A retry resets status and progress, refreshes with what 1, then re-uploads the
                // drr_publish path at the same position under the row's existing tag.
                xiuxianMap.put("isSuccess", "0");
                xiuxianMap.put("progress", "0");
                dataSourceList.set(position, xiuxianMap);
                message.what = 1;
                ifViewUpdate.setViewDataChange(message);
                pictureUpload(Bimp.drr_publish.get(position),
                        xiuxianMap.get("tag").toString());
            }
        }
    }

    public void pictureUpload(String sourceUrl, final String tag) {
        try {
            String filePath = getimage(PictureUtil.bitmapToFilePath(sourceUrl.replace("file://", "")));
            File file = new File(filePath);
            RequestParams params = new RequestParams();
            params.put("file", file);
            // The token and softtype go in the query string; the compressed file is the request
            // parameter "file".
            HttpUtil.post("https://res.app.example/resources/uploadpic?token=" + LoginInfoManager.INSTANCE.getToken() + "&softtype=0",
                    params, new AsyncHttpCallBack() {

                        @Override
                        public void onError(int httpStatusCode,
                                            String content,
                                            Throwable error) {
                            super.onError(httpStatusCode, content, error);
                            Message message = new Message();
                            message.what = 1;

                            // The search stops before the trailing row and runs to the end, so if
                            // tags repeat, the last match wins.
                            int index = -1;
                            for (int i = 0; i < dataSourceList.size() - 1; i++) {
                                if (dataSourceList
                                        .get(i)
                                        .get("tag").toString().equals(tag)) {
                                    index = i;
                                }
                            }
                            if (index > -1) {

                                HashMap<String, Object> xiuxianMap = dataSourceList
                                        .get(index);

                                xiuxianMap.put("isSuccess", "2");
                                // The status array is indexed like dataSourceList, so it must have
                                // at least index+1 entries or set throws.
                                Bimp.drr_maintain_success.set(index, "2");
                                dataSourceList.set(index,
                                        xiuxianMap);
                                ifViewUpdate
                                        .setViewDataChange(message);
                            }
                        }

                        @Override
                        public void onSuccess(String arg0) {

                            Message message = new Message();
                            message.what = 1;

                            Message message1 = new Message();
                            message1.what = 0;
                            int index = -1;
                            for (int i = 0; i < dataSourceList.size() - 1; i++) {
                                if (dataSourceList
                                        .get(i)
                                        .get("tag").toString().equals(tag)) {
                                    index = i;
                                }
                            }
                            if (index > -1) {

                                HashMap<String, Object> xiuxianMap = dataSourceList
                                        .get(index);
                                try {
                                    JSONObject object = new JSONObject(arg0);
                                    // errcode is compared as text. 91001 marks the row "3", and
                                    // 10000 sends what 10000 to viewToBack and leaves the row
                                    // unchanged. Any other value, or none, takes the success
                                    // branch.
                                    if (object.get("errcode")
                                            .toString()
                                            .equals("91001")) {
                                        xiuxianMap.put("isSuccess",
                                                "3");
                                        Bimp.drr_maintain_success.set(
                                                index, "3");
                                        dataSourceList
                                                .set(index,
                                                        xiuxianMap);
                                        ifViewUpdate
                                                .setViewDataChange(message);
                                    } else if (object.get("errcode")
                                            .toString()
                                            .equals("10000")) {
                                        Message message2 = new Message();
                                        message2.what = 10000;

                                        ifViewUpdate.viewToBack(message2);
                                    } else {
                                        // url keeps the raw "id" value, while drr_maintain_id
                                        // stores its string form at the same index.
                                        xiuxianMap.put("url", object.get("id"));

                                        xiuxianMap.put("isSuccess",
                                                "1");
                                        Bimp.drr_maintain_success.set(
                                                index, "1");
                                        Bimp.drr_maintain_id.set(index, object.get("id").toString());
                                        dataSourceList
                                                .set(index,
                                                        xiuxianMap);
                                        ifViewUpdate
                                                .setViewDataChange(message);

                                        // A successful upload also calls setViewShow with what 0,
                                        // besides the what 1 refresh.
                                        ifViewUpdate
                                                .setViewShow(message1);
                                    }
                                } catch (Exception e) {
                                    // Any exception here marks the row failed ("2") so a tap can
                                    // retry. This includes an unparseable reply or a missing
                                    // errcode or id.
                                    xiuxianMap.put("isSuccess",
                                            "2");
                                    Bimp.drr_maintain_success.set(
                                            index, "2");
                                    dataSourceList.set(index,
                                            xiuxianMap);
                                    ifViewUpdate
                                            .setViewDataChange(message);
                                    e.printStackTrace();
                                }
                            }

                        }

                        @Override
                        public void onProgress(int bytesWritten,
                                               int totalSize) {
                            super.onProgress(bytesWritten, totalSize);

                            Message message = new Message();
                            message.what = 1;

                            int index = -1;
                            for (int i = 0; i < dataSourceList.size() - 1; i++) {
                                if (dataSourceList
                                        .get(i)
                                        .get("tag").toString().equals(tag)) {
                                    index = i;
                                }
                            }
                            if (index > -1) {

                                // Example: 512000 of 1024000 bytes gives 0.5, then 50.0, stored as
                                // "50". If totalSize is 0, the quotient is Infinity or NaN, and
                                // the int cast yields Integer.MAX_VALUE or 0.
                                double percent = bytesWritten * 1.0
                                        / totalSize;
                                percent *= 100;
                                int progress = (int) percent;
                                HashMap<String, Object> xiuxianMap = dataSourceList
                                        .get(index);
                                xiuxianMap.put("progress",
                                        progress + "");
                                dataSourceList.set(index,
                                        xiuxianMap);
                                ifViewUpdate
                                        .setViewDataChange(message);
                            }

                        }
                    });
        } catch (Exception e) {
            // This catch is reached when scaling, writing or building the request fails before the
            // post. Matching rows are marked failed, and a what 1 message is sent for each match.
            // The trailing row has no tag, so it never matches.
            e.printStackTrace();
            for (int i = 0; i < dataSourceList.size(); i++) {
                HashMap<String, Object> xiuxianMap = dataSourceList.get(i);
                if (tag.equals(xiuxianMap.get("tag"))) {
                    xiuxianMap.put("isSuccess", "2");
                    Bimp.drr_maintain_success.set(i, "2");
                    Message message = new Message();
                    message.what = 1;
                    ifViewUpdate.setViewDataChange(message);
                }
            }
        }
    }

    private String getimage(String imagePath1) {
        String imagePath = imagePath1;
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        // Decoding with inJustDecodeBounds only fills outWidth and outHeight without loading
        // pixels, so the size is known before the real decode.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, newOpts);// 此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565; // 默认是Bitmap.Config.ARGB_8888
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 1920f;// 这里设置高度为1920f
        float ww = 1080f;// 这里设置宽度为1080f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // Example: a 4000x3000 landscape image gives be = (int)(4000/1080) = 3. A 3000x4000
        // portrait gives (int)(4000/1920) = 2. A square image matches neither branch and keeps be
        // = 1 at any size.
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565; // 默认是Bitmap.Config.ARGB_8888
        // This second decode loads the pixels subsampled by be, in RGB_565 to halve memory
        // compared with ARGB_8888.
        bitmap = BitmapFactory.decodeFile(imagePath, newOpts);

        // 压缩好比例大小后再进行质量压缩
        Bitmap bitmap1 = compressImage(bitmap);
        // mkdirs makes sure the photo directory exists on first use. Because the name adds
        // nanoTime to a seconds timestamp, two calls within the same second still get different
        // files.
        String appFilesPhoto = CacheDir.INSTANCE.getAppFilesPhoto();
        File file1 = new File(appFilesPhoto);
        file1.mkdirs();
        String now = DateFormat.format("yyyyMMdd_hhmmss", new Date()).toString();
        String fileName = now + "_" + System.nanoTime() + ".jpg";
        String photoString = appFilesPhoto + fileName;
        File file = new File(photoString);
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            // The image is encoded again at quality 70 on top of compressImage's result, so the
            // file on disk is usually smaller than the 800 KB target.
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, bos);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Both bitmaps are recycled once written to free their pixel memory. Only the path is
        // returned.
        if (bitmap != null) {
            bitmap.recycle();
        }
        if (bitmap1 != null) {
            bitmap1.recycle();
        }

        return photoString;
    }

    /**
     * 质量压缩
     */
    private Bitmap compressImage(Bitmap image) {
        // The loop starts at quality 100 and steps down by 10 until the JPEG is at most 800 KB,
        // using integer KB so up to 800*1024+1023 bytes passes, or the quality reaches 0. Example:
        // 2000 KB at 100, 1200 KB at 90, 700 KB at 80, so it stops at 80.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // 循环判断如果压缩后图片是否大于800kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > 800 && options > 0) {
            // 重置baos即清空baos
            baos.reset();
            // 每次都减少10
            options -= 10;
            // Quality never goes below 0. The loop's options > 0 test ends the loop after a pass
            // at 0.
            if (options <= 0) {
                // options不足10时赋予options为0
                options = 0;
            }
            // 这里压缩options%，把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // The chosen JPEG bytes are decoded back into a new Bitmap, which getimage then writes out
        // and recycles.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }
}
