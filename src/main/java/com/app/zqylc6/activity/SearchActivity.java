/*
 * Only shows the classid extra in its title; a missing extra appears as null through string
 * concatenation.
 */
package com.app.zqylc6.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Search, within the category classid it is sent ("null": all of them).
 */
public class SearchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索 classid=" + getIntent().getStringExtra("classid"));
    }
}
