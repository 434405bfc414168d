/*
 * Lists the class, user, session and link type of the publishing side, with its proxy switches,
 * media server config, preferred CDN and the definitions it can send. Each definition names a
 * VideoDefinition with its width, height, frame rate, bitrate and audio codec.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

/** A request for where to publish a stream. */
public class LPMediaPublishReqModel extends LPDataModel {
    public String messageType;
    public String classId;
    public String userId;
    public String userNumber;
    public String session;
    public LPConstants.LPLinkType linkType;
    public String specialCustomer;
    public int udpForeignProxy;
    public int tcpForeignProxy;
    public Map<Object, Object> msConfig;
    /**
     * Only this field has an explicit JSON name; the others go out under their Java names unless a
     * Gson naming policy changes them.
     */
    @SerializedName("preferred_cdn")
    public String preferredCDN;
    public List<LPMediaPublishReqDefinitionModel> definitions;

    public static class LPMediaPublishReqDefinitionModel extends LPDataModel {
        public LPConstants.VideoDefinition type;
        public int width;
        public int height;
        public int fps;
        public int bitrate;
        public int audioCodec;

        /**
         * Sets every field at once; this class declares no no-argument constructor.
         */
        public LPMediaPublishReqDefinitionModel(LPConstants.VideoDefinition type, int width, int height, int fps, int bitrate, int audioCodec) {
            this.type = type;
            this.width = width;
            this.height = height;
            this.fps = fps;
            this.bitrate = bitrate;
            this.audioCodec = audioCodec;
        }
    }
}
