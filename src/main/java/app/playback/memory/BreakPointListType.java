/*
 * Gson type token for LinkedList<BreakPointMemoryModel>, which BreakPointMemory uses to
 * deserialize its saved list.
 */
package app.playback.memory;

import com.baijiayun.videoplayer.bean.BreakPointMemoryModel;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

public class BreakPointListType extends TypeToken<LinkedList<BreakPointMemoryModel>> {

    public BreakPointListType(BreakPointMemory memory) {
    }
}
