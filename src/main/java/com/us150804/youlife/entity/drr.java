package com.us150804.youlife.entity;

/** Part of the old topic data; no screen reads its fields. */
public class drr {
}
