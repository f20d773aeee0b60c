/*
 * Builds three videos (a full entry, a plain playable one and an ad), joins VideoPageAdapter to a
 * ViewPager sized as a 1080x1920 screen, prints page 0's labels and play address, then taps page
 * 0. The class is every listener the adapter takes and each callback prints its arguments, so the
 * output shows which events a tap fires and in what order.
 */
package com.pelmedor.shortvideo;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pelmedor.shortvideo.adapter.VideoPageAdapter;
import com.pelmedor.shortvideointerface.bean.TCVideoInfo;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's example: a host screen's part under Robolectric, run with
 * mvn test -Dtest=VideoPagerExample. It asserts nothing; it prints what the first page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPagerExample implements ITXVodPlayListener, VideoPageAdapter.OnVideoListener,
        VideoPageAdapter.OnClickRecordVideoListener {

    private VideoPageAdapter adapter;

    @Test
    public void showFirstPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<TCVideoInfo> videos = new ArrayList<>();
        TCVideoInfo run = new TCVideoInfo();
        run.fileid = "v1";
        run.nickname = "13812345678";
        run.ActivityName = "Run";
        run.joinStoreName = "Shop";
        run.JoinStoreId = "s1";
        run.videoDesc = "Morning run by the river";
        run.praiseNum = 12345;
        run.TrampleCounts = 3;
        run.commentCounts = 42;
        run.forwardCounts = 7;
        run.review_status = 1;
        // Only an HLS address here; where a video has both, the adapter tests expect the HLS one.
        run.hlsPlayUrl = "http://localhost/v1.m3u8";
        videos.add(run);
        TCVideoInfo cook = new TCVideoInfo();
        cook.fileid = "v2";
        cook.nickname = "Chef";
        cook.review_status = 1;
        cook.playurl = "http://localhost/v2.mp4";
        videos.add(cook);
        TCVideoInfo ad = new TCVideoInfo();
        ad.fileid = "v3";
        ad.isAdVideo = true;
        ad.PopularizingType = 1;
        ad.TypeName = "Brand";
        videos.add(ad);

        // The record and list buttons take their listener separately, on the next line.
        adapter = new VideoPageAdapter(activity, false, videos, this, this);
        adapter.setOnClickRecordVideoListener(this);
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        // ViewPager builds its pages only when measured, and nothing lays the view out on its own
        // here, so without this findViewById(0) would find no page.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);

        // Each page view has its position as its id.
        View page = pager.findViewById(0);
        int[] ids = {R.id.tv_nick_name, R.id.activitys_name, R.id.video_content, R.id.tv_praise_num,
                R.id.tv_praise_bad, R.id.tv_comment_num, R.id.tv_share_num};
        for (int id : ids) {
            // The 11-digit nickname prints as 138****5678 and 12345 praises as 1.2w, while counts
            // under 10000 print unchanged.
            System.out.println(activity.getResources().getResourceEntryName(id) + ": "
                    + ((TextView) page.findViewById(id)).getText());
        }
        System.out.println("player URL: " + adapter.findPlayerInfo(0).playURL);
        // Tapping a paused page starts its player, printing playing page 0 and then isStopVideo
        // false.
        page.performClick();
    }

    public void onPlayBegin(TXVodPlayer player) {
        System.out.println("playing page " + adapter.findPlayerInfo(player).pos);
    }

    /**
     * Called when an ad page that is already playing is tapped again.
     */
    public void toAdDetail() {
        System.out.println("toAdDetail");
    }

    public void toPraiseVideo(boolean isPraise, int position) {
        System.out.println("toPraiseVideo " + isPraise + " " + position);
    }

    public void toTrampleVideo(boolean isTrample, int position) {
        System.out.println("toTrampleVideo " + isTrample + " " + position);
    }

    public void toComment(int position, String fileID) {
        System.out.println("toComment " + position + " " + fileID);
    }

    public void toShare(int position) {
        System.out.println("toShare " + position);
    }

    /**
     * false when a tap starts a page's video, true when one pauses it.
     */
    public void isStopVideo(boolean isStop) {
        System.out.println("isStopVideo " + isStop);
    }

    public void clickRecordVideo() {
        System.out.println("clickRecordVideo");
    }

    public void clickVideoList() {
        System.out.println("clickVideoList");
    }
}
