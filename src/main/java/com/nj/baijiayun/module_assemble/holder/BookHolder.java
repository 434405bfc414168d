/*
 * Fills one list row for a group-buy book from an AssembleBean and opens the book by id when the
 * row is tapped. The click listener and the strike-through on the single price are set once in the
 * constructor, since the row's views are reused for other items. bindData sets only the texts and
 * cover for each item.
 */
package com.nj.baijiayun.module_assemble.holder;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nj.baijiayun.imageloader.loader.ImageLoaders;
import com.nj.baijiayun.module_assemble.R;
import com.nj.baijiayun.module_assemble.bean.AssembleBean;
import com.nj.baijiayun.module_public.helper.CourseNavigator;
import com.nj.baijiayun.module_public.helper.DateRangeFormatter;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * A book's group-buy offer: cover, title, author, group and single prices, team size and time
 * range; a tap opens the book.
 */
public class BookHolder extends BaseViewHolder<AssembleBean> {

    public BookHolder(ViewGroup parent) {
        super(parent);
        // The item is fetched through getClickModel when the tap happens, so this one listener
        // serves every item the row shows.
        getConvertView().setOnClickListener(v -> open(getClickModel()));
        ((TextView) getView(R.id.tv_price_underline)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Overridable, so a subclass can open something other than the book page from the same row.
     */
    protected void open(AssembleBean item) {
        CourseNavigator.openBook(item.getId());
    }

    @Override
    public int bindLayout() {
        return R.layout.assemble_item_book_v1;
    }

    @Override
    public void bindData(AssembleBean item, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_title, item.getTitle());
        setText(R.id.tv_author, getContext().getString(R.string.design_fmt_author, item.getAuthor()));
        // getSpellPrice goes in the main price view and getPrice in the struck-through one, both
        // with a ¥ prefix.
        setText(R.id.tv_price, "¥" + item.getSpellPrice());
        setText(R.id.tv_price_underline, "¥" + item.getPrice());
        setText(R.id.tv_assemble_number, getContext().getString(R.string.assemble_fmt_assemble_join_number, item.getPersonNum()));
        setText(R.id.tv_time_range, DateRangeFormatter.formatDateRange(item.getStartTime(), item.getEndTime()));
        ImageLoaders.newBuilder(getContext()).setUrl(item.getCover()).into(getView(R.id.iv_cover));
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }
}
