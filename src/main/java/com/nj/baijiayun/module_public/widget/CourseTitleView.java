/*
 * Bold title text view with a fixed colour that can append small tag icons after its text.
 * setAssembleEnabled and setCouponEnabled only store flags, so they must be called before
 * setTextWithTags. setTextWithTags sets the text, then appends the assemble tag and then the
 * coupon tag through TagDrawableHelper. The deprecated setRichText takes a different route: it
 * prefixes the text with one space per non-null span and places each span on its own space.
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.TagDrawableHelper;

public class CourseTitleView extends AppCompatTextView {
    public CourseTitleView(Context context) {
        this(context, null);
    }

    public CourseTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setTextColor(ContextCompat.getColor(context, R.color.public_D9000000));
        // Font padding, fallback line spacing (API 28 and up) and view padding are all cleared, so
        // the text box fits the glyphs tightly.
        setIncludeFontPadding(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setFallbackLineSpacing(false);
        }
        setPadding(0,0,0,0);
    }

    private void addTagIcon(int drawableId) {
        TagDrawableHelper.appendTag(this, drawableId, 17.5f, 16f, " ");
    }

    private boolean assembleEnabled;
    private boolean couponEnabled;

    public CourseTitleView setAssembleEnabled(boolean assembleEnabled) {
        this.assembleEnabled = assembleEnabled;
        return this;
    }

    public CourseTitleView setCouponEnabled(boolean couponEnabled) {
        this.couponEnabled = couponEnabled;
        return this;
    }

    public void setTextWithTags(String text) {
        setText(text);
        if (assembleEnabled) {
            addTagIcon(R.drawable.public_ic_tag_assemble);
        }

        if (couponEnabled) {
            addTagIcon(R.drawable.public_ic_tag_coupon);
        }


    }

    /**
     * One builder is kept and reused across setRichText calls, cleared each time instead of
     * rebuilt.
     */
    SpannableStringBuilder spannableText;


    @Deprecated
    public void legacyNoOp(boolean live) {
    }

    @Deprecated
    public void setRichText(String text, TagSpan... spans) {
        // A null array falls back to plain text. An empty array gives the text with no prefix.
        if (spans == null) {
            setText(text);
            return;
        }
        if (spannableText == null) {
            spannableText = new SpannableStringBuilder();
        }
        //每个非空标签占一个空格位置，其后接正文
        StringBuilder sb = new StringBuilder();
        // Non-null spans are packed to the front so that span i covers character i. For example,
        // spans (a, null, b) with "Hi" give "  Hi", with a on index 0 and b on index 1.
        TagSpan[] packedSpans = new TagSpan[spans.length];
        int spanCount = 0;
        for (TagSpan span : spans) {
            if (span != null) {
                sb.append(" ");
                packedSpans[spanCount++] = span;
            }
        }
        sb.append(text);
        spannableText.clear();
        spannableText.append(sb.toString());
        // The loop stops at the first empty slot, which marks the end of the packed spans.
        for (int i = 0; i < packedSpans.length && packedSpans[i] != null; i++) {
            spannableText.setSpan(packedSpans[i], i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableText);
    }
}
