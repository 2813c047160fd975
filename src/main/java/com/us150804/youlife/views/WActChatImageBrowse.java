/*
 * Full-screen viewer for one image whose path or URL arrives in the imgurl extra, with a button
 * that saves what is shown into an app cache folder. initView wires the button, takes the file
 * name from the last path segment, loads the image through ImageLoader and attaches the save
 * handler. Saving copies the photo view's drawing cache into a bitmap, writes it with saveFile and
 * asks the media scanner to index the file. A null or empty extra hides the button and returns
 * before any image is loaded.
 */
package com.us150804.youlife.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.CacheDir;
import com.us150804.youlife.app.utils.FileAccessApi24;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.app.widget.TouchImageView;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.jumpRight.JumpRightLimit;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class WActChatImageBrowse extends ChattingBaseActivity {
    /**
     * Built once when the class loads; saveFile and the scan broadcast both append the picture
     * name to it, so they point at the same file.
     */
    public static final String FILE_DIR = CacheDir.INSTANCE.getAppCacheDir() + "saveimage/";
    public static int screenWidth;
    private static int screenHeight;
    TouchImageView photoView;
    String bmpName = "";
    private String url;
    private TextView saveTexr;

    private LinearLayout savepic_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fgmt_bjkj_imglist_browse);
        initView();
    }

    private void initView() {
        savepic_ll = findViewById(R.id.savepic_ll);
        saveTexr = findViewById(R.id.saveTexr);
        saveTexr.setTextColor(getResources().getColor(R.color.white));
        // The listener only tints the text while pressed and returns false, so the click listener
        // still fires.
        saveTexr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        saveTexr.setTextColor(getResources().getColor(R.color.text_gray));
                        break;
                    case MotionEvent.ACTION_UP:
                        saveTexr.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
                return false;
            }
        });


        url = getIntent().getStringExtra("imgurl");
        photoView = findViewById(R.id.imgdetail_photo);
        try {
            if (url == null || url.equals("")) {
                saveTexr.setVisibility(View.GONE);
                return;
            }
            // Takes everything after the last slash, so a/b/c.jpg gives c.jpg and a path without a
            // slash is used whole. Saving the same name again writes over the existing file.
            bmpName = url.substring(url.lastIndexOf("/") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setData();
        saveTexr.setOnClickListener(new View.OnClickListener() {
            @JumpRightLimit
            @Override
            public void onClick(View v) {
                // Rapid repeated taps only show a toast and save nothing.
                if (RepeatClick.isFastClick()) {
                    ToastUtils.showShort( "不可重复点击");
                    return;
                }
                Bitmap bitmap;
                try {
                    photoView.setDrawingCacheEnabled(true);
                    // The copy holds what the view displays at this moment rather than the source
                    // file, and it is taken before the drawing cache is switched off.
                    bitmap = Bitmap.createBitmap(photoView.getDrawingCache());
                    photoView.setDrawingCacheEnabled(false);

                    try {
                        saveFile(bitmap, bmpName);
                        final Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        String ss = FILE_DIR + bmpName;
                        File f = new File(ss);
                        Uri contentUri = Uri.fromFile(f);
                        // The file Uri goes through FileAccessApi24 before it becomes the scanner
                        // intent's data.
                        contentUri= FileAccessApi24.INSTANCE.fromUri(WActChatImageBrowse.this, scannerIntent, contentUri, MediaStore.Images.Media.DATA);
                        scannerIntent.setData(contentUri);
                        WActChatImageBrowse.this.sendBroadcast(scannerIntent);

                        ToastUtils.showShort( "保存成功");
                    } catch (IOException e) {
                        ToastUtils.showShort( "保存失败");
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public List<String> getContent() {
        List<String> items = new ArrayList<String>();
        items.add("保存");
        return items;
    }

    private void setData() {
        ImageLoader.getInstance().displayImage(url.startsWith("http") ? url : "file://" + url, photoView, ImageUtil.INSTANCE.getDefOptions());
    }

    /**
     * Creates the folder and file when missing, then writes the bitmap as PNG, which is lossless,
     * so the quality value 50 has no effect. A false result from compress and any other failure
     * are rethrown as IOException, which the click handler turns into the failure toast.
     */
    public static void saveFile(Bitmap bm, String picName) throws IOException {
        // 图片保存目录
        File file = new File(FILE_DIR);
        // 判断文件是否存在，不存在则创建该文件夹
        if (!file.exists()) {
            file.mkdirs();// 创建文件夹
        }

        // 将要保存图片的路径
        file = new File(FILE_DIR, picName);
        if (!file.exists()) {
            file.createNewFile();
        }

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            if (!bm.compress(Bitmap.CompressFormat.PNG, 50, bos)) {
                throw new IOException("compress failed");
            }
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        } finally {
            // The stream is flushed and closed in every case; errors while closing are only
            // printed.
            try {
                bos.flush();
                bos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
