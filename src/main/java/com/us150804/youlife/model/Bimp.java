/*
 * Holds static, app-wide lists of image paths, compressed bitmaps, uploaded-image ids and joined
 * result strings, grouped for picture pickers, posts, repairs, topics and other flows. Every field
 * is public static and mutable with no synchronization, so any screen can read or replace another
 * screen's selection. Nothing here resets the lists, which keep their contents until some caller
 * clears them. Bitmaps held in bmp stay referenced for as long as the class is loaded.
 */
package com.us150804.youlife.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Bimp {
    public static int max = 0;
    public static boolean act_bool = true;
    /**
     * This is the picture limit, which starts at 9. Because it is static, a change made by one
     * screen carries over to the next one that reads it.
     */
    public static int maxsize = 9;
    public static List<Bitmap> bmp = new ArrayList<>(); // 压缩过后的张图片
    public static List<String> drr = new ArrayList<>();// 正常显示的照片路径
    public static List<String> drr_pic = new ArrayList<>();
    public static List<String> drr_pic_id = new ArrayList<>();
    public static List<String> drr_pic_success = new ArrayList<>();
    public static List<String> drr_publish = new ArrayList<>(); // 发布新动态中图片本地路径
    public static List<String> drr_public_id = new ArrayList<>(); // 发布新动态中图片返回路径
    public static List<String> drr_public_success = new ArrayList<>();

    public static List<String> drr_maintain = new ArrayList<>(); // 维修上传图片的本地路径集合
    public static List<String> drr_maintain_id = new ArrayList<>();//上传该集合中本地图片的居家返回的路径集合
    public static List<String> drr_maintain_success = new ArrayList<>();//居家返回的路径集合拼接的string串，可以直接传参数的格式 qq:://fff zzz:://fff


    public static List<String> drr_public_success_new = new ArrayList<>();
    public static List<String> drr_publish_post = new ArrayList<>();
    public static List<String> drr_public_id_post = new ArrayList<>();
    public static List<String> drr_public_success_post = new ArrayList<>();

    /**
     * This list is typed Object, unlike the String lists around it, so it can hold any item type.
     */
    public static List<Object> drr_public_json_post = new ArrayList<>();

    public static String fengmianUrl="";//默认第一张图
    public static List<String> drr_pic_tumbrel = new ArrayList<>();
    public static List<String> drr_pic_id_tumbrel = new ArrayList<>();
    public static List<String> drr_pic_default_tumbrel = new ArrayList<>();
    public static List<String> url = new ArrayList<>();
    public static List<String> pic_id = new ArrayList<>();

    public static List<String> drr_success = new ArrayList<>();

    public static int tag = 0;

    public static int topic_max = 0;
    public static List<String> topic_drr = new ArrayList<>();
    public static List<String> topicpic_id = new ArrayList<>();
    public static List<String> topic_success = new ArrayList<>();


}
