/*
 * Connects the signal engine to the inherited LPWSServer dispatch. The constructor registers each
 * instance as the engine's signal listener. The engine's callbacks then pass each signal's JSON,
 * or a whole batch with its preEvent, into the dispatch methods with a null client.
 */
package app.server;

import playback.signal.selector.SignalItem;

import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiayun.playback.mockserver.LPWSServer;
import com.baijiayun.playback.signalanalysisengine.SAEngine;

import java.util.List;

public class SignalServerBase extends LPWSServer implements SAEngine.OnSignalListener {
    public SAEngine engine;

    public SignalServerBase(SAEngine engine) {
        super();
        this.engine = engine;
        this.engine.setSignalListener(this);
    }

    public final SAEngine getEngine() {
        return engine;
    }

    @Override
    public void onSignalRecv(SAEngine engine, List<? extends SignalItem> messages) {
        for (SignalItem item : messages) {
            dispatchJsonMessage(null, item.getJson());
        }
    }

    @Override
    public void onSignalRecv(SAEngine engine, List<? extends SignalItem> messages, String preEvent) {
        // Empty batches skip dispatch, while the JSON-only variant simply loops zero times over
        // them.
        if (!messages.isEmpty()) {
            dispatchModelList(null, messages, preEvent);
        }
    }

    @Override
    public final void onReconnect(BJWebSocketClient client) {
    }

    @Override
    public void onFailure(BJWebSocketClient client, Throwable t) {

    }
}
