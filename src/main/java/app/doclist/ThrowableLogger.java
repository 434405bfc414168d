/*
 * Error consumer that prints the stack trace of any throwable it receives.
 */
package app.doclist;

import io.reactivex.functions.Consumer;

public class ThrowableLogger implements Consumer<Throwable> {
  public ThrowableLogger(RoomBroadcastVM broadcastVM) {}

  @Override
  public void accept(Throwable throwable) throws Exception {
    throwable.printStackTrace();
  }
}
