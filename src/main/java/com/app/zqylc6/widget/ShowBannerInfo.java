/*
 * Fills an ad pager as soon as it is constructed: the constructor sends the request, and both
 * callbacks end in showAds, which chooses between pager and default image and installs a fresh
 * adapter. Each page is a stretched ImageView loaded through ImageLoader, so pictures appear as
 * their own requests finish. Building another instance sends a new request and replaces the
 * adapter.
 */
package com.app.zqylc6.widget;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brimedor.utils.H;
import com.brimedor.utils.ImageLoader;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mygeneral.utils.GsonUtil;

import cz.msebera.android.httpclient.Header;

/**
 * The ad banner: the ads of Constants.banner (a JSON array of image addresses), fetched through
 * H.adBanner, one page each in vpBanner. With no ads, or when the request fails, ad_defalt shows.
 */
public class ShowBannerInfo {

    private Activity activity;
    private ViewPager vpBanner;
    private ImageView ad_defalt;

    public ShowBannerInfo(Activity activity, View rlBanner, ViewPager vpBanner, ImageView ad_defalt) {
        this.activity = activity;
        this.vpBanner = vpBanner;
        this.ad_defalt = ad_defalt;
        H.adBanner(1, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body must be a JSON array of strings; Gson keeps its order, so two addresses
                // give pages 0 and 1.
                showAds(GsonUtil.buildGson().fromJson(new String(responseBody), String[].class));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Failure takes the same path as an answer with no ads.
                showAds(new String[0]);
            }
        });
    }

    private void showAds(final String[] ads) {
        ad_defalt.setVisibility(ads.length == 0 ? View.VISIBLE : View.GONE);
        vpBanner.setVisibility(ads.length == 0 ? View.GONE : View.VISIBLE);
        vpBanner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ads.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // whole test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.LoaderNet(activity, ads[position], image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view pairs with addView above, so the container holds only the
                // pages the pager keeps.
                container.removeView((View) object);
            }
        });
    }
}
