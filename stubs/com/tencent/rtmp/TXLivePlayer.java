// Stand-in for the Tencent live player SDK (a renderer, not rebuilt): it plays nothing; starting a
// stream with a URL reports the play-begin event (2004) to the listener, as a stream that starts.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private ITXLivePlayListener listener;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public int startPlay(String playUrl, int playType) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        if (listener != null) {
            listener.onPlayEvent(2004, new Bundle());
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }

    public int stopRecord() {
        return 0;
    }
}
