/*
 * Drives VideoPageAdapter inside a ViewPager under Robolectric and checks what pages show and
 * which listener events taps cause. The class is every listener the adapter takes, and each
 * callback appends a line to told, so tests compare told with the expected events in order. show
 * builds the adapter over the shared videos list and lays the pager out; helpers reach a page's
 * views by its position. Sign-in state sits in the ILoginService singleton, reset before each
 * test, and logIn finishes the login screen that a tap starts.
 */
package com.pelmedor.shortvideo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.qgp.goodsinterface.constants.GoodsContants;
import com.jh.qgp.goodsinterface.interfaces.IGoodsShowInterface;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.utils.PraiseUtils;
import com.pelmedor.shortvideo.views.CommentViewDialog;
import com.pelmedor.shortvideointerface.bean.TCVideoInfo;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoPageAdapterTest implements ITXVodPlayListener, VideoPageAdapter.OnVideoListener,
        VideoPageAdapter.OnClickRecordVideoListener {

    private Activity activity;
    private ViewPager pager;
    private VideoPageAdapter adapter;
    /**
     * Passed to the adapter as is, so items added here before show, or removed later and followed
     * by notifyDataSetChanged, change what the pages show.
     */
    private final List<TCVideoInfo> videos = new ArrayList<>();
    /**
     * Each callback appends one line in call order; an empty list means no event fired.
     */
    private final List<String> told = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The flag lives in a static singleton, so without this reset a logIn from an earlier test
        // would carry over.
        ILoginService.getIntance().setUserLogin(false);
    }

    private static TCVideoInfo video(String fileid, String nickname) {
        TCVideoInfo info = new TCVideoInfo();
        info.fileid = fileid;
        info.nickname = nickname;
        return info;
    }

    /** Joins the adapter to a pager as a host screen does, and lays the pager out. */
    private void show(boolean isShowLeftBack, TCVideoInfo... items) {
        videos.addAll(Arrays.asList(items));
        adapter = new VideoPageAdapter(activity, isShowLeftBack, videos, this, this);
        adapter.setOnClickRecordVideoListener(this);
        pager = new ViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        // ViewPager only builds its pages when measured; without this no page exists yet.
        layOut();
    }

    public void onPlayBegin(TXVodPlayer player) {
        // findPlayerInfo(player) finds the page that owns the player, so the line records a page
        // position.
        told.add("playing " + adapter.findPlayerInfo(player).pos);
    }

    public void toAdDetail() {
        told.add("adDetail");
    }

    public void toPraiseVideo(boolean isPraise, int position) {
        told.add("praise " + isPraise + " " + position);
    }

    public void toTrampleVideo(boolean isTrample, int position) {
        told.add("trample " + isTrample + " " + position);
    }

    public void toComment(int position, String fileID) {
        told.add("comment " + position + " " + fileID);
    }

    public void toShare(int position) {
        told.add("share " + position);
    }

    public void isStopVideo(boolean isStop) {
        told.add("stop " + isStop);
    }

    public void clickRecordVideo() {
        told.add("record");
    }

    public void clickVideoList() {
        told.add("list");
    }

    private void layOut() {
        // Run again after every change of current item or data, because the pager adds and drops
        // page views only while measured and laid out.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
    }

    private void swipeTo(int position) {
        pager.setCurrentItem(position, false);
        layOut();
    }

    private View view(int position, int id) {
        // With ViewPager's default of one page kept on each side of the current one, a page two or
        // more away is not built and this gives null.
        return pager.findViewById(position).findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) view(position, id)).getText().toString();
    }

    private boolean shown(int position, int id) {
        return view(position, id).getVisibility() == View.VISIBLE;
    }

    private void tap(int position, int id) {
        view(position, id).performClick();
    }

    private boolean loginStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so a second check after one login
        // start gives false.
        return intent != null && LoginActivity.class.getName().equals(intent.getComponent().getClassName());
    }

    private void logIn() {
        assertTrue(loginStarted());
        // Creating LoginActivity runs its onCreate, which sets the sign-in flag; later taps then
        // act instead of starting sign-in again.
        Robolectric.buildActivity(LoginActivity.class).setup();
    }

    /** Waits for the image loader's thread and the main looper until the view shows an image of that height. */
    private void awaitImageHeight(ImageView view, int height) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds: the loader decodes on its own thread and
        // posts the result to the main looper, which only runs when idled here.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = view.getDrawable();
            if (drawable != null && drawable.getIntrinsicHeight() == height) {
                return;
            }
            Thread.sleep(10);
        }
        assertEquals(height, view.getDrawable().getIntrinsicHeight());
    }

    private static String fileUrl(String drawable) {
        // Resolved against the working directory, so the tests must run from the module root for
        // the file: URL to open.
        return new File("src/main/res/drawable/" + drawable + ".png").toURI().toString();
    }

    // A video's page shows its item.
    @Test
    public void pageShowsItsItem() throws InterruptedException {
        TCVideoInfo run = video("v1", "13812345678");
        run.ActivityName = "Run";
        run.joinStoreName = "Shop";
        run.JoinStoreId = "s1";
        run.videoDesc = "By the river";
        run.VideoLocation = "Hangzhou";
        run.VideoSubDate = "2026-12-01";
        run.praiseNum = 12345;
        run.TrampleCounts = 3;
        run.commentCounts = 42;
        run.forwardCounts = 10000;
        run.userType = 2;
        run.headpic = fileUrl("ic_video_place");
        run.frontcover = fileUrl("icon_real_vedio_default_head");
        TCVideoInfo plain = video("v2", "Chef");
        TCVideoInfo ad = video("v3", "Brand");
        ad.isAdVideo = true;
        ad.PopularizingType = 1;
        ad.TypeName = "Brand shop";
        show(true, run, plain, ad);

        // The 11-digit number starting with 1 keeps its first three and last four digits; 12345 is
        // 12 thousands, so 1.2w, and 10000 is 10 thousands, so 1.0w.
        assertEquals("138****5678", text(0, R.id.tv_nick_name));
        assertEquals("#Run @Shop", text(0, R.id.activitys_name));
        assertEquals("By the river", text(0, R.id.video_content));
        assertEquals("Hangzhou", text(0, R.id.tv_report_location));
        assertEquals("2026-12-01", text(0, R.id.tv_report_time));
        assertEquals("1.2w", text(0, R.id.tv_praise_num));
        assertEquals("3", text(0, R.id.tv_praise_bad));
        assertEquals("42", text(0, R.id.tv_comment_num));
        assertEquals("1.0w", text(0, R.id.tv_share_num));
        assertTrue(shown(0, R.id.tv_merchant_icon));
        assertTrue(shown(0, R.id.ll_go_shopping));
        assertTrue(shown(0, R.id.head_space_one));
        assertFalse(shown(0, R.id.head_space_two));
        assertFalse(shown(0, R.id.rl_video_ad));
        // The avatar is the 90x160 cover image loaded from its file: URL, the cover the 48x48 head
        // scaled to the screen's width.
        awaitImageHeight((ImageView) view(0, R.id.iv_sv_head), 160);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // A square 48x48 source scaled to the screen width keeps height equal to width, so the
        // expected height is the width itself.
        awaitImageHeight((ImageView) view(0, R.id.player_iv_cover), width);

        // The plain video sets no tag, location, date, userType or store, so each of these views
        // hides.
        assertFalse(shown(1, R.id.activitys_name));
        assertFalse(shown(1, R.id.tv_report_location));
        assertFalse(shown(1, R.id.tv_report_time));
        assertFalse(shown(1, R.id.tv_merchant_icon));
        assertFalse(shown(1, R.id.ll_go_shopping));

        // Page 2 is two away from the current page 0 and not built yet, so the pager must move
        // first.
        swipeTo(2);
        assertTrue(shown(2, R.id.rl_video_ad));
        assertEquals("Brand shop", text(2, R.id.tv_video_ad_name));
        assertFalse(shown(2, R.id.ll_video_bottom_content));
        assertFalse(shown(2, R.id.ll_video_right));
    }

    // Praise and trample, behind the sign-in.
    @Test
    public void praiseAndTrampleToggleAfterLogin() {
        TCVideoInfo run = video("v1", "Runner");
        run.praiseNum = 10;
        run.TrampleCounts = 1;
        run.IsTrample = true;
        show(false, run);

        // Signed out, a praise tap changes neither the count, the item nor told; it starts the
        // login screen, which logIn checks.
        tap(0, R.id.ll_video_praise);
        assertEquals("10", text(0, R.id.tv_praise_num));
        assertFalse(run.isPraise);
        assertTrue(told.isEmpty());
        logIn();

        // Signed in, each tap flips the selection and moves the count by one, and the new count is
        // written back into the TCVideoInfo itself.
        tap(0, R.id.ll_video_praise);
        assertTrue(view(0, R.id.iv_sv_praise).isSelected());
        assertEquals("11", text(0, R.id.tv_praise_num));
        assertEquals(11, run.praiseNum);
        tap(0, R.id.ll_video_praise);
        assertFalse(view(0, R.id.iv_sv_praise).isSelected());
        assertEquals("10", text(0, R.id.tv_praise_num));
        // Trample starts selected from IsTrample, so one tap clears it and takes the count from 1
        // to 0.
        tap(0, R.id.ll_video_bad);
        assertFalse(view(0, R.id.iv_sv_bad).isSelected());
        assertEquals("0", text(0, R.id.tv_praise_bad));
        assertFalse(run.IsTrample);
        assertEquals(Arrays.asList("praise true 0", "praise false 0", "trample false 0"), told);
    }

    // Comment needs no sign-in, share does.
    @Test
    public void commentAndShareTellTheListener() {
        show(false, video("v1", "Runner"));

        // Comment acts at once while signed out; share only starts sign-in and tells the listener
        // nothing until logIn.
        tap(0, R.id.ll_video_comment);
        assertFalse(loginStarted());
        tap(0, R.id.ll_video_share);
        assertEquals(Arrays.asList("comment 0 v1"), told);
        logIn();
        tap(0, R.id.ll_video_share);
        assertEquals(Arrays.asList("comment 0 v1", "share 0"), told);
    }

    // The record-video and video-list buttons.
    @Test
    public void recordAndListButtons() {
        show(false, video("v1", "Runner"));

        assertTrue(shown(0, R.id.iv_record_vodeo));
        assertTrue(shown(0, R.id.iv_video_list));
        tap(0, R.id.iv_record_vodeo);
        tap(0, R.id.iv_video_list);
        assertEquals(Arrays.asList("record", "list"), told);

        // Checked only after notifyDataSetChanged and a new layout; two different values tell the
        // buttons apart.
        adapter.setVideoRecordVisible(View.GONE);
        adapter.setVideoListVisible(View.INVISIBLE);
        adapter.notifyDataSetChanged();
        layOut();
        assertEquals(View.GONE, view(0, R.id.iv_record_vodeo).getVisibility());
        assertEquals(View.INVISIBLE, view(0, R.id.iv_video_list).getVisibility());
    }

    // Go shopping through the goods component, or the toast without one.
    @Test
    public void goShoppingOpensTheStoreThroughTheGoodsComponent() {
        TCVideoInfo run = video("v1", "Runner");
        run.JoinStoreId = "s1";
        run.joinStoreName = "Shop";
        show(false, run);

        // Nothing is registered under the goods component's name yet, so the tap only shows the
        // not-supported toast.
        tap(0, R.id.ll_go_shopping);
        assertEquals("暂不支持功能", ShadowToast.getTextOfLatestToast());

        // The key is the component name plus the interface name; the registry is static and not
        // cleared in setUp, so this entry stays for tests that run later in the same process.
        ImplerControl.getInstance().register(GoodsContants.QGPGOODSCOMPONENTNAME, "IGoodsShowInterface",
                new IGoodsShowInterface() {
                    public void openShopHomePageActivity(Context context, String storeId, String storeName) {
                        told.add("shop " + storeId + " " + storeName);
                    }
                });
        tap(0, R.id.ll_go_shopping);
        assertEquals(Arrays.asList("shop s1 Shop"), told);
    }

    // Play and pause by tapping a page.
    @Test
    public void tapPlaysAndPausesThePagePlayer() {
        TCVideoInfo hls = video("v1", "Runner");
        hls.review_status = 1;
        // With both addresses set, page 0 is expected to load the HLS one.
        hls.hlsPlayUrl = "v1.m3u8";
        hls.playurl = "v1.mp4";
        TCVideoInfo ad = video("v2", "Brand");
        ad.isAdVideo = true;
        ad.review_status = 1;
        ad.playurl = "v2.mp4";
        TCVideoInfo unreviewed = video("v3", "Chef");
        unreviewed.playurl = "v3.mp4";
        show(false, hls, ad, unreviewed);
        assertEquals("v1.m3u8", adapter.findPlayerInfo(0).playURL);
        TXVodPlayer player = adapter.findPlayerInfo(0).txVodPlayer;
        assertTrue(shown(0, R.id.iv_control_video));

        // A tap on a paused page plays it and hides the control icon, a second tap pauses and
        // shows it; the listener hears playing 0, stop false, then stop true.
        pager.findViewById(0).performClick();
        assertTrue(player.isPlaying());
        assertFalse(shown(0, R.id.iv_control_video));
        pager.findViewById(0).performClick();
        assertFalse(player.isPlaying());
        assertTrue(shown(0, R.id.iv_control_video));
        assertEquals(Arrays.asList("playing 0", "stop false", "stop true"), told);

        // getInstance returns the same dialog for the same activity, so the dismiss below closes
        // the one shown; while it shows, a page tap does nothing and told stays at three lines.
        CommentViewDialog.getInstance(activity).show();
        pager.findViewById(0).performClick();
        assertFalse(player.isPlaying());
        assertEquals(3, told.size());
        CommentViewDialog.getInstance(activity).dismiss();

        told.clear();
        // On an ad page the second tap opens the ad detail instead of pausing.
        pager.findViewById(1).performClick();
        pager.findViewById(1).performClick();
        assertEquals(Arrays.asList("playing 1", "stop false", "adDetail"), told);
        // Page 2 is only built once the current page is 1.
        swipeTo(1);
        pager.findViewById(2).performClick();
        assertFalse(adapter.findPlayerInfo(2).txVodPlayer.isPlaying());
    }

    // Players follow their pages.
    @Test
    public void playersFollowTheirPages() {
        for (int i = 0; i < 4; i++) {
            TCVideoInfo info = video("v" + i, "User " + i);
            info.review_status = 1;
            info.playurl = "v" + i + ".mp4";
            videos.add(info);
        }
        show(false);
        TXVodPlayer first = adapter.findPlayerInfo(0).txVodPlayer;
        first.resume();

        // At page 2 the pager keeps pages 1 to 3; page 0's view and PlayerInfo go and its player
        // stops.
        swipeTo(2);
        assertNull(adapter.findPlayerInfo(0));
        assertNull(pager.findViewById(0));
        assertFalse(first.isPlaying());
        VideoPageAdapter.PlayerInfo third = adapter.findPlayerInfo(2);
        assertEquals(2, third.pos);
        assertSame(third, adapter.findPlayerInfo(third.txVodPlayer));

        // Removing item 1 shifts the rest down, so after the refresh page 1 shows what was item 2.
        videos.remove(1);
        adapter.notifyDataSetChanged();
        layOut();
        assertEquals("User 2", text(1, R.id.tv_nick_name));

        // Taken before onDestroy, because findPlayerInfo returns null afterwards; resume after
        // onDestroy must not restart it.
        TXVodPlayer player = adapter.findPlayerInfo(2).txVodPlayer;
        adapter.onDestroy();
        player.resume();
        assertFalse(player.isPlaying());
        assertNull(adapter.findPlayerInfo(2));
    }

    // The rules that the jobs rest on.
    @Test
    public void countsTurnToTenThousandsFrom10000() {
        assertEquals("9999", PraiseUtils.transPraiseFromat(9999));
        assertEquals("1.0w", PraiseUtils.transPraiseFromat(10000));
    }

    @Test
    public void onlyElevenDigitNumbersStartingWith1AreMasked() {
        // Ten digits, eleven digits starting with 2, and a null nickname: the first two show
        // unmasked, the last hides the view.
        show(false, video("v1", "1381234567"), video("v2", "23812345678"), video("v3", null));
        assertEquals("1381234567", text(0, R.id.tv_nick_name));
        assertEquals("23812345678", text(1, R.id.tv_nick_name));
        swipeTo(1);
        assertFalse(shown(2, R.id.tv_nick_name));
    }

    @Test
    public void adBarHidesWithoutWhatItsTypeNeeds() {
        // Row i holds URL and TypeName for PopularizingType i; only type 4 should show the bar,
        // and since type 1 with a TypeName shows it in pageShowsItsItem, here its missing TypeName
        // is what hides it.
        String[][] urlAndName = {{null, "Brand"}, {null, null}, {"ad", null}, {null, "Brand"}, {null, "Brand"}};
        for (int type = 0; type < 5; type++) {
            TCVideoInfo ad = video("v" + type, "Brand");
            ad.isAdVideo = true;
            ad.PopularizingType = type;
            ad.URL = urlAndName[type][0];
            ad.TypeName = urlAndName[type][1];
            videos.add(ad);
        }
        show(false);
        for (int type = 0; type < 5; type++) {
            swipeTo(type);
            assertEquals("type " + type, type == 4, shown(type, R.id.rl_video_ad));
        }
    }

    @Test
    public void gapsFollowTheTagLineAndDescription() {
        TCVideoInfo both = video("v1", "A");
        both.ActivityName = "Run";
        both.videoDesc = "Desc";
        TCVideoInfo tagOnly = video("v2", "B");
        tagOnly.joinStoreName = "Shop";
        TCVideoInfo descOnly = video("v3", "C");
        descOnly.videoDesc = "Desc";
        show(false, both, tagOnly, descOnly, video("v4", "D"));
        // view_space_2 needs both a tag line and a description, view_space_10 either one: tag only
        // or description only shows just 10, neither hides 10.
        assertTrue(shown(0, R.id.view_space_2));
        assertTrue(shown(0, R.id.view_space_10));
        assertFalse(shown(1, R.id.view_space_2));
        assertTrue(shown(1, R.id.view_space_10));
        swipeTo(2);
        assertFalse(shown(2, R.id.view_space_2));
        assertTrue(shown(2, R.id.view_space_10));
        assertFalse(shown(3, R.id.view_space_10));
    }

    @Test
    public void destroyItemDropsEveryPlayerOfItsPosition() {
        TCVideoInfo run = video("v1", "Runner");
        run.review_status = 1;
        run.playurl = "v1.mp4";
        show(false, run);
        // instantiateItem here adds a second page and player for position 0 beside the one the
        // pager made; destroying one item must still leave no PlayerInfo at that position.
        adapter.destroyItem(pager, 0, adapter.instantiateItem(pager, 0));
        assertNull(adapter.findPlayerInfo(0));
    }
}
