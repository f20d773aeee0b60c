/*
 * Builds one full-screen short-video page per TCVideoInfo entry for a ViewPager and pairs each
 * page with its own TXVodPlayer. instantiateItem inflates a page, fills the cover, author, tag
 * line, counts and ad banner from the entry, and wires the buttons. It then creates a PlayerInfo
 * through instantiatePlayerInfo, which appends it to playerInfoList. destroyItem stops and removes
 * the players for that page position. The host is told about taps through OnVideoListener and
 * OnClickRecordVideoListener, and must call onDestroy to stop whatever players remain.
 */
package com.pelmedor.shortvideo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.qgp.goodsinterface.constants.GoodsContants;
import com.jh.qgp.goodsinterface.interfaces.IGoodsShowInterface;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.utils.PraiseUtils;
import com.pelmedor.shortvideo.videorecord.PlayVideoProgressView;
import com.pelmedor.shortvideo.views.CommentViewDialog;
import com.pelmedor.shortvideointerface.bean.TCVideoInfo;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class VideoPageAdapter extends PagerAdapter {

    /**
     * Kept by reference from the constructor, not copied. getCount reads its size, and the praise
     * and trample taps change its entries in place, so the caller's list and the pages stay in
     * step.
     */
    private List<TCVideoInfo> mTCLiveInfoList;
    private OnClickRecordVideoListener onClickRecordVideoListener;
    private Context mContext;
    /**
     * Holds PlayerInfo records in creation order. They are looked up either by page position or by
     * player instance, and are removed again by destroyPlayerInfo or onDestroy.
     */
    private ArrayList<PlayerInfo> playerInfoList;
    /**
     * The same listener is handed to every player, so a callback has to use
     * findPlayerInfo(TXVodPlayer) to tell which page fired.
     */
    private ITXVodPlayListener mVodPlayListener;
    private OnVideoListener mVideoListener;
    /**
     * Read only while a page is inflated, so a change through the setters shows on pages built
     * afterwards.
     */
    private int visible = View.VISIBLE;
    private int visibleRecord = View.VISIBLE;
    /**
     * Chooses which of the two head spacers is shown on every page.
     */
    private boolean isShowLeftBack;

    public VideoPageAdapter(Context context, boolean isShowLeftBack,
                            List<TCVideoInfo> TCLiveInfoList, ITXVodPlayListener vodPlayListener,
                            OnVideoListener videoListener) {
        mContext = context;
        mTCLiveInfoList = TCLiveInfoList;
        mVodPlayListener = vodPlayListener;
        playerInfoList = new ArrayList<>();
        mVideoListener = videoListener;
        this.isShowLeftBack = isShowLeftBack;
    }

    /**
     * Called by ViewPager for each page that comes into range. It reads the entry at position,
     * builds and binds the view, creates that page's player and returns the view itself as the
     * page key.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final TCVideoInfo tcLiveInfo = mTCLiveInfoList.get(position);
        View listItem = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_content, null);
        // The page view's id is its position in the list.
        listItem.setId(position);

        final ImageView ivCover = listItem.findViewById(R.id.player_iv_cover);
        final ImageView ivMerchantIcon = listItem.findViewById(R.id.tv_merchant_icon);
        final ImageView ivIsPraise = listItem.findViewById(R.id.iv_sv_praise);
        final TextView tvPraiseNum = listItem.findViewById(R.id.tv_praise_num);
        final ImageView ivIsBad = listItem.findViewById(R.id.iv_sv_bad);
        final TextView tvPraiseBad = listItem.findViewById(R.id.tv_praise_bad);
        final TextView tvVideoContent = listItem.findViewById(R.id.video_content);
        final TextView tvNickAccount = listItem.findViewById(R.id.tv_nick_account);
        LinearLayout llVideoPraise = listItem.findViewById(R.id.ll_video_praise);
        LinearLayout llVideoBad = listItem.findViewById(R.id.ll_video_bad);
        final TextView tvActivitysName = listItem.findViewById(R.id.activitys_name);
        LinearLayout llVideoComment = listItem.findViewById(R.id.ll_video_comment);
        final TextView tvCommentNum = listItem.findViewById(R.id.tv_comment_num);
        LinearLayout llVideoShare = listItem.findViewById(R.id.ll_video_share);
        final TextView tvShareNum = listItem.findViewById(R.id.tv_share_num);
        final ImageView ivControlVideo = listItem.findViewById(R.id.iv_control_video);
        final ImageView ivRecordVideo = listItem.findViewById(R.id.iv_record_vodeo);
        final ImageView ivVideoList = listItem.findViewById(R.id.iv_video_list);
        final TextView tvReportLocation = listItem.findViewById(R.id.tv_report_location);
        final TextView tvReportTime = listItem.findViewById(R.id.tv_report_time);
        final TextView tvNickName = listItem.findViewById(R.id.tv_nick_name);
        final LinearLayout llVideoBottomContent = listItem.findViewById(R.id.ll_video_bottom_content);
        final LinearLayout llVideoRight = listItem.findViewById(R.id.ll_video_right);
        final RelativeLayout rlVideoAd = listItem.findViewById(R.id.rl_video_ad);
        final ImageView ivVideoAdIcon = listItem.findViewById(R.id.iv_video_ad_icon);
        final TextView tvVideoAdName = listItem.findViewById(R.id.tv_video_ad_name);
        final TextView tvVideoAdTosee = listItem.findViewById(R.id.tv_video_ad_tosee);
        final View headSpaceOne = listItem.findViewById(R.id.head_space_one);
        final View headSpaceTwo = listItem.findViewById(R.id.head_space_two);
        final LinearLayout llGoShopping = listItem.findViewById(R.id.ll_go_shopping);
        View viewSpace10 = listItem.findViewById(R.id.view_space_10);
        View viewSpace2 = listItem.findViewById(R.id.view_space_2);
        // Exactly one of the two spacers is visible, depending on isShowLeftBack.
        headSpaceOne.setVisibility(isShowLeftBack ? View.VISIBLE : View.GONE);
        headSpaceTwo.setVisibility(isShowLeftBack ? View.GONE : View.VISIBLE);
        ivVideoList.setVisibility(visible);
        ivRecordVideo.setVisibility(visibleRecord);
        // An ad video shows its banner and hides both the bottom text block and the right-hand
        // action column.
        if (tcLiveInfo.isAdVideo) {
            rlVideoAd.setVisibility(View.VISIBLE);
            llVideoBottomContent.setVisibility(View.GONE);
            llVideoRight.setVisibility(View.GONE);
        }
        // Types 0 and 3 need a URL for the banner, and types 1 and 2 need a TypeName. Without it
        // the banner is hidden even on an ad video. Any other type leaves the banner as set above.
        if ((tcLiveInfo.PopularizingType == 0 || tcLiveInfo.PopularizingType == 3) && TextUtils.isEmpty(tcLiveInfo.URL)) {
            rlVideoAd.setVisibility(View.GONE);
        } else if ((tcLiveInfo.PopularizingType == 1 || tcLiveInfo.PopularizingType == 2) && TextUtils.isEmpty(tcLiveInfo.TypeName) && TextUtils.isEmpty(tcLiveInfo.TypeName)) {
            rlVideoAd.setVisibility(View.GONE);
        }
        JHImageLoader.with(mContext).url(tcLiveInfo.TypePic).rectRoundCorner(4).into(ivVideoAdIcon);
        tvVideoAdName.setText(tcLiveInfo.TypeName);
        if (!TextUtils.isEmpty(tcLiveInfo.VideoLocation)) {
            tvReportLocation.setVisibility(View.VISIBLE);
            tvReportLocation.setText(tcLiveInfo.VideoLocation);
        } else {
            tvReportLocation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tcLiveInfo.VideoSubDate)) {
            tvReportTime.setText(tcLiveInfo.VideoSubDate);
            tvReportTime.setVisibility(View.VISIBLE);
        } else {
            tvReportTime.setVisibility(View.GONE);
        }

        // Builds the tag line from the activity and the store. For example, ActivityName "Run" and
        // joinStoreName "Cafe" give "#Run @Cafe", a store alone gives "@Cafe", and neither hides
        // the view.
        StringBuffer stringBuffer = new StringBuffer();
        if (tcLiveInfo.ActivityName != null && tcLiveInfo.ActivityName.length() > 0) {
            stringBuffer.append("#" + tcLiveInfo.ActivityName + " ");
        }
        if (tcLiveInfo.joinStoreName != null && tcLiveInfo.joinStoreName.length() > 0) {
            stringBuffer.append("@" + tcLiveInfo.joinStoreName);
        }
        if (TextUtils.isEmpty(stringBuffer)) {
            tvActivitysName.setVisibility(View.GONE);
            tvActivitysName.setText("");
        } else {
            tvActivitysName.setVisibility(View.VISIBLE);
            tvActivitysName.setText(stringBuffer.toString());
        }
        if (!TextUtils.isEmpty(tcLiveInfo.videoDesc)) {
            tvVideoContent.setText(tcLiveInfo.videoDesc);
            tvVideoContent.setVisibility(View.VISIBLE);
        } else {
            tvVideoContent.setVisibility(View.GONE);
        }
        // The small spacer appears only when both the tag line and the description are present.
        // The larger spacer appears when at least one of them is.
        if (!TextUtils.isEmpty(stringBuffer) && !TextUtils.isEmpty(tcLiveInfo.videoDesc)) {
            viewSpace2.setVisibility(View.VISIBLE);
        } else {
            viewSpace2.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(stringBuffer) && TextUtils.isEmpty(tcLiveInfo.videoDesc)) {
            viewSpace10.setVisibility(View.GONE);
        } else {
            viewSpace10.setVisibility(View.VISIBLE);
        }
        final PlayVideoProgressView videoProgressView = listItem.findViewById(R.id.video_progress_view);
        videoProgressView.setmVideoId(tcLiveInfo.fileid);
        StringBuffer nameBuffer = new StringBuffer();
        String sub = tcLiveInfo.nickname;
        // 如果为手机号码,则以3****8格式在界面显示
        if (!TextUtils.isEmpty(sub) && sub.startsWith("1") && sub.length() >= 11) {
            nameBuffer.append(sub.substring(0, 3) + "****"
                    + sub.substring(7, sub.length()));
        } else if (sub != null) {
            nameBuffer.append(sub);
        }

        if (TextUtils.isEmpty(nameBuffer)) {
            tvNickName.setVisibility(View.GONE);
            tvNickName.setText("");
        } else {
            tvNickName.setVisibility(View.VISIBLE);
            tvNickName.setText(nameBuffer.toString());
        }


        // A missing head picture still goes through the loader, using the default head drawable,
        // so the image is always drawn as a circle.
        final ImageView ivHead = listItem.findViewById(R.id.iv_sv_head);
        if (!TextUtils.isEmpty(tcLiveInfo.headpic)) {
            JHImageLoader.with(mContext).scale(1).asCircle().url(tcLiveInfo.headpic)
                    .placeHolder(R.drawable.icon_real_vedio_default_head)
                    .error(R.drawable.icon_real_vedio_default_head).into(ivHead);
        } else {
            JHImageLoader.with(mContext).scale(1).asCircle().url(R.drawable.icon_real_vedio_default_head)
                    .placeHolder(R.drawable.icon_real_vedio_default_head)
                    .error(R.drawable.icon_real_vedio_default_head).into(ivHead);
        }
        // Only userType 2 shows the merchant badge.
        if(tcLiveInfo.userType == 2){
            ivMerchantIcon.setVisibility(View.VISIBLE);
        }else {
            ivMerchantIcon.setVisibility(View.GONE);
        }


        // All four counters go through the same PraiseUtils formatting.
        tvPraiseNum.setText(PraiseUtils.transPraiseFromat(tcLiveInfo.praiseNum));
        tvPraiseBad.setText(PraiseUtils.transPraiseFromat(tcLiveInfo.TrampleCounts));
        tvCommentNum.setText(PraiseUtils.transPraiseFromat(tcLiveInfo.commentCounts));
        tvShareNum.setText(PraiseUtils.transPraiseFromat(tcLiveInfo.forwardCounts));

        ivIsPraise.setSelected(tcLiveInfo.isPraise);
        ivIsBad.setSelected(tcLiveInfo.IsTrample);

        // Toggles the praise locally before telling the listener, so the count goes from 10 to 11
        // and back to 10 on a second tap. The entry is changed in place, so a rebuilt page shows
        // the same state.
        llVideoPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the user is not logged in, the login screen opens and the tap is dropped,
                // so it must be repeated after login.
                if (!checkIsLogin()) return;
                if (tcLiveInfo.isPraise) {
                    tcLiveInfo.praiseNum--;
                } else {
                    tcLiveInfo.praiseNum++;
                }
                tcLiveInfo.isPraise = !tcLiveInfo.isPraise;
                if (mVideoListener != null) {
                    mVideoListener.toPraiseVideo(tcLiveInfo.isPraise, position);
                }
                ivIsPraise.setSelected(tcLiveInfo.isPraise);
                tvPraiseNum.setText(PraiseUtils.transPraiseFromat(tcLiveInfo.praiseNum));
            }
        });
        // Works the same way as praise, on TrampleCounts and IsTrample.
        llVideoBad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkIsLogin()) return;
                if (tcLiveInfo.IsTrample) {
                    tcLiveInfo.TrampleCounts--;
                } else {
                    tcLiveInfo.TrampleCounts++;
                }
                tcLiveInfo.IsTrample = !tcLiveInfo.IsTrample;
                if (mVideoListener != null) {
                    mVideoListener.toTrampleVideo(tcLiveInfo.IsTrample, position);
                }
                ivIsBad.setSelected(tcLiveInfo.IsTrample);
                tvPraiseBad.setText(PraiseUtils.transPraiseFromat(tcLiveInfo.TrampleCounts));
            }
        });
        // Unlike praise, trample and share, opening comments does not check for a login.
        llVideoComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVideoListener != null) {
                    mVideoListener.toComment(position, tcLiveInfo.fileid);
                }
            }
        });
        llVideoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkIsLogin()) return;

                if (mVideoListener != null) {
                    mVideoListener.toShare(position);
                }
            }
        });
        ivRecordVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickRecordVideoListener) {
                    onClickRecordVideoListener.clickRecordVideo();
                }
            }
        });
        ivVideoList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickRecordVideoListener) {
                    onClickRecordVideoListener.clickVideoList();
                }
            }
        });
        // The shopping entry shows, and is made clickable, only when the video is tied to a store
        // id.
        if (!TextUtils.isEmpty(tcLiveInfo.JoinStoreId)) {
            llGoShopping.setVisibility(View.VISIBLE);
            llGoShopping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goShopping(tcLiveInfo.JoinStoreId, tcLiveInfo.joinStoreName);
                }
            });
        } else {
            llGoShopping.setVisibility(View.GONE);
        }

        // With a null frontcover, no load is started and the cover keeps whatever the layout
        // supplies.
        if (tcLiveInfo.frontcover != null) {
            JHImageLoader.with(mContext).url(tcLiveInfo.frontcover).toAdaptWidth(DisplayUtils.getWidth(mContext))
                    .placeHolder(R.drawable.ic_video_place)
                    .error(R.drawable.ic_video_place).into(ivCover);
        }

        TXCloudVideoView cloudView = listItem.findViewById(R.id.player_cloud_view);

        // Each call appends a new PlayerInfo. If a position is instantiated again before it is
        // destroyed, it can have more than one record, which destroyPlayerInfo deals with.
        final PlayerInfo playerInfo = instantiatePlayerInfo(position);

        // Binds the player to this page's render view. This has to happen before startPlay so the
        // video has a surface to draw on.
        playerInfo.playerView = cloudView;
        playerInfo.txVodPlayer.setPlayerView(cloudView);


        playerInfo.mVideoProgress = videoProgressView;
        playerInfo.ivPlayBtn = ivControlVideo;
        playerInfo.ivPlaceHolder = ivCover;
        playerInfo.tvShare = tvShareNum;
        playerInfo.tvComment = tvCommentNum;
        // Playback is started only for review status 1, and the player was built with autoplay
        // turned off.
        if (playerInfo.reviewstatus == 1) {
            playerInfo.txVodPlayer.startPlay(playerInfo.playURL);
        }


        // A tap on the page toggles pause and resume, and is ignored while the comment dialog is
        // showing. On an ad, pausing opens the ad detail and leaves the play icon hidden.
        listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommentViewDialog.getInstance(mContext).isShowing()) {
                    return;
                }
                if (playerInfo.txVodPlayer.isPlaying()) {
                    playerInfo.txVodPlayer.pause();
                    if (tcLiveInfo.isAdVideo) {
                        if (mVideoListener != null) {
                            mVideoListener.toAdDetail();
                        }
                    } else {
                        ivControlVideo.setVisibility(View.VISIBLE);
                        if (mVideoListener != null) {
                            mVideoListener.isStopVideo(true);
                        }
                    }
                } else {
                    playerInfo.txVodPlayer.resume();
                    ivControlVideo.setVisibility(View.GONE);
                    if (mVideoListener != null) {
                        mVideoListener.isStopVideo(false);
                    }
                }
            }
        });

        // The returned view is the key that isViewFromObject compares by identity, and that
        // destroyItem removes.
        container.addView(listItem);

        return listItem;
    }

    /**
     * Looks up the goods component at run time by name. When no implementation is registered, a
     * toast is shown instead of the shop page.
     */
    private void goShopping(String jionStoreId, String jionStoreName) {
        IGoodsShowInterface iGoodsShowInterface = (IGoodsShowInterface) ImplerControl
                .getInstance().getImpl(GoodsContants.QGPGOODSCOMPONENTNAME,
                        "IGoodsShowInterface", null);
        if (iGoodsShowInterface != null) {
            iGoodsShowInterface.openShopHomePageActivity(mContext, jionStoreId, jionStoreName);
        } else {
            BaseToast.getInstance(mContext, "暂不支持功能").show();
        }

    }

    /**
     * Returns true when a user is logged in. Otherwise it opens LoginActivity and returns false,
     * and the calling click handler stops there.
     */
    private boolean checkIsLogin() {
        if (!ILoginService.getIntance().isUserLogin()) {
            LoginActivity.startLogin(mContext);
            return false;
        }
        return true;
    }


    @Override
    public int getCount() {
        return mTCLiveInfoList.size();
    }

    /**
     * Stops the players for this position before the view leaves the container, so audio does not
     * keep playing from an off-screen page.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyPlayerInfo(position);

        container.removeView((View) object);
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, which
     * recreates its players and applies any new icon visibility.
     */
    @Override
    public int getItemPosition(Object object) {
        //删除页面刷新所有页面
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 管理器类, 管理Viewpager和播放器状态
     */
    public class PlayerInfo {
        /**
         * Each page's own player is created in instantiatePlayerInfo and stopped in
         * destroyPlayerInfo or onDestroy.
         */
        public TXVodPlayer txVodPlayer;
        public View playerView;
        public ImageView ivPlayBtn;
        public PlayVideoProgressView mVideoProgress;
        public ImageView ivPlaceHolder;

        public String playURL;  //该播放器的URL
        public boolean isBegin; //该页面是否已经播放过
        public boolean isShowcomment; //该页面评论弹出是否已经显示。

        public TextView tvShare;  //该页面分享数
        public TextView tvComment; //该页面评论数

        /**
         * Copied from the entry's review_status. Only 1 starts playback when the page is built.
         */
        public int reviewstatus; //审核标志
        public int pos;       //在队列中位置
        /**
         * Copied from the entry's fileid.
         */
        private String videoId;
    }

    /**
     * Callbacks to the host for page actions. Each position is the page index, and the praise and
     * trample callbacks receive the state after the toggle.
     */
    public interface OnVideoListener {
        void toAdDetail();

        void toPraiseVideo(boolean isPraise, int position);

        void toTrampleVideo(boolean isTrample, int position);

        void toComment(int position, String fileID);

        void toShare(int position);

        void isStopVideo(boolean isStop);
    }


    /**
     * 初始化播放器
     */
    protected PlayerInfo instantiatePlayerInfo(int pos) {

        PlayerInfo playerInfo = new PlayerInfo();

        // Portrait rotation, resolution-fit rendering and the shared listener are set on every
        // player, and autoplay is off, so a video only starts through an explicit startPlay.
        TXVodPlayer player = new TXVodPlayer(mContext);
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        player.setVodListener(mVodPlayListener);
        player.setConfig(new TXVodPlayConfig());
        player.setAutoPlay(false);
        TCVideoInfo item = mTCLiveInfoList.get(pos);

        // The HLS address is preferred, and playurl is used only when hlsPlayUrl is null or empty.
        playerInfo.playURL = TextUtils.isEmpty(item.hlsPlayUrl) ? item.playurl : item.hlsPlayUrl;

        playerInfo.txVodPlayer = player;

        playerInfo.reviewstatus = item.review_status;
        playerInfo.pos = pos;
        playerInfo.videoId = item.fileid;
        // The record is appended even when one already exists for this pos.
        playerInfoList.add(playerInfo); //放到队尾

        return playerInfo;
    }

    /**
     * 与playURL无关，只根据pos删除对应的player
     */
    protected void destroyPlayerInfo(int position) {
        //逐个检测，有可能多个
        while (true) {
            // Each pass finds the first remaining record for position, stops its player and
            // removes it, and the loop ends when none is left. Duplicates from repeated
            // instantiation are therefore all cleared.
            PlayerInfo playerInfo = findPlayerInfo(position);
            if (playerInfo == null) {
                break;
            }
            playerInfo.txVodPlayer.stopPlay(true);
            playerInfoList.remove(playerInfo);
        }
    }

    /**
     * Does a linear scan and returns the earliest-created record with this pos, or null when there
     * is none.
     */
    public PlayerInfo findPlayerInfo(int pos) {
        for (int i = 0; i < playerInfoList.size(); ++i) {
            PlayerInfo playerInfo = playerInfoList.get(i);
            if (playerInfo.pos == pos) {
                return playerInfo;
            }
        }
        return null;
    }

    /**
     * Matches by reference, which is how a callback from the shared play listener is mapped back
     * to its page.
     */
    public PlayerInfo findPlayerInfo(TXVodPlayer player) {
        for (int i = 0; i < playerInfoList.size(); ++i) {
            PlayerInfo playerInfo = playerInfoList.get(i);
            if (playerInfo.txVodPlayer == player) {
                return playerInfo;
            }
        }
        return null;
    }

    /**
     * Stops every tracked player and empties the list. Pages still attached keep their views but
     * no longer have players.
     */
    public void onDestroy() {
        for (PlayerInfo playerInfo : playerInfoList) {
            playerInfo.txVodPlayer.stopPlay(true);
        }
        playerInfoList.clear();
    }

    public interface OnClickRecordVideoListener {
        void clickRecordVideo();

        void clickVideoList();
    }

    /**
     * Replaces the single listener used by the record and list icons on every page. A null
     * listener makes those taps do nothing.
     */
    public void setOnClickRecordVideoListener(OnClickRecordVideoListener onClickRecordVideoListener) {
        this.onClickRecordVideoListener = onClickRecordVideoListener;
    }

    /**
     * 设置视频列表图标
     */
    public void setVideoListVisible(int visible) {
        // Expects a View visibility constant. Existing pages keep their icon until they are
        // rebuilt.
        this.visible = visible;
    }

    /**
     * 设置录制视频图标
     */
    public void setVideoRecordVisible(int visibleRecord) {
        // Works the same way as setVideoListVisible, for the record icon.
        this.visibleRecord = visibleRecord;
    }
}
