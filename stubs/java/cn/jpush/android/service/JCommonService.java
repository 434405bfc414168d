// Stand-in for JPush's common service (the served jiguang-sdk jar has no JPush classes; JPush's
// cloud is not rebuilt): the app registers it; it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
