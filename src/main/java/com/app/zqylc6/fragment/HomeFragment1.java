/*
 * Shows a home screen with a banner, a title bar and a list of categories loaded from a server,
 * and sends taps on them to other screens. onCreateView inflates the layout only once and keeps it
 * in the inflate field, so setup and the first fetch run only on the first creation, and later
 * calls return the same view. iniData fetches the list asynchronously, refills mList and notifies
 * myAdapter, which builds each row from mList, info and the fixed arrays. A reload button appears
 * only after a failed fetch and calls iniData again, and the banner is rebuilt on every resume.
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
import android.widget.ImageView;
import android.widget.ListView;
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
import com.brimedor.utils.MyProgressDialog;
import com.brimedor.utils.UserInfo;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the chat, community and reload buttons and as the list's
 * item-click listener.
 */
public class HomeFragment1 extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Root view kept across onCreateView calls; null means the layout is not built yet, and every
     * init method finds its views in it, so it must be set before they run.
     */
    private View inflate;
    /**
     * Reload button: hidden after a successful fetch and shown after a failure.
     */
    private Button jiazai;
    /**
     * Read again on each creation and resume so the chat button checks the current login state.
     */
    private UserInfo userInfo;
    /**
     * Titles for the first six rows when info is null, indexed by row position in step with imgU.
     */
    private String[] s = {"欧冠", "中超", "世界杯", "欧洲杯", "英超", "西甲"};
    /**
     * Row icons are picked by position, so only positions 0 to 5 have an entry; later rows show
     * none.
     */
    int[] imgU = {R.drawable.oug, R.drawable.zc, R.drawable.sjb4, R.drawable.ozb, R.drawable.yc, R.drawable.xg};
    /**
     * Created in iniUI, before iniData runs, so the fetch callback has an adapter to notify.
     */
    private myAdapter myAdapter;
    /**
     * Kept from onCreateView so the adapter can inflate rows.
     */
    LayoutInflater inflater;
    /**
     * Last parsed info section, null until a fetch returns one; the adapter uses it to choose
     * between the fixed arrays and mList.
     */
    Home_modle.InfoBean info;
    /**
     * Backing data of the list, cleared and refilled but never replaced, so the adapter and
     * onItemClick read the same object.
     */
    List<Home_modle.InfoBean.ListBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.inflater = inflater;
        userInfo = UserInfo.getUserInfo();
        // Only the first call builds the view and starts loading; a recreated view reuses the old
        // tree and the rows already loaded.
        if (inflate == null) {
            inflate = inflater.inflate(R.layout.layoutbase_home1, container, false);
            // iniUI has to run before iniData so jiazai and myAdapter exist when the request's
            // callbacks use them.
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
        // On first display this runs right after onCreateView, so the banner is set up twice;
        // after that it refreshes the banner each time the fragment comes back.
        iniAd();
        super.onResume();
    }

    private void iniAd() {
        View rlBanner = inflate.findViewById(R.id.rl_ziLiao_banner);
        ViewPager vpBanner = (ViewPager) inflate.findViewById(R.id.vp_ziLiao_banner);
        ImageView ad_defalt = (ImageView) inflate.findViewById(R.id.ad_defalt);
        // The ShowBannerInfo instance is not stored, so all banner behaviour is left to that
        // object.
        new ShowBannerInfo(getActivity(), rlBanner, vpBanner, ad_defalt);
    }

    private void iniTitle() {

        ImageView iv_share = (ImageView) inflate.findViewById(R.id.iv_share);
        ImageView iv_back = (ImageView) inflate.findViewById(R.id.iv_back);
        iv_share.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setImageResource(R.drawable.grsy);
        // Setting GONE after VISIBLE means the search icon ends up hidden on this screen, while
        // the back icon shows the personal-page image.
        iv_share.setVisibility(View.GONE);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // classid is the literal text "null", not a null reference.
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("classid", "null"));
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Differs from the community entries only in the key extra: "Person" here, "BB"
                // there.
                startActivity(new Intent(getActivity(), PersonActivity.class).putExtra("key", "Person"));
            }
        });

    }

    private void iniData() {

        // The dialog is hidden in both callbacks, so a request that succeeds or fails always
        // closes it.
        MyProgressDialog.dialogShow(getActivity());
        AsyncHttpClientUtils.getInstance().get(Constants.SQHomeUrl1, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                MyProgressDialog.dialogHide();
                jiazai.setVisibility(View.GONE);
                // Cleared before parsing so a repeated load never duplicates rows.
                mList.clear();
                // Decoded with the platform default charset.
                Home_modle home_modle = GsonUtil.buildGson().fromJson(new String(responseBody), Home_modle.class);
                info = home_modle.getInfo();
                if (info == null) {
                    // A reply without an info section only shows a "no data" toast, leaving mList
                    // empty.
                    ToastUtil.toastShow(getActivity(), "暂无数据");
                } else {
                    List<Home_modle.InfoBean.ListBean> list = info.getList();
                    // Items are appended in server order, so row position equals list index for
                    // the adapter and onItemClick.
                    mList.addAll(list);
                    myAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                MyProgressDialog.dialogHide();
                // Shows the reload button, which calls iniData again through onClick.
                jiazai.setVisibility(View.VISIBLE);
                ToastUtil.toastShow(getActivity(), "下载数据失败");
            }
        });
    }

    private void iniUI() {

        ListView mGridView = (ListView) inflate.findViewById(R.id.gridView);
        jiazai = (Button) inflate.findViewById(R.id.jiazai);
        // The reload, chat and community buttons share the onClick below.
        jiazai.setOnClickListener(this);
        inflate.findViewById(R.id.liaotian).setOnClickListener(this);
        inflate.findViewById(R.id.sq).setOnClickListener(this);
        myAdapter = new myAdapter();
        mGridView.setAdapter(myAdapter);
        mGridView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Routing goes by class name: an entry named "社区" opens PersonActivity with key "BB", like
        // the sq button; any other entry opens HomeListActivity with its classid and its name as
        // title.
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
                // Chat needs a logged-in user; since userInfo is read again in onResume, a login
                // made in another screen counts on return.
                if (userInfo.getUserid() == null) {
                    ToastUtil.toastShow(getActivity(), "请登录!");
                    return;
                }
                // Opens a chat of type 3 with a fixed user id.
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
     * getItem and getItemId return placeholders, so rows are tied to mList by position alone.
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
            // A new row is inflated on every call; convertView is not reused.
            View inflate = inflater.inflate(R.layout.layout_basket_item1, null);
            TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
            TextView tv_subtitle = (TextView) inflate.findViewById(R.id.tv_subtitle);
            ImageView image = (ImageView) inflate.findViewById(R.id.image);
            // The fixed arrays here cover only positions 0 to 5.
            if (info == null) {
                image.setImageResource(imgU[position]);
                tv_title.setText(s[position]);
                switch (position) {
                    case 0:
                        tv_subtitle.setText(R.string.ouguan);
                        break;
                    case 1:
                        tv_subtitle.setText(R.string.zhongchao);
                        break;
                    case 2:
                        tv_subtitle.setText(R.string.shijiebm);
                        break;
                    case 3:
                        tv_subtitle.setText(R.string.ouzhoub);
                        break;
                    case 4:
                        tv_subtitle.setText(R.string.yc);
                        break;
                    case 5:
                        tv_subtitle.setText(R.string.xijia);
                        break;
                }
            } else {
                // Bounds check against the six icons; position 6 or more skips setImageResource
                // instead of indexing past the array.
                if (position < imgU.length) {
                    image.setImageResource(imgU[position]);
                }
                // The title comes from the server, but the subtitle is still picked by position
                // from fixed strings, so row 0 gets the ouguan text whatever its name, and rows
                // past 5 keep the layout's subtitle.
                tv_title.setText(mList.get(position).getClassname());
                switch (position) {
                    case 0:
                        tv_subtitle.setText(R.string.ouguan);
                        break;
                    case 1:
                        tv_subtitle.setText(R.string.zhongchao);
                        break;
                    case 2:
                        tv_subtitle.setText(R.string.shijiebm);
                        break;
                    case 3:
                        tv_subtitle.setText(R.string.ouzhoub);
                        break;
                    case 4:
                        tv_subtitle.setText(R.string.yc);
                        break;
                    case 5:
                        tv_subtitle.setText(R.string.xijia);
                        break;
                }
            }
            return inflate;
        }
    }
}
