package com.us150804.youlife.adapter;

import android.os.Handler;

/**
 * Holds the handler that listens for the "go to" messages of the neighbour list rows; a screen
 * that wants them sets it.
 */
class MyApplication {
    static Handler iMInteractLister;
}
