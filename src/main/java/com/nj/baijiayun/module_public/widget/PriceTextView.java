package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nj.baijiayun.module_public.helper.PriceFormatter;

/**
 * Shows a price given in cents as yuan ("1205" as "12.05"), optionally with the yuan sign, bold or
 * struck through. Holders are reused, so reset() clears the styles first.
 */
public class PriceTextView extends AppCompatTextView {
    private boolean prefix;

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This clears the prefix, bold and strike-through. A reused holder would otherwise keep them
     * from its last item.
     */
    public PriceTextView reset() {
        prefix = false;
        setTypeface(Typeface.DEFAULT);
        // Only the strike-through flag is cleared; any other paint flags stay.
        setPaintFlags(getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        return this;
    }

    public PriceTextView setPrefix() {
        prefix = true;
        return this;
    }

    /**
     * setBold(false) gives the same typeface as reset.
     */
    public PriceTextView setBold(boolean bold) {
        setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    public PriceTextView setStrikeThrough() {
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return this;
    }

    public void setPrice(String cents) {
        // Styles must be set before this call, because setPrefix alone does not redraw the text.
        // With the prefix set, "1205" shows as "¥12.05".
        setText((prefix ? "¥" : "") + PriceFormatter.formatCentsStringFixed(cents));
    }
}
