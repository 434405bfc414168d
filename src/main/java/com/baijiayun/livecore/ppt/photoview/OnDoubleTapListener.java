/*
 * Two callbacks: a confirmed double tap, and a double tap that carries the Shape it hit.
 */
package com.baijiayun.livecore.ppt.photoview;

import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;

/**功能说明:双击确认回调接口
 */
public interface OnDoubleTapListener {
   void onDoubleTapConfirmed();

   void onDoubleTapOnShape(Shape shape);
}
