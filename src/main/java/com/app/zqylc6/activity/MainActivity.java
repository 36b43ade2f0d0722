/*
 * Shows two home screens in one ViewPager: page 0 holds HomeFragment1 and page 1 HomeFragment11,
 * both kept by the support fragment manager.
 */
package com.app.zqylc6.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.app.zqylc6.R;
import com.app.zqylc6.fragment.HomeFragment1;
import com.app.zqylc6.fragment.HomeFragment11;

/**
 * The launcher: the football home, then the sports home, as pages of a ViewPager.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_home);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when no fragment is tagged for that page
                // yet, so each page is built once and then reused by the manager.
                return position == 0 ? new HomeFragment1() : new HomeFragment11();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }
}
