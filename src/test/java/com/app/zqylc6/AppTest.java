/*
 * Drives MainActivity under Robolectric against the local server that StubTest prepares, checking
 * what each home shows and which screen each tap starts. start builds the activity, home looks up
 * a page's fragment by tag, and rows waits for that page's first row. Robolectric records started
 * activities without launching them, so opened takes the next recorded intent and builds that
 * screen by hand to read its title. A test that changes a Constants address does so before start,
 * or pauses and resumes the activity so that the homes request again.
 */
package com.app.zqylc6;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.zqylc6.activity.HomeListActivity;
import com.app.zqylc6.activity.MainActivity;
import com.app.zqylc6.activity.PersonActivity;
import com.app.zqylc6.activity.SearchActivity;
import com.app.zqylc6.ui.ChatActivity;
import com.brimedor.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does from MainActivity, against the stand-in.
 */
public class AppTest extends StubTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    private void start() {
        // setup runs create, start and resume and lays out the pager; with the default offscreen
        // limit of one, both pages have their fragments once it returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** The view of the home screen at this page of MainActivity's ViewPager. */
    private View home(int page) {
        // FragmentPagerAdapter tags each fragment from the pager id and position, as rebuilt here;
        // a page not yet built gives null and so a NullPointerException.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_home + ":" + page).getView();
    }

    private AbsListView rows(int page) throws Exception {
        // Both homes use the id gridView, a ListView on page 0 and a GridView on page 1, so the
        // common AbsListView type serves both.
        AbsListView rows = (AbsListView) home(page).findViewById(R.id.gridView);
        waitFor(() -> rows.getCount() > 0);
        return rows;
    }

    private View row(AbsListView rows, int position) {
        // The row is built straight from the adapter, so positions beyond the laid-out area can be
        // checked too.
        return rows.getAdapter().getView(position, null, rows);
    }

    /** Opens the screen that the last tap started, checks the extra it was sent and returns its title. */
    private String opened(Class<? extends Activity> screen, String key, Object value) {
        // getNextStartedActivity also removes the intent it returns, so each call sees the next
        // start, and null when there is none.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getExtras().get(key));
        return Robolectric.buildActivity(screen, intent).setup().get().getTitle().toString();
    }

