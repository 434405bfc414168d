/*
 * Library list sent by the room server; each LPAttachDocModel holds a file id, name, extension and
 * URL, and the attach and detach messages reuse it.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPDataModel;
import java.util.List;

/** The documents of the library. */
public class LPResRoomDocLibraryListModel extends LPResRoomModel {
    public List<LPAttachDocModel> docList;

    public static class LPAttachDocModel extends LPDataModel {
        public String fid;
        public String name;
        public String ext;
        public String url;
    }
}
