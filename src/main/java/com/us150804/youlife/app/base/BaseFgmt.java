package com.us150804.youlife.app.base;

import android.support.v4.app.Fragment;

/**
 * 旧页面用的 Fragment 基类 (标题栏等), 布局由子类在 onCreateView 中创建
 */
public class BaseFgmt extends Fragment {
}
