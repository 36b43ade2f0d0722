/*
 * Shows a home screen with a banner, a title bar with search and personal-page icons, and a grid
 * of categories loaded from a server, sending taps on them to other screens. The view is inflated
 * once and cached in inflate, so setup and the first fetch run only on first creation. iniData
 * downloads the category list, refills mList and notifies myAdapter, which draws each cell from
 * mList with a network image, or from fixed icons and titles when info is null. A reload button
 * appears after a failed fetch and calls iniData again, and the banner is rebuilt on each resume.
 */
package com.app.zqylc6.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.zqylc6.R;
import com.app.zqylc6.activity.HomeListActivity;
import com.app.zqylc6.activity.PersonActivity;
import com.app.zqylc6.activity.SearchActivity;
import com.app.zqylc6.model.Home_modle;
import com.app.zqylc6.ui.ChatActivity;
import com.app.zqylc6.widget.ShowBannerInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mygeneral.utils.GsonUtil;
import com.mygeneral.utils.ToastUtil;
import com.brimedor.utils.AsyncHttpClientUtils;
import com.brimedor.utils.Constants;
import com.brimedor.utils.ImageLoader;
import com.brimedor.utils.MyProgressDialog;
import com.brimedor.utils.UserInfo;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment11 extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private View inflate;
    private Button jiazai;
    private UserInfo userInfo;
    /**
     * Fixed icons for six cells, paired by index with s and used only when info is null.
     */
    private int[] imgurl = {R.drawable.aoyu, R.drawable.jians, R.drawable.xx, R.drawable.zq, R.drawable.lqiu, R.drawable.sq};
    /**
     * Its last entry is the name onItemClick checks before opening the community page.
     */
    private String[] s = {"奥运资讯", "全民健身", "健康休闲", "国内足球", "国内篮球", "社区"};
    private myAdapter myAdapter;
    LayoutInflater inflater;

    /**
     * Null until a fetch returns an info section; the adapter branches on it.
     */
    Home_modle.InfoBean info;
    /**
     * One list object for the whole life of the fragment, cleared and refilled but never replaced.
     */
    List<Home_modle.InfoBean.ListBean> mList = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            this.inflater = inflater;
            userInfo = UserInfo.getUserInfo();
            // Building the view once keeps the loaded grid across view recreation and avoids a
            // second request.
            if (inflate == null) {
                inflate = inflater.inflate(R.layout.layoutbase_home, container, false);
                // iniUI must come before iniData so jiazai and myAdapter exist when the callbacks
                // run.
                iniUI();

                iniAd();
                iniTitle();
                iniData();
            }
            return inflate;
        }

        @Override
        public void onResume() {
            userInfo = UserInfo.getUserInfo();
            // Also runs right after onCreateView on first display, so the banner is built twice
            // then.
            iniAd();
            super.onResume();
        }

        private void iniAd() {
            View rlBanner = inflate.findViewById(R.id.rl_ziLiao_banner);
            ViewPager vpBanner = (ViewPager) inflate.findViewById(R.id.vp_ziLiao_banner);
            ImageView ad_defalt = (ImageView) inflate.findViewById(R.id.ad_defalt);
            // The ShowBannerInfo instance is not stored; the banner setup is left to its
            // constructor.
            new ShowBannerInfo(getActivity(), rlBanner, vpBanner, ad_defalt);
        }

        private void iniTitle() {

            ImageView iv_share = (ImageView) inflate.findViewById(R.id.iv_share);
            ImageView iv_back = (ImageView) inflate.findViewById(R.id.iv_back);
            iv_share.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setImageResource(R.drawable.grsy);
            // Unlike the list-based home screen, the search icon stays visible here with a share
            // image, yet a tap still opens SearchActivity.
            iv_share.setImageResource(R.drawable.share);
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // classid is the text "null", not a null reference.
                    startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("classid", "null"));
                }
            });
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), PersonActivity.class).putExtra("key", "Person"));
                }
            });

        }

        private void iniData() {

            // Hidden again in both onSuccess and onFailure.
            MyProgressDialog.dialogShow(getActivity());
            AsyncHttpClientUtils.getInstance().get(Constants.SQHomeUrl, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    MyProgressDialog.dialogHide();
                    jiazai.setVisibility(View.GONE);
                    // Cleared first so a reload replaces the old items instead of adding to them.
                    mList.clear();
                    // Decoded with the platform default charset.
                    Home_modle home_modle = GsonUtil.buildGson().fromJson(new String(responseBody), Home_modle.class);
                    info = home_modle.getInfo();
                    if (info == null) {
                        // No info section means only a toast that there is no data.
                        ToastUtil.toastShow(getActivity(), "暂无数据");
                    } else {
                        List<Home_modle.InfoBean.ListBean> list = info.getList();
                        mList.addAll(list);
                        myAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    MyProgressDialog.dialogHide();
                    // Shows the reload button, whose click goes back into iniData through onClick.
                    jiazai.setVisibility(View.VISIBLE);
                    ToastUtil.toastShow(getActivity(), "下载数据失败");
                }
            });
        }

        private void iniUI() {

            GridView mGridView = (GridView) inflate.findViewById(R.id.gridView);
            jiazai = (Button) inflate.findViewById(R.id.jiazai);
            jiazai.setOnClickListener(this);
            inflate.findViewById(R.id.liaotian).setOnClickListener(this);
            inflate.findViewById(R.id.sq).setOnClickListener(this);
            myAdapter = new myAdapter();
            mGridView.setAdapter(myAdapter);
            mGridView.setOnItemClickListener(this);

        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Matching is on the class name from the server: the "社区" entry opens PersonActivity
            // with key "BB", the same as the sq button, and every other entry opens
            // HomeListActivity with its classid and name.
            if(mList.get(position).getClassname().equals("社区")){
                startActivity(new Intent(getActivity(), PersonActivity.class).putExtra("key", "BB"));
            }else{
                Intent intent = new Intent(getActivity(), HomeListActivity.class);
                intent.putExtra("classid", mList.get(position).getClassid());
                intent.putExtra("title", mList.get(position).getClassname());
                startActivity(intent);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.liaotian:
                    // Uses the login state read on the last create or resume.
                    if (userInfo.getUserid() == null) {
                        ToastUtil.toastShow(getActivity(), "请登录!");
                        return;
                    }
                    startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("chatType", 3).putExtra("userId", "24603955101703"));
                    break;

                case R.id.sq:
                    startActivity(new Intent(getActivity(), PersonActivity.class).putExtra("key", "BB"));
                    break;

                case R.id.jiazai:
                    iniData();

                    break;
            }
        }

        /**
         * getItem and getItemId return placeholders; cells are tied to mList by position only.
         */
        private class myAdapter extends BaseAdapter {

            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A fresh cell is inflated per call; convertView is not reused.
                View inflate = inflater.inflate(R.layout.layout_basket_item, null);
                TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
                ImageView image = (ImageView) inflate.findViewById(R.id.image);
                if (info == null) {
                    image.setImageResource(imgurl[position]);
                    tv_title.setText(s[position]);
                } else {
                    // Loads the cell image through ImageLoader from the image address the server
                    // sent for that class.
                    ImageLoader.LoaderNet(getActivity(), mList.get(position).getClassimg(), image);
                    tv_title.setText(mList.get(position).getClassname());
                }
                return inflate;
            }
        }

}
