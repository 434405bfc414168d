/*
 * Defaults for selectors that neither slice by count nor finish work after parsing: sliceWithCount
 * returns null and onSelectionEnd does nothing.
 */
package playback.signal.selector;

import com.baijiayun.playback.signalanalysisengine.signal.SignalSelector;

import java.util.List;

public abstract class BaseSignalSelector implements SignalSelector {
    @Override
    public List<? extends SignalItem> sliceWithCount(int offset, int count) {
        return null;
    }

    @Override
    public void onSelectionEnd() {

    }
}
