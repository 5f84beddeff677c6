// Stand-in for the Tencent live player SDK (a renderer, not served); see TXLivePlayer.java.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
