/*
 * Supplies the playback SDK with the room context it asks for. It holds the Android context, one
 * lazily created RoomServerImpl that serves both the chat-server and room-server roles, a
 * broadcast view model, an externally set room listener, and two fixed user models built on first
 * request. After onDestroy the view model is released and getContext returns null, but a later
 * getGlobalVM call builds a fresh view model.
 */
package app.context;

import android.content.Context;

import app.doclist.RoomBroadcastVM;
import app.server.RoomServerImpl;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.bean.models.LPUserModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.context.OnLiveRoomListener;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.mockserver.ChatServer;
import com.baijiayun.playback.mockserver.RoomServer;
import com.baijiayun.playback.signalanalysisengine.SAEngine;

public class SDKContextImpl implements LPSDKContext {
    public RoomServerImpl roomServer;
    public LPUserModel currentUser;
    public LPUserModel teacherUser;
    public RoomBroadcastVM globalVM;
    public OnLiveRoomListener roomListener;

    public Context context;
    public SAEngine signalEngine;

    public SDKContextImpl(Context context, SAEngine engine) {
        this.context = context;
        this.signalEngine = engine;
        // The view model receives this context while the constructor is still running, before
        // initDeployHost executes.
        this.globalVM = new RoomBroadcastVM(this);
        initDeployHost();
    }

    @Override
    public String getVersion() {
        return "2.3.6";
    }

    public final void initDeployHost() {
        // the resulting host name is not stored anywhere
        String custom = "www";
        switch (BJYPlayerSDK.DEPLOY_TYPE) {
            case Test:
                custom = "test-" + custom;
                break;
            default:
                break;
        }
    }

    @Override
    public ChatServer getChatServer() {
        // getChatServer and getRoomServer share this one field, so both return the same object.
        // Whichever is called first creates it, and that construction registers it as the engine's
        // signal listener.
        if (roomServer == null) {
            roomServer = new RoomServerImpl(signalEngine);
        }
        return roomServer;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public LPUserModel getCurrentUser() {
        // Built once and then reused, so changes callers make to the returned model persist across
        // calls.
        if (currentUser == null) {
            currentUser = new LPUserModel();
            currentUser.endType = PBConstants.LPEndType.Android;
            currentUser.type = PBConstants.LPUserType.Assistant;
            currentUser.userId = "-2147483648";
            currentUser.status = PBConstants.LPUserState.Invisible;
        }
        return currentUser;
    }

    @Override
    public RoomBroadcastVM getGlobalVM() {
        if (globalVM == null) {
            globalVM = new RoomBroadcastVM(this);
        }
        return globalVM;
    }

    @Override
    public OnLiveRoomListener getRoomListener() {
        return roomListener;
    }

    @Override
    public RoomServer getRoomServer() {
        if (roomServer == null) {
            roomServer = new RoomServerImpl(signalEngine);
        }
        return roomServer;
    }

    @Override
    public LPUserModel getTeacherUser() {
        // Unlike the current user, the teacher model also gets a display name and an Online
        // status.
        if (teacherUser == null) {
            teacherUser = new LPUserModel();
            teacherUser.endType = PBConstants.LPEndType.Android;
            teacherUser.type = PBConstants.LPUserType.Teacher;
            teacherUser.name = "老师";
            teacherUser.userId = "-2147483647";
            teacherUser.status = PBConstants.LPUserState.Online;
        }
        return teacherUser;

    }

    @Override
    public boolean isTeacherOrAssistant() {
        // Constant false, so callers never treat this context as a teacher or assistant.
        return false;
    }

    @Override
    public void onDestroy() {
        if (null != globalVM) {
            globalVM.release();
            globalVM = null;
        }
        context = null;
    }

    @Override
    public void setRoomListener(OnLiveRoomListener roomListener) {
        this.roomListener = roomListener;
    }
}
