/*
 * Shows a bottom-anchored text field for writing on the whiteboard. Each edit is streamed to the
 * router's DrawTextSend subject as a map holding the text before and after the change. Attaching
 * the view focuses the field and raises the soft keyboard, while detaching it or pressing send
 * hides the keyboard. Send publishes a final map flagged with end and then clears the field
 * without emitting another edit event.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.EventKey;

import java.util.HashMap;
import java.util.Map;

public class TextEditWindow extends ToolbarBaseWindow {

    private TextWatcher textWatcher;

    private EditText editText;

    /**
     * Snapshot of the field's text taken just before each change. It stays null until the first
     * edit, so pressing send before typing publishes a null beforeText.
     */
    private String beforeText;


    public TextEditWindow(Context context ) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.bjy_group_window_text_edit, null);
        plus = QueryPlus.with(view);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        view.setLayoutParams(params);
        init();
    }

    private void init() {
        editText = plus.id(R.id.window_message_send_et).view();
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The field is made focusable in touch mode and given focus on every attach, so
                // the keyboard opens on it each time the window is shown.
                plus.id(R.id.window_message_send_et).view().setFocusable(true);
                plus.id(R.id.window_message_send_et).view().setFocusableInTouchMode(true);
                plus.id(R.id.window_message_send_et).view().requestFocus();
                // The keyboard request is posted 100 ms after the focus request instead of being
                // made in the same call.
                v.postDelayed(() -> {
                    InputMethodManager inputManager =
                            (InputMethodManager) context.getSystemService
                                    (Context.INPUT_METHOD_SERVICE);
                    if (inputManager == null) return;
                    inputManager.showSoftInput(plus.id(R.id.window_message_send_et).view(), 0);
                }, 100);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The base class's onDestroy sets context to null, so a detach after destroy skips
                // hiding the keyboard.
                if (context == null) return;
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm == null) return;
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(plus.id(R.id.window_message_send_et).view().getWindowToken(), 0);
                }
            }
        });

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new map is built for each change. The after value is read from the field
                // itself rather than from s.
                Map<String,String> map = new HashMap<>();
                map.put("beforeText",beforeText);
                map.put("afterText",editText.getEditableText().toString());
                iRouter.<Map<String,String>>getSubjectByKey(EventKey.DrawTextSend).onNext(map);
            }

        };
        editText.addTextChangedListener(textWatcher);
        // Send publishes the same two keys plus end set to "true", empties the field through
        // setEditText, and then hides the keyboard if the input method is active.
        plus.id(R.id.window_message_send_btn).clicked(v -> {
            Map<String,String> map = new HashMap<>();
            map.put("beforeText",beforeText);
            map.put("afterText",editText.getEditableText().toString());
            map.put("end","true");
            iRouter.<Map<String,String>>getSubjectByKey(EventKey.DrawTextSend).onNext(map);
            setEditText("");
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) return;
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(plus.id(R.id.window_message_send_et).view().getWindowToken(), 0);
            }

        });
    }

    /**
     * Replaces the text without publishing anything. The watcher is removed around setText, which
     * would otherwise fire afterTextChanged and send a DrawTextSend map. The cursor is then moved
     * to the end of the new text.
     */
    public void setEditText(String text) {
        editText.removeTextChangedListener(textWatcher);
        editText.setText(text);
        editText.setSelection(editText.getText().length());
        editText.addTextChangedListener(textWatcher);
    }
}
