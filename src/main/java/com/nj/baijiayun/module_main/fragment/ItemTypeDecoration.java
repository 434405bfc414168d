package com.nj.baijiayun.module_main.fragment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.nj.baijiayun.module_main.bean.BookBean;
import com.nj.baijiayun.module_main.bean.NewsBean;
import com.nj.baijiayun.module_main.bean.wx.ChannelInfoBean;
import com.nj.baijiayun.module_main.helper.ItemSpacingDecoration;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

/**
 * Only chooses the paint colour for each position. It draws nothing itself.
 */
class ItemTypeDecoration extends ItemSpacingDecoration {
    final ListFragment host;

    ItemTypeDecoration(ListFragment host, BaseRecyclerAdapter adapter) {
        super(adapter);
        this.host = host;
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint, int position, Object data, int itemType) {
        // White behind these bean types when itemType is 1, transparent otherwise
        if (itemType == 1) {
            // A new bean type gets a white background only if it is added to this instanceof chain.
            paint.setColor(data instanceof NewsBean || data instanceof PublicTeacherBean || data instanceof BookBean || data instanceof ChannelInfoBean || data instanceof PublicCourseBean ? Color.WHITE : Color.TRANSPARENT);
        } else {
            paint.setColor(Color.TRANSPARENT);
        }
    }
}
