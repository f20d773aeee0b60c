// Stand-in for Tencent's video player SDK: player settings, none of which the stand-in player uses.
package com.tencent.rtmp;

public class TXVodPlayConfig {
}
