/*
 * Builds text with tag, dot, bar or underline badges placed as spans before or after the text, and
 * writes it to a TextView. Each with* call appends the shared TagSpan of a lazily created
 * TipHelper to a list. setText(TextView, String, boolean) copies that list into an array for the
 * varargs overload, which reserves one space character for each non-null span and attaches each
 * span to its space.
 */
package com.nj.baijiayun.module_public.helper.span;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.nj.baijiayun.module_public.helper.span.style.BarTipHelper;
import com.nj.baijiayun.module_public.helper.span.style.DotTipHelper;
import com.nj.baijiayun.module_public.helper.span.style.TagTipHelper;
import com.nj.baijiayun.module_public.helper.span.style.UnderlineTipHelper;
import com.nj.baijiayun.module_public.widget.TagSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * A singleton builder: clearTags, then with* calls, then setText. The state is shared across
 * callers and is not thread-safe.
 */
public class SpanTextHelper {
    private static volatile SpanTextHelper instance = null;

    private TipHelper barHelper;
    private TipHelper tagHelper;
    private TipHelper dotHelper;

    private TipHelper underlineHelper;


    private List<TagSpan> tags = new ArrayList<>();

    private SpanTextHelper() {
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads, and the lock is taken only while the instance is still null.
     */
    public static SpanTextHelper getInstance() {
        if (instance == null) {
            synchronized (SpanTextHelper.class) {
                if (instance == null) {
                    instance = new SpanTextHelper();
                }
            }
        }
        return instance;
    }

    private TipHelper getBarHelper() {
        if (barHelper == null) {
            barHelper = new BarTipHelper();
        }
        return barHelper;
    }
    private TipHelper getUnderlineHelper() {
        if (underlineHelper == null) {
            underlineHelper = new UnderlineTipHelper();
        }
        return underlineHelper;
    }

    private TipHelper getTagHelper() {
        if (tagHelper == null) {
            tagHelper = new TagTipHelper();
        }
        return tagHelper;
    }

    /**
     * Call this before each new set of with* calls, because otherwise the list keeps the badges
     * from the previous text.
     */
    public SpanTextHelper clearTags() {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        tags.clear();
        return this;
    }

    public SpanTextHelper withTag(boolean isShow) {
        if (isShow) {
            tags.add(getTagHelper().getTagSpan());
        }
        return this;
    }

    private TipHelper getDotHelper() {
        if (dotHelper == null) {
            dotHelper = new DotTipHelper();
        }
        return dotHelper;
    }

    public SpanTextHelper withDot(boolean isShow) {
        if (isShow) {
            tags.add(getDotHelper().getTagSpan());
        }
        return this;
    }

    public SpanTextHelper withBar(String bar) {
        if (!TextUtils.isEmpty(bar)) {
            // The bar helper holds one TagSpan that every call shares, so this overwrites the text
            // given by any earlier withBar.
            getBarHelper().getTagSpan().setText(bar);
            tags.add(getBarHelper().getTagSpan());
        }
        return this;
    }

    public SpanTextHelper withUnderline(boolean isShow) {
        if (isShow) {
            tags.add(getUnderlineHelper().getTagSpan());
        }
        return this;
    }

    public void setText(TextView textView, String text) {
        setText(textView, text, true);
    }

    public void setText(TextView textView, String text, boolean befor) {
        TagSpan[] spans = null;
        // With no tags, spans stays null and setText writes plain text.
        if (tags.size() > 0) {
            spans = new TagSpan[tags.size()];
            for (int i = 0; i < tags.size(); i++) {
                spans[i] = tags.get(i);
            }
        }
        setText(textView, text, befor, spans);
    }



    /**
     * @param befor    是否在text之前添加TagSpan，true：添加在text前面，false：添加在text后面
     * @param spans    多个TagSpan
     */
    public void setText(TextView textView, String text, boolean befor, TagSpan... spans) {
        // A null text is treated as empty, so the text length used for the span offsets below is
        // defined.
        if (text == null) {
            text = "";
        }
        if (spans == null) {
            textView.setText(text);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Despite its name, this collects the final plain text: one space for each non-null span,
        // placed before or after the text.
        StringBuilder spaces = new StringBuilder();
        // Non-null spans are packed to the front; unused trailing slots stay null and end the loop
        // below.
        TagSpan[] tagSpans = new TagSpan[spans.length];
        if (!befor) {
            spaces.append(text);
        }
        int count = 0;
        for (TagSpan span : spans) {
            if (span == null) {
                continue;
            }
            spaces.append(" ");
            tagSpans[count] = span;
            count++;
        }
        if (befor) {
            spaces.append(text);
        }

        builder.clear();
        builder.append(spaces.toString());
        for (int i = 0; i < tagSpans.length; i++) {
            if (tagSpans[i] == null) {
                break;
            }
            // Example with two spans and text "abc": when befor is true the string is "  abc" and
            // the spans cover 0-1 and 1-2; otherwise it is "abc  " and they cover 3-4 and 4-5.
            builder.setSpan(tagSpans[i], befor ? i : text.length() + i, befor ? i + 1 : text.length() + i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }


}
