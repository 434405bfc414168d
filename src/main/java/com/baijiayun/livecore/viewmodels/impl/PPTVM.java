package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Operations on document pages and whiteboard pages, and on whether students may switch the PPT.
 */
public interface PPTVM {
    /**
     * 设置翻页
     * @param docId 文档 id
     * @param pageIndex 页数
     */
    LPError changePage(String docId, int pageIndex);

    /**
     * 向服务器发送加页的消息
     */
    boolean addPPTWhiteboardPage();
    /**
     * 向服务器发送删页的消息
     * @param pageIndex 页数
     */
    boolean deletePPTWhiteboardPage(int pageIndex);
     /**
     * 获取文档最大页数
     */
    int getMaxPage();
    /**
     * 是否允许多白板
     */
    boolean isMultiWhiteboardEnable();
    /**
     * 获取学生是否允许切换PPT的状态
     */
    boolean getStudentSwitchPPTState();
    /**
     * Emits later changes to the student switch-PPT state.
     */
    Observable<Boolean> getStudentSwitchPPTStateSubscribe();

    void stop();

    void start();

    void destroy();
    /* 设置多白板属性 */
    void setWhiteboardPageInfo(WhiteboardView.DocPageInfo pageInfo);

    /**
     * Callbacks the view implements to receive the document list, page changes and page counts.
     */
    interface LPPPTFragmentInterface {

        void initDocList(List<LPDocListViewModel.DocModel> lpDocModelList);

        /**
         * @param page 页码
         */
        void updatePage(int page, boolean fromHistory, boolean needShowWhiteCover);//显示ppt界面

        /**
         * 更新PC文档页数
         * @param model 翻页信息
         * @param reset 是否重置
         */
        void updatePCPage(LPResRoomPageChangeModel model,boolean reset);
        @Deprecated
        void setPPTShowWay(LPConstants.LPPPTShowWay showWay);

        /**
         * 设置文档最大页数
         * @param maxPage 最大页数
         */
        void setMaxPage(int maxPage);

        /**
         * 设置PC文档最大页数
         */
        void setPCMaxPage(int maxPage);

    }
}
