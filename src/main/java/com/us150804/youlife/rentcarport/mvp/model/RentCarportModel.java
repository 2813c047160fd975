/*
 * Builds the network requests behind the parking-space listing screen. UploadImg wraps a local
 * file as a multipart part and posts it with the login token read from LoginInfoManager.
 * parkingAreaRelease copies its 24 arguments into a map and posts it through
 * HttpBodyUtils.getBodyRequestPark under the method name rentout.parkingarearelease. Both methods
 * obtain RentCarportService from the repository manager on each call and hand back its Observable.
 * The private helpers downscale and recompress a photo into the app's photo folder and return the
 * saved path.
 */
package com.us150804.youlife.rentcarport.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateFormat;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.CacheDir;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.rentcarport.mvp.contract.RentCarportContract;
import com.us150804.youlife.rentcarport.mvp.model.api.RentCarportService;
import com.us150804.youlife.rentcarport.mvp.model.entity.UrlEntity;

import io.reactivex.Observable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RentCarportModel extends BaseModel implements RentCarportContract.Model {
    /**
     * Gson and Application are assigned after the constructor runs and are set back to null in
     * onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RentCarportModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Drops the references to the injected Gson and Application once the base class teardown has
     * run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<UrlEntity> UploadImg(String absolutePath) {
        // The path is used as given, with no existence check here. Unlike parkingAreaRelease, the
        // token is not passed in; it is read from LoginInfoManager at call time.
        String imgPath = absolutePath;
        File file = new File(imgPath);
        //一张图片上传
        return mRepositoryManager
                .obtainRetrofitService(RentCarportService.class)
                .UploadImg("https://images.example/resources/uploadpic", HttpBodyUtils.prepareImagePart("file", file), LoginInfoManager.INSTANCE.getToken(), "0");
    }

    @Override
    public Observable<OldBaseResponse> parkingAreaRelease(String token, String rentman, String phone, String parklotid,
                                                       String parkinglot, String cityid, String cityname, String countyid, String countyname,
                                                       String parkingareaid, String parkingareaname, int price, int company, int position, int parkareamode,
                                                       String desc, String picurl, String address, String longitude, String latitude,String title,
                                                       String communityid, int isnew, String communityname) {
        // Raw map that holds both String and int values. The ints are boxed to Integer, so how
        // they appear in the body is decided by getBodyRequestPark. Keys match the parameter names
        // exactly, and null arguments are stored as null.
        Map map = new HashMap();
        map.put("token",token);
        map.put("rentman",rentman);
        map.put("phone",phone);
        map.put("parklotid",parklotid);
        map.put("parkinglot",parkinglot);
        map.put("cityid",cityid);
        map.put("cityname",cityname);
        map.put("countyid",countyid);
        map.put("countyname",countyname);
        map.put("parkingareaid",parkingareaid);
        map.put("parkingareaname",parkingareaname);
        map.put("price",price);
        map.put("company",company);
        map.put("position",position);
        map.put("parkareamode",parkareamode);
        map.put("desc",desc);
        map.put("picurl",picurl);
        map.put("address",address);
        map.put("longitude",longitude);
        map.put("latitude",latitude);
        map.put("title",title);
        map.put("communityid",communityid);
        map.put("isnew",isnew);
        map.put("communityname",communityname);
        return mRepositoryManager
                .obtainRetrofitService(RentCarportService.class)
                .parkingAreaRelease("https://parking.example/api_entrance",HttpBodyUtils.getBodyRequestPark("rentout.parkingarearelease", map));
    }

    /**
     * Reads only the image bounds first and picks an integer sample size so the long side fits
     * 1080 wide or 1920 tall. It then decodes at that size in RGB_565, shrinks the result through
     * compressImage, writes it as a JPEG at quality 70 into the app photo folder, and returns the
     * full path.
     */
    private String getimage(String path) {
        // 图片压缩
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels. The flag must be cleared before the real decode further down, or that decode
        // would also return no pixels.
        BitmapFactory.decodeFile(path, newOpts);
        newOpts.inJustDecodeBounds = false;
        // 从 Options 中获取图片的分辨率
        float hh = 1920f;
        float ww = 1080f;
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        // Example: a landscape 4000x3000 image gives 4000/1080 = 3.7, truncated to 3. A portrait
        // 3000x4000 image gives 4000/1920 = 2.08, truncated to 2. A square image of any size, or
        // one within both bounds, keeps 1.
        if (newOpts.outWidth > newOpts.outHeight && newOpts.outWidth > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (newOpts.outWidth < newOpts.outHeight && newOpts.outHeight > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        } else {
            be = 1;
        }
        // Keeps the divisor handed to inSampleSize at 1 or more.
        if (be <= 0) {
            be = 1;
        }
        // The decoder divides each side by this value, so 3 yields about a third of the width and
        // height. The decoder may round the value down to a power of two.
        newOpts.inSampleSize = be;// 设置缩放比例
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        // 重新读入图片，注意此时已经把 options.inJustDecodeBounds 设回 false 了
        Bitmap bitmap = BitmapFactory.decodeFile(path, newOpts);

        // 压缩好比例大小后再进行质量压缩
        Bitmap compressImage = compressImage(bitmap);
        // mkdirs creates the photo folder if it is absent, and its result is ignored. fullName is
        // built by plain concatenation, so the folder string must already end with a path
        // separator.
        String appFilesPhoto = CacheDir.INSTANCE.getAppFilesPhoto();
        new File(appFilesPhoto).mkdirs();
        // The name uses local time to the second with the 12-hour hh field and no AM/PM marker.
        // Two saves with the same name, whether in the same second or twelve hours apart on the
        // same date, write to the same file, and the later one replaces the earlier.
        String fileName = DateFormat.format("yyyyMMdd_hhmmss",
                new Date()) + ".jpg";
        String fullName = appFilesPhoto + fileName;
        File file = new File(fullName);
        FileOutputStream b = null;
        BufferedOutputStream bos = null;
        try {
            b = new FileOutputStream(file);
            bos = new BufferedOutputStream(b);
            // Only FileNotFoundException is caught here. In the finally block the buffered stream
            // is closed first, so its buffer is flushed into b before b closes.
            compressImage.compress(Bitmap.CompressFormat.JPEG, 70, bos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
                if (b != null) {
                    b.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Both bitmaps are recycled once writing is done. The path is returned even when the write
        // failed, so the result alone does not show whether the file exists.
        if (bitmap != null) {
            bitmap.recycle();
        }
        if (compressImage != null) {
            compressImage.recycle();
        }
        return fullName;
    }

    /**
     * Lowers JPEG quality by 10 from 100 until the encoded size is at most 800 KB by integer
     * division, or quality 0 is reached. For example, 820223 bytes / 1024 = 800 passes. Then
     * decodes the bytes into a new Bitmap.
     */
    private Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        while (baos.toByteArray().length / 1024 > 800 && options > 0) { // 循环判断如果压缩后图片是否大于800kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            if (options <= 0) {
                options = 0;
            }
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        // The loop leaves baos holding the last encode, which is decoded into a fresh Bitmap. The
        // caller keeps both the input and this result and must recycle each.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }

}
