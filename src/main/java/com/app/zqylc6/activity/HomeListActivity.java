/*
 * Lists the entry titles of one category, whose title and classid come as string extras of the
 * starting intent. The list starts empty and fills when the JSON array answer arrives; a failed
 * request leaves it empty and shows a toast.
 */
package com.app.zqylc6.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brimedor.utils.H;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mygeneral.utils.GsonUtil;
import com.mygeneral.utils.ToastUtil;

import cz.msebera.android.httpclient.Header;

/**
 * The entries of one category: its title, then the titles that H.homelist(classid) answers
 * ([{"title":..}, ..]), one row each.
 */
public class HomeListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        ListView listView = new ListView(this);
        setContentView(listView);
        final ArrayAdapter<String> myAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(myAdapter);
        // classid must hold a decimal integer, or parseInt throws before any request is made; for
        // example "233" becomes 233.
        H.homelist(Integer.parseInt(getIntent().getStringExtra("classid")), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Each element must be an object with a string title; each title becomes one row
                // in answer order, and add refreshes the list as it goes.
                for (JsonElement entry : GsonUtil.buildGson().fromJson(new String(responseBody), JsonArray.class)) {
                    myAdapter.add(entry.getAsJsonObject().get("title").getAsString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtil.toastShow(HomeListActivity.this, "下载数据失败");
            }
        });
    }
}
