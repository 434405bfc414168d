package app.doclist;

import i.a.d.g_2;

/**
 * Errors from the broadcast stream are printed and nothing else.
 */
public class ThrowableLogger implements g_2<Throwable> {
  public ThrowableLogger(RoomBroadcastVM broadcastVM) {}

  @Override
  public void accept(Throwable throwable) throws Exception {
    throwable.printStackTrace();
  }
}
