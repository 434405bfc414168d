// Stand-in for JsBridge's handler (JsBridge over X5 is not served): native code a page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data);
}
