/*
 * Holds two text views in a column: the message text, whose setText keeps only the part before the
 * translate mark, and the translation, filled by setMessage from the part after it. The caller
 * sets both, the text through getTextView and the translation through setMessage. A long press on
 * either the bubble or its text opens a menu whose item ids 0, 1 and 2 map to copy, translate and
 * recall. The last two are passed on through the listeners with the stored message model.
 */
package com.baijiayun.groupclassui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.baijiayun.groupclassui.chat.utils.TextLineHeightSpan;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.livecore.models.imodels.IMessageModel;

/**
 * A chat text bubble: the message, and below it the translation that follows the "-@translate@-"
 * mark in the content. A long press offers copy, translate (when enabled) and recall (recall status 1
 * for one's own message, 2 for a teacher or assistant on another's, 0 none).
 */
public class ChatMessageView extends LinearLayout {

    private static final String TRANSLATE_MARK = "-@translate@-";
    private final TextView textView;
    private final TextView translateView;
    private IMessageModel messageModel;
    private boolean translationEnabled;
    private int recallStatus;
    private OnProgressListener onProgressListener;
    private OnReCallListener onReCallListener;

    public ChatMessageView(Context context) {
        this(context, null);
    }

    public ChatMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = DisplayUtils.dip2px(context, 8);
        setPadding(padding, padding / 2, padding, padding / 2);
        // MessageTextView trims any translation, so the full content can be passed to it.
        textView = new MessageTextView(context);
        translateView = new TextView(context);
        translateView.setVisibility(GONE);
        addView(textView);
        addView(translateView);
        // Both open the same menu, and returning true consumes the press.
        setOnLongClickListener(v -> showMenu());
        textView.setOnLongClickListener(v -> showMenu());
    }

    public void setMessage(String content) {
        // Null or markless content hides the translation; e.g. "hi-@translate@-salut" shows
        // "salut" below the message.
        int mark = content == null ? -1 : content.indexOf(TRANSLATE_MARK);
        if (mark < 0) {
            translateView.setVisibility(GONE);
        } else {
            translateView.setText(content.substring(mark + TRANSLATE_MARK.length()));
            translateView.setVisibility(VISIBLE);
        }
    }

    public void setMessageModel(IMessageModel messageModel) {
        this.messageModel = messageModel;
    }

    public void enableTranslation(boolean enable) {
        translationEnabled = enable;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Built from the text view's current font metrics, so it follows the text size set before the
     * call.
     */
    public TextLineHeightSpan getLineHeightSpan() {
        return new TextLineHeightSpan(textView.getPaint().getFontMetricsInt(), DisplayUtils.dip2px(getContext(), 4));
    }

    public void setRecallStatus(int recallStatus) {
        this.recallStatus = recallStatus;
    }

    public void setMessageColor(int color) {
        textView.setTextColor(color);
        translateView.setTextColor(color);
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public void setOnReCallListener(OnReCallListener onReCallListener) {
        this.onReCallListener = onReCallListener;
    }

    private boolean showMenu() {
        PopupMenu menu = new PopupMenu(getContext(), this);
        menu.getMenu().add(0, 0, 0, "复制");
        // Translate is offered only while no translation is shown.
        if (translationEnabled && translateView.getVisibility() != VISIBLE) {
            menu.getMenu().add(0, 1, 1, "翻译");
        }
        if (recallStatus != 0) {
            // Status 1 labels the item as recall and any other non-zero value as delete; both go
            // to onReCallListener.
            menu.getMenu().add(0, 2, 2, recallStatus == 1 ? "撤回" : "删除");
        }
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the shown text, already cut at the mark, so the translation is left out.
                clipboard.setPrimaryClip(ClipData.newPlainText("chat", textView.getText().toString()));
            } else if (item.getItemId() == 1 && onProgressListener != null) {
                onProgressListener.onProgress(messageModel);
            } else if (item.getItemId() == 2 && onReCallListener != null) {
                onReCallListener.onReCall(messageModel);
            }
            return true;
        });
        menu.show();
        // True consumes the long press.
        return true;
    }

    public interface OnProgressListener {
        void onProgress(IMessageModel messageModel);
    }

    public interface OnReCallListener {
        void onReCall(IMessageModel messageModel);
    }

    /**
     * Shows only the message part of a content that carries a translation.
     */
    private static class MessageTextView extends AppCompatTextView {
        MessageTextView(Context context) {
            super(context);
        }

        @Override
        public void setText(CharSequence text, BufferType type) {
            // E.g. "hi-@translate@-salut" shows "hi"; a mark at the start leaves an empty text.
            int mark = text == null ? -1 : text.toString().indexOf(TRANSLATE_MARK);
            // subSequence keeps the spans of styled text up to the mark.
            super.setText(mark < 0 ? text : text.subSequence(0, mark), type);
        }
    }
}
