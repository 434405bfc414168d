/*
 * Stores the LPSDKContext passed at construction and returns it to subclasses through getContext.
 */
package app.doclist;

import com.baijiayun.playback.context.LPSDKContext;

public class ContextHolder {

    public LPSDKContext context;

    public ContextHolder(LPSDKContext context) {
        this.context = context;
    }

    public final LPSDKContext getContext() {
        return context;
    }
}
