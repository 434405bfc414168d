/*
 * Handles broadcast messages replayed from the room server's cache. It reads the string "key" from
 * each JSON model and turns "play_media" values into playing flags on playMediaSubject. Any other
 * key goes with its raw value to kvCacheSubject, but only if the whitelist holds an equal entry.
 * Any message it cannot read is printed and dropped.
 */
package app.doclist;

import android.text.TextUtils;

import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPKVModel;

import io.reactivex.functions.Consumer;

public class BroadcastCacheHandler implements Consumer<LPJsonModel> {
  public final RoomBroadcastVM broadcastVM;

  public BroadcastCacheHandler(RoomBroadcastVM broadcastVM) {
    this.broadcastVM = broadcastVM;
  }

  @Override
  public void accept(LPJsonModel model) throws Exception {
    String key;
    try {
      key = model.data.get("key").getAsString();
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
    if ("play_media".equals(key)) {
      try {
        // An empty string value carries no media state, so handling ends here. A JSON object value
        // makes getAsString throw; the empty catch ignores that, so parsing continues below.
        if(TextUtils.isEmpty(model.data.get("value").getAsString())){
          return;
        }
      } catch (Exception ignore) {}
      try {
        boolean isPlaying = model.data.get("value").getAsJsonObject().get("playing").getAsBoolean();
        broadcastVM.playMediaSubject.onNext(isPlaying);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      try {
        LPKVModel kv = new LPKVModel(key, model.data.get("value"));
        if (broadcastVM.whiteList.contains(kv)) broadcastVM.kvCacheSubject.onNext(kv);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
