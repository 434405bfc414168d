/*
 * Binds a BookBean into the book card layout from the assemble module and hides that layout's
 * group-buy count, buy button and group-buy time range. The title is tagged for coupons and group
 * buys, the price shows with a prefix, the underlined price is struck through, and the author is
 * filled into a format string. Tapping the card opens the book by id.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.view.ViewGroup;
import android.widget.TextView;

import com.nj.baijiayun.imageloader.loader.ImageLoaders;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.BookBean;
import com.nj.baijiayun.module_public.helper.CourseItemHelper;
import com.nj.baijiayun.module_public.helper.CourseNavigator;
import com.nj.baijiayun.module_public.widget.CourseTitleView;
import com.nj.baijiayun.module_public.widget.PriceTextView;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

public class HomeBookHolder extends BaseViewHolder<BookBean> {

    /**
     * Java runs field initializers after super(parent) returns, so getContext can be used here.
     * The format string is read once per holder.
     */
    private final String fmtStr = getContext().getString(com.nj.baijiayun.module_assemble.R.string.design_fmt_author);


    public HomeBookHolder(ViewGroup parent) {
        super(parent);
        getConvertView().setOnClickListener(v -> CourseNavigator.openBook(getClickModel().getId()));
        ((TextView) getView(R.id.tv_abstract)).setLines(2);
    }

    @Override
    public int bindLayout() {
        return R.layout.assemble_item_book_v1;
    }

    @Override
    public void bindData(BookBean item, int position, BaseRecyclerAdapter adapter) {
        // The margin depends on position, and a recycled holder can be bound at another position,
        // so it is applied again on each bind.
        CourseItemHelper.setItemMargin(this, position);
        // These views are hidden on every bind, not only once, so each bound item gets the same
        // hidden state.
        setVisible(R.id.tv_assemble_number, false);  //拼团人数
        setVisible(R.id.tv_go_buy, false);  //去购买
        setVisible(R.id.ll_time_range, false); //拼团时间

        ((CourseTitleView) getView(R.id.tv_title)).setCouponEnabled(item.hasCoupon())
                .setAssembleEnabled(item.hasAssemble()).setTextWithTags(item.getTitle());
        setText(R.id.tv_abstract, item.getInstruction());
        ImageLoaders.newBuilder(getContext()).setUrl(item.getCover()).setBorderWidthDp(3).into(getView(R.id.iv_cover));
        ((PriceTextView)getView(R.id.tv_price)).setPrefix().setPrice(String.valueOf(item.getPrice()));
        ((PriceTextView)getView(R.id.tv_price_underline)).setPrefix()
                .setStrikeThrough().setPrice(String.valueOf(item.getUnderlinedPrice()));
        setText(R.id.tv_author, String.format(fmtStr, item.getAuthor()));
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }
}
