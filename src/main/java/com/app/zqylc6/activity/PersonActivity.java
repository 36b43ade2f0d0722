/*
 * Only sets its title from the key extra: "BB" gives the community title, and any other value, or
 * none, the personal one.
 */
package com.app.zqylc6.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The personal page (key "Person") or the community (key "BB").
 */
public class PersonActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("BB".equals(getIntent().getStringExtra("key")) ? "社区" : "个人中心");
    }
}
