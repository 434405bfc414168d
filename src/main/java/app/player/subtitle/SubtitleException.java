/*
 * A checked IOException subtype that only passes its message to the parent.
 */
package app.player.subtitle;

import java.io.IOException;

public class SubtitleException extends IOException {

  public SubtitleException(String message) {
    super(message);
  }
}
