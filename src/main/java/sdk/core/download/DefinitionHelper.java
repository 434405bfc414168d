package sdk.core.download;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.videoplayer.bean.CDNInfo;
import com.baijiayun.videoplayer.bean.PlayItem;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;

/**
 * Which definitions a video (or playback, a VideoItem too) offers for download, and its first CDN
 * line for one.
 */
public class DefinitionHelper {

    public static boolean hasDefinition(VideoItem videoItem, VideoDefinition definition) {
        // Without playInfo, no definition is offered.
        if (videoItem.playInfo == null) {
            return false;
        }
        PlayItem playItem = new VideoDataSourceHelper().getPlayInfoByDefinition(videoItem, definition);
        return playItem != null && playItem.cdnList != null && playItem.cdnList.length > 0;
    }

    public static CDNInfo getCDNInfo(VideoItem videoItem, VideoDefinition definition) {
        // Call this only after hasDefinition returned true; otherwise the play item or its first
        // CDN entry is missing and this throws.
        return new VideoDataSourceHelper().getPlayInfoByDefinition(videoItem, definition).cdnList[0];
    }
}
