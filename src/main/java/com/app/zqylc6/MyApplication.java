/*
 * Stores the application context in UserInfo at process start, before any screen runs.
 */
package com.app.zqylc6;

import android.app.Application;

import com.brimedor.utils.UserInfo;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UserInfo.init(this);
    }
}
