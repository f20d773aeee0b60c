// Stand-in for Tencent's video player SDK: shows no video, keeps the source and play state.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private String source;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setRenderMode(int mode) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    /** Loads the source; it plays at once only with autoplay on. */
    public int startPlay(String url) {
        source = url;
        playing = false;
        if (autoPlay) {
            resume();
        }
        return 0;
    }

    public void pause() {
        playing = false;
    }

    /** Plays the loaded source; with none loaded the player stays stopped. */
    public void resume() {
        if (source == null || source.isEmpty() || playing) {
            return;
        }
        playing = true;
        if (listener != null) {
            listener.onPlayBegin(this);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        source = null;
        return 0;
    }
}
