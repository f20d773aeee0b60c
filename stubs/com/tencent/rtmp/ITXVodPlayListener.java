// Stand-in for Tencent's video player SDK: told when a player starts playing.
package com.tencent.rtmp;

public interface ITXVodPlayListener {
    void onPlayBegin(TXVodPlayer player);
}
