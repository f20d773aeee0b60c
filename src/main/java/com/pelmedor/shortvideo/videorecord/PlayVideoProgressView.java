/*
 * A ProgressBar usable from layout XML whose default style is the horizontal bar rather than a
 * spinner, also holding a video id.
 */
package com.pelmedor.shortvideo.videorecord;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 视频页面底部的播放进度条
 */
public class PlayVideoProgressView extends ProgressBar {

    private String mVideoId;

    public PlayVideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setmVideoId(String videoId) {
        mVideoId = videoId;
    }
}