    @Test
    public void startShowsBothHomesWhileLoading() throws Exception {
        start();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_home);
        assertTrue(home(0).findViewById(R.id.gridView) instanceof ListView);
        assertTrue(home(1).findViewById(R.id.gridView) instanceof GridView);
        assertEquals(pager, home(0).getParent());
        assertEquals(pager, home(1).getParent());
        // Taken before any row arrives, this is the loading dialog; it must be dismissed once both
        // homes have their rows.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        rows(0);
        rows(1);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void footballHomeRowsTakeIconAndSubtitleByPosition() throws Exception {
        start();
        AbsListView rows = rows(0);
        assertEquals(7, rows.getCount());
        View sixth = row(rows, 5);
        assertEquals("西甲", ((TextView) sixth.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(main.getString(R.string.xijia), ((TextView) sixth.findViewById(R.id.tv_subtitle)).getText().toString());
        // getCreatedFromResId names the drawable resource the icon was built from, so no pixels
        // are compared.
        assertEquals(R.drawable.xg, shadowOf(((ImageView) sixth.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        // A seventh category has no icon of its own.
        View seventh = row(rows, 6);
        assertEquals("德甲", ((TextView) seventh.findViewById(R.id.tv_title)).getText().toString());
        assertNull(((ImageView) seventh.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void sportsHomeShowsServerTitlesAndImages() throws Exception {
        start();
        AbsListView rows = rows(1);
        assertEquals(6, rows.getCount());
        View first = row(rows, 0);
        assertEquals("奥运资讯", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        ImageView image = (ImageView) first.findViewById(R.id.image);
        // The picture arrives by a separate request after the row exists, so the test waits again
        // until a decoded bitmap is set.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable && image.getDrawable().getIntrinsicWidth() == 24);
    }

    @Test
    public void failedDownloadOffersReload() throws Exception {
        // The server has no file for this path, so the request gets a 404 and ends in onFailure.
        Constants.SQHomeUrl1 = server.base + "/missing.php";
        start();
        Button jiazai = (Button) home(0).findViewById(R.id.jiazai);
        waitFor(() -> jiazai.getVisibility() == View.VISIBLE);
        assertEquals("下载数据失败", ShadowToast.getTextOfLatestToast());
        // The address is restored before the click, so the reload gets the seven categories.
        Constants.SQHomeUrl1 = server.base + "/e/extend/newjson/json.php?enews=GetClassList&bclassid=231";
        jiazai.performClick();
        assertEquals(7, rows(0).getCount());
    }

    @Test
    public void answerWithoutInfoShowsNoRows() throws Exception {
        // When no category has this bclassid the server leaves out info, so page 1's answer
        // carries no list.
        Constants.SQHomeUrl = server.base + "/e/DoInfo/ecms.php?enews=GetClassList&bclassid=999";
        start();
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((AbsListView) home(1).findViewById(R.id.gridView)).getCount());
    }

    @Test
    public void bannerShowsAdsElseDefaultImage() throws Exception {
        start();
        ViewPager banner = (ViewPager) home(0).findViewById(R.id.vp_ziLiao_banner);
        View ad_defalt = home(0).findViewById(R.id.ad_defalt);
        // The default banner address answers with two ads, so the pager gets two pages.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        assertEquals(View.GONE, ad_defalt.getVisibility());
        // One address gives a 404 and the other an empty array; each must leave no pages and show
        // the default image.
        for (String none : new String[]{"/missing.json", "/e/DoInfo/ecms.php?enews=GetList&classid=38"}) {
            Constants.banner = server.base + none;
            controller.pause().resume();
            waitFor(() -> banner.getAdapter().getCount() == 0);
            assertEquals(View.VISIBLE, ad_defalt.getVisibility());
        }
    }

    @Test
    public void categoryTapOpensItsEntriesOrTheCommunity() throws Exception {
        start();
        // A null view is enough: performItemClick calls the item click listener with position 1,
        // as a tap would.
        rows(0).performItemClick(null, 1, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("233", intent.getStringExtra("classid"));
        HomeListActivity list = Robolectric.buildActivity(HomeListActivity.class, intent).setup().get();
        assertEquals("中超", list.getTitle().toString());
        // HomeListActivity makes its ListView the content view, so it is the content frame's first
        // child.
        ListView entries = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> entries.getCount() == 2);
        assertEquals("中超新赛季开幕", entries.getItemAtPosition(0));
        rows(1).performItemClick(null, 5, 0);
        assertEquals("社区", opened(PersonActivity.class, "key", "BB"));
    }

    @Test
    public void titleBarOpensPersonalPageAndSearch() throws Exception {
        start();
        assertEquals(View.GONE, home(0).findViewById(R.id.iv_share).getVisibility());
        home(0).findViewById(R.id.iv_back).performClick();
        assertEquals("个人中心", opened(PersonActivity.class, "key", "Person"));
        home(1).findViewById(R.id.iv_share).performClick();
        // The extra is the four-letter text null, not a missing value.
        assertEquals("搜索 classid=null", opened(SearchActivity.class, "classid", "null"));
    }

    @Test
    public void chatNeedsAStoredLogin() throws Exception {
        start();
        home(0).findViewById(R.id.liaotian).performClick();
        assertEquals("请登录!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // commit writes at once, so the id is stored before the next tap reads it.
        main.getSharedPreferences(Constants.SHARED_PREFERENCE, Context.MODE_PRIVATE).edit().putString(Constants.SHARE_USER_ID, "1").commit();
        controller.pause().resume();
        home(1).findViewById(R.id.liaotian).performClick();
        // peek leaves the intent recorded, so opened can still take it.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals(3, intent.getIntExtra("chatType", 0));
        assertEquals("聊天 chatType=3 userId=24603955101703", opened(ChatActivity.class, "userId", "24603955101703"));
    }

    @Test
    public void communityButtonOpensCommunity() throws Exception {
        start();
        home(0).findViewById(R.id.sq).performClick();
        assertEquals("社区", opened(PersonActivity.class, "key", "BB"));
        home(1).findViewById(R.id.sq).performClick();
        assertEquals("社区", opened(PersonActivity.class, "key", "BB"));
    }
}
