/*
 * Carries one video's display data in public fields that the page adapter reads directly and, on
 * praise or trample taps, updates in place, as the tests show for praiseNum and IsTrample.
 */
package com.pelmedor.shortvideointerface.bean;

/**
 * 一条短视频的数据, 每个页面显示一条
 */
public class TCVideoInfo {
    public String fileid;
    public String nickname;
    public String headpic;
    public String frontcover;
    public String playurl;
    public String hlsPlayUrl;
    public String videoDesc;
    public String ActivityName;
    public String joinStoreName;
    public String JoinStoreId;
    public String VideoLocation;
    public String VideoSubDate;
    public String URL;
    public String TypeName;
    public String TypePic;

    public int praiseNum;
    public int TrampleCounts;
    public int commentCounts;
    public int forwardCounts;
    public int userType;
    /**
     * The tests set this to 1 for every video they expect to play; a video left at 0 stays stopped
     * when its page is tapped.
     */
    public int review_status;
    public int PopularizingType;

    public boolean isPraise;
    public boolean IsTrample;
    public boolean isAdVideo;
}
