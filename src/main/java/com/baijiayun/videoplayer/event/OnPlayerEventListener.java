package com.baijiayun.videoplayer.event;

import android.os.Bundle;

public interface OnPlayerEventListener {
    /**
     * Player event codes are negative (-99001 data source set ... -99018 prepared); their values
     * arrive in the Bundle under int_arg1..int_arg4, int_data and string_data.
     */
    void onPlayerEvent(int eventCode, Bundle bundle);
}
