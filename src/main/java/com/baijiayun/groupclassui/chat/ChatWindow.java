/*
 * Builds and runs a live-class chat panel: a RecyclerView of messages, a text box with emoji and
 * image buttons, an online-user count, a close button and, for teachers and assistants, a mute-all
 * check box. ChatWindow is the view half of a presenter pair. onCreateView inflates the layout,
 * and initView creates ChatPresenter and subscribes it; the IChatContract.View notify methods then
 * redraw the panel, and three of them move their work to the UI thread when called from another
 * thread. The inner ChatMessageAdapter reads every message, count and user straight from the
 * presenter, picks one of seven row layouts, and renders emoji tokens, images, upload state and
 * translation. Sending, recalling, muting, translating and re-uploading are handed to the
 * presenter, while picked images and image viewing go through the Context passed in, cast to
 * IChatMessageCallback.
 */
package com.baijiayun.groupclassui.chat;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiahulian.common.cropperv2.BJCommonImageCropHelper;
import com.baijiahulian.common.cropperv2.ThemeConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.chat.emoji.EmojiFragment;
import com.baijiayun.groupclassui.chat.preview.IChatMessageCallback;
import com.baijiayun.groupclassui.chat.utils.CenterImageSpan;
import com.baijiayun.groupclassui.chat.utils.URLImageParser;
import com.baijiayun.groupclassui.model.UploadingImageModel;
import com.baijiayun.groupclassui.util.ChatImageUtil;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.LinearLayoutWrapManager;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.groupclassui.widget.ChatMessageView;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;
import com.baijiayun.livecore.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The panel's view: it owns every widget and the adapter, while message data, the current user and
 * mute state live in chatPresenter. Widgets and the presenter are assigned only in initView, so
 * they stay null until onCreateView has run.
 */
@SuppressWarnings("RedundantCast")
public class ChatWindow extends BaseWindow implements IChatContract.View {
    private RecyclerView chatRv;
    private EditText msgSendEt;
    private ImageView emojiSendIv, msgSendIv, closeIv;
    private FrameLayout emojiContainer;
    private TextView chatUserCountTv;
    private CheckBox forbiddenCheckBox;
    private TextView newMessageTv;
    /**
     * Set in onCreateView and cleared in onDestroy; the image-picker branch and onBindViewHolder
     * check it for null, and the notify methods' instanceof checks fail on null, so these do
     * nothing after destroy.
     */
    Context context;

    ChatPresenter chatPresenter;
    private ChatMessageAdapter messageAdapter;
    /**
     * Maps each expression's box name to its model, built once in initEmoji; sendTextMessage uses
     * it to tell a lone emoji name from ordinary text. A later expression with the same box name
     * replaces an earlier one.
     */
    private Map<String, LPExpressionModel> emojiMap;
    /**
     * Message ids that mark synthetic join and leave rows; getItemViewType checks them before the
     * message type, so such rows always get the join/leave layout.
     */
    public static final String MESSAGE_USER_IN = "fake_message_user_in";
    public static final String MESSAGE_USER_OUT = "fake_message_user_out";
    /**
     * Last panel created by the emoji button; removeEmojiFragment removes it from the activity but
     * keeps the reference.
     */
    EmojiFragment emojiFragment;
    /**
     * Emoji image edge in pixels, 32 dp converted with the screen density, e.g. 96 px at density
     * 3.0.
     */
    private int emojiSize;
    private boolean isHideBubbleBg = false;//是否隐藏气泡背景
    /**
     * Flipped by each tap on the emoji button to decide between opening and closing the emoji
     * panel.
     */
    private boolean isShowEmoji;
    private static final int INPUT_TYPE_IMAGE = 0;
    private static final int INPUT_TYPE_TEXT = 1;
    /**
     * Decides which icon the send button shows and what a tap on it does: INPUT_TYPE_IMAGE, for an
     * empty box, opens the image picker, and INPUT_TYPE_TEXT sends the typed text. The text
     * watcher keeps it in step with the box.
     */
    private int inputType = INPUT_TYPE_IMAGE;
    /**
     * The Context viewed as IChatMessageCallback, used for picked images and the image viewer;
     * cleared in onDestroy.
     */
    private IChatMessageCallback callback;

    /**
     * Precondition: chatPresenter and the views are assigned only in initView, which is reached
     * from onCreateView, so that must already have run inside super(context) or notifyForbidStatus
     * fails on null. The Context must also implement IChatMessageCallback, or the cast throws
     * ClassCastException.
     */
    public ChatWindow(Context context) {
        super(context);
        callback = (IChatMessageCallback) context;
        notifyForbidStatus(chatPresenter.getForbidAllChatStatus());
        initEmoji();
    }

    /**
     * Puts the text on the system clipboard as plain text under a fixed label and reports success;
     * any exception, including one from a null context after destroy, is swallowed and yields
     * false.
     */
    private boolean copy(String text) {
        boolean isCopied = false;
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", text);
            cm.setPrimaryClip(clipData);
            isCopied = true;
        } catch (Exception ex) {

        }
        return isCopied;
    }

    /**
     * Indexes the room's expression list by box name, replacing any earlier map.
     */
    private void initEmoji() {
        emojiMap = new HashMap<>();
        for (LPExpressionModel model : iRouter.getLiveRoom().getExpressions()) {
            emojiMap.put(model.getBoxName(), model);
        }
    }

    /**
     * Wires every input handler. It runs once at the end of initView, after every view it touches
     * has been looked up.
     */
    private void initListener() {
        forbiddenCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a real user press reaches the presenter. The setChecked calls in initView and
            // notifyForbidStatus also fire this listener but stop here, so a status update from
            // the presenter is not sent back as a new mute request.
            if (!forbiddenCheckBox.isPressed()) {
                return;
            }
            chatPresenter.forbidChat(isChecked);
        });


        // The keyboard's Send action sends the box content through sendTextMessage, clears the box
        // and hides the keyboard; returning true marks the action as handled.
        msgSendEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendTextMessage();
                msgSendEt.getText().clear();
                Utils.hideSoftInput(msgSendEt, context);
                return true;
            }
            return false;
        });

        // Tapping the box asks for the keyboard only when the input method manager reports it is
        // not active, and it always closes the emoji panel.
        msgSendEt.setOnClickListener(v -> {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && !inputMethodManager.isActive()) {
                inputMethodManager.showSoftInput(msgSendEt, 1);
            }
            removeEmojiFragment();
        });
        msgSendEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon and padding change only on a real transition between empty and
                // non-empty, while inputType is reassigned every time. Example: typing the first
                // letter swaps in the send icon with no padding; deleting the last letter swaps
                // back to the image icon with 2 dp padding on each side.
                if (s.length() > 0) {
                    if (inputType == INPUT_TYPE_IMAGE) {
                        msgSendIv.setImageResource(R.drawable.ic_chat_send);
                        msgSendIv.setPadding(0,0,0,0);
                    }
                    inputType = INPUT_TYPE_TEXT;
                } else {
                    if (inputType == INPUT_TYPE_TEXT) {
                        msgSendIv.setImageResource(R.drawable.chat_image_send_btn_bg);
                        int padding = DisplayUtils.dip2px(context, 2);
                        msgSendIv.setPadding(padding, padding, padding, padding);
                    }
                    inputType = INPUT_TYPE_IMAGE;
                }

            }
        });
        // Caps the box at 140 chars with the inner LengthFilter, which shows a toast when nothing
        // more fits.
        msgSendEt.setFilters(new InputFilter[]{new LengthFilter(140)});
        // In text mode, non-blank text is sent and the box is always cleared. In image mode a
        // single-image album picker with free cropping opens. Both branches end by closing the
        // emoji panel and hiding the keyboard.
        msgSendIv.setOnClickListener(v -> {
            if (inputType == INPUT_TYPE_TEXT) {
                if (!TextUtils.isEmpty(msgSendEt.getText().toString().trim())) {

                    sendTextMessage();
                }
                msgSendEt.getText().clear();
            } else {
                // After onDestroy the context is null, so the picker is not opened.
                if (context == null) {
                    return;
                }
                ThemeConfig.Builder builder = new ThemeConfig.Builder();
                // Tints the picker's main elements with the app blue.
                builder.setMainElementsColor(ContextCompat.getColor(context, R.color.live_blue));

                BJCommonImageCropHelper.openImageSingleAblum(context,
                        BJCommonImageCropHelper.PhotoCropType.Free, builder.build(),
                        new BJCommonImageCropHelper.OnCropResultListener() {
                            @Override
                            public void onCropSuccess(int type, List<String> path) {
                                // Only the first cropped path is used, and an empty or null result
                                // does nothing. The path goes to the host callback, not straight
                                // to the presenter.
                                if (path != null && path.size() > 0) {
                                    callback.onPickImage(path.get(0));
                                }
                            }

                            @Override
                            public void onCropCancel() {

                            }
                        });
            }

            removeEmojiFragment();
            Utils.hideSoftInput(msgSendEt, context);
        });

        // Hides the keyboard first and shows the panel 100 ms later. A fresh EmojiFragment is
        // created and added to the container each time the panel opens.
        emojiSendIv.setOnClickListener(v -> {
            Utils.hideSoftInput(msgSendEt, context);
            isShowEmoji = !isShowEmoji;
            if (isShowEmoji) {
                emojiContainer.postDelayed(() -> {
                    emojiContainer.setVisibility(View.VISIBLE);
                    emojiSendIv.setSelected(true);
                    emojiFragment = EmojiFragment.newInstance();
                    emojiFragment.setRouter(iRouter);
                    // Appends the chosen box name to the current text and moves the cursor to the
                    // end; the length filter and the text watcher still apply, as for typed input.
                    emojiFragment.setCallBack(model -> {
                        msgSendEt.setText(msgSendEt.getEditableText().append(model.getBoxName()));
                        msgSendEt.setSelection(msgSendEt.getText().length());
                    });
                    // Requires the Context to be an AppCompatActivity; commitAllowingStateLoss
                    // lets the commit go through even after the activity has saved its state.
                    FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.dialog_message_send_emoji, emojiFragment);
                    transaction.commitAllowingStateLoss();
                }, 100);
            } else {
                removeEmojiFragment();
            }
        });
        closeIv.setOnClickListener(v -> chatPresenter.closeChatWindow());

        // Scrolls toward the adapter's item count, one past the last index. The tip then hides
        // itself through the scroll listener below once the list moves.
        newMessageTv.setOnClickListener(v -> {
            chatRv.smoothScrollToPosition(messageAdapter.getItemCount());
        });
        chatRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical movement, whether from the user or from code, hides the new-message
                // tip.
                if (Math.abs(dy) > 0 && newMessageTv.getVisibility() == View.VISIBLE) {
                    newMessageTv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Looks up views, builds the adapter and the presenter, then fills in the user count and the
     * mute box. The adapter reads all its data from chatPresenter, which is created right after
     * it, and initListener runs last because it uses closeIv and chatPresenter.
     */
    @SuppressWarnings("ConstantConditions")
    private void initView(Context context, View view) {
        emojiSize = (int) (DisplayUtils.getScreenDensity(context) * 32);
        chatUserCountTv = view.findViewById(R.id.chat_user_count_tv);
        chatRv = view.findViewById(R.id.chat_rv);
        forbiddenCheckBox = view.findViewById(R.id.chat_forbidden_cb);
        msgSendEt = view.findViewById(R.id.chat_editText);
        msgSendIv = view.findViewById(R.id.text_send_iv);
        emojiSendIv = view.findViewById(R.id.dialog_message_emoji);
        emojiContainer = view.findViewById(R.id.dialog_message_send_emoji);
        newMessageTv = view.findViewById(R.id.new_message_tips_tv);


        messageAdapter = new ChatMessageAdapter();
        // View types 0 and 1, own and others' text rows, get a pool size of zero, so those holders
        // are not kept in the recycled pool and new ones come from onCreateViewHolder.
        chatRv.getRecycledViewPool().setMaxRecycledViews(0, 0);
        chatRv.getRecycledViewPool().setMaxRecycledViews(1, 0);
        chatRv.setLayoutManager(new LinearLayoutWrapManager(context));
        chatRv.setAdapter(messageAdapter);

        chatPresenter = new ChatPresenter(this);
        chatPresenter.setRouter(iRouter);
        chatPresenter.subscribe();

        chatUserCountTv.setText(context.getString(R.string.chat_user_count, chatPresenter.getOnlineUserCount()));

        // Starts the list at its end so the newest history is visible.
        chatRv.smoothScrollToPosition(messageAdapter.getItemCount());
        closeIv = view.findViewById(R.id.chat_close_iv);
        // Only teachers and assistants see the mute-all box; for them it starts from the
        // presenter's current status.
        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
            forbiddenCheckBox.setVisibility(View.GONE);
        } else {
            forbiddenCheckBox.setChecked(chatPresenter.getForbidAllChatStatus());
        }

        initListener();
    }

    //判断RecyclerView是否到底部
    private boolean isChatRVAtBottom() {
        // Called only right after notifyItemInserted, when getItemCount already includes the new
        // row while visible positions still come from the last layout. At bottom therefore means
        // the previous last row, itemCount - 2, is visible and the list is idle. Example: with 11
        // rows after the insert, last visible position 9 counts; 8 does not, and neither does a
        // list still scrolling. An empty layout always counts as at bottom.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) chatRv.getLayoutManager());
        int position = layoutManager.findLastVisibleItemPosition();
        return layoutManager.getChildCount() == 0 || (layoutManager.getChildCount() > 0 && position == layoutManager.getItemCount() - 2 && chatRv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * The user's own messages always scroll to the end. Others' messages scroll only when the
     * reader is already at the bottom; otherwise the new-message tip is shown instead.
     */
    private void onMessageArrived(int position, boolean isMyself) {
        messageAdapter.notifyItemInserted(position);
        if (!isChatRVAtBottom() && !isMyself) {
            newMessageTv.setVisibility(View.VISIBLE);
        } else {
            newMessageTv.setVisibility(View.GONE);
            chatRv.smoothScrollToPosition(messageAdapter.getItemCount());
        }

    }

    /**
     * Redraws one row once its translation is known.
     */
    private void onTranslateMessageArrived(int position) {
        messageAdapter.notifyItemChanged(position);
    }


    /**
     * Hides the container, clears the emoji button's selected state and removes the fragment; it
     * does nothing before the first panel has been created.
     */
    private void removeEmojiFragment() {
        if (emojiFragment != null) {
            emojiContainer.setVisibility(View.GONE);
            emojiSendIv.setSelected(false);
            FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
            transaction.remove(emojiFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    private void sendTextMessage() {
        // If the trimmed box text is exactly one expression's box name, it goes out as an emoji
        // message with that expression's key in square brackets. Anything else, including an emoji
        // name mixed with other words, goes out as plain text, untrimmed.
        LPExpressionModel model = emojiMap.get(msgSendEt.getText().toString().trim());
        if (model != null) {
            chatPresenter.sendEmojiMessage("[" + model.getKey() + "]");
        } else {
            chatPresenter.sendTextMessage(msgSendEt.getText().toString());
        }

    }

    /**
     * Builds a small popup list for a long-pressed image or emoji row. Recall status 1 adds the
     * recall item (撤回), status 2 adds the delete item (删除), and copy (复制) is always last. Any item
     * other than copy calls reCallMessage.
     */
    private void showMenu(int rawX, int rawY, View parent, IMessageModel messageModel, boolean isText) {
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(DisplayUtils.dip2px(context, 64));

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        List<String> options = new ArrayList<>();
        int recallStatus = chatPresenter.getRecallStatus(messageModel);
        if (recallStatus == 1) {
            options.add("撤回");
        }
        if (recallStatus == 2) {
            options.add("删除");
        }
        options.add("复制");
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        String[] array = new String[options.size()];
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, R.layout.bjy_group_menu_chat_message, options.toArray(array));
        AdapterView.OnItemClickListener listener = (parent1, view, position, id) -> {
            // Emoji rows also arrive here with isText true. Their content is mapped through
            // getExpressionNames when it has an entry, else copied raw; image rows copy an
            // [img:url] token.
            if ("复制".equals(options.get(position))) {
                if (isText) {
                    String key = chatPresenter.getExpressionNames().get(messageModel.getContent());
                    copy(TextUtils.isEmpty(key) ? messageModel.getContent() : key);
                } else {
                    copy("[img:" + messageModel.getUrl() + "]");
                }
            } else {
                chatPresenter.reCallMessage(messageModel);
            }
            popupWindow.dismiss();
        };
        ListView listView = new ListView(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DisplayUtils.dip2px(context, 4));
        listView.setBackground(background);
        listView.setAdapter(arrayAdapter);
        listView.setDividerHeight(0);
        listView.setPadding(0, DisplayUtils.dip2px(context, 2), 0, DisplayUtils.dip2px(context, 2));
        listView.setOnItemClickListener(listener);
        popupWindow.setContentView(listView);
        // Centres the 64 dp popup on the touch x. Its height is still the WRAP_CONTENT constant
        // (-2), so y works out to rawY + 2. Example: a touch at (500, 800) with 64 dp = 128 px
        // gives x = 436 and y = 802.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, rawX - popupWindow.getWidth() / 2, rawY - popupWindow.getHeight());
    }

    /**
     * Only users who are not teachers or assistants get the box switched to TYPE_NULL with the
     * muted hint and both buttons made unclickable. The check box text and state come from the
     * presenter, not from isForbid, and the isPressed guard in initListener stops the setChecked
     * call here.
     */
    @Override
    public void notifyForbidStatus(boolean isForbid) {
        //如果是助教和老师，禁言对他们无效
        if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
            msgSendEt.setInputType(isForbid ? InputType.TYPE_NULL : InputType.TYPE_CLASS_TEXT);
            msgSendEt.setHint(isForbid ? context.getString(R.string.already_forbid_chat) : context.getString(R.string.chat_enter_editText_hint));
            emojiSendIv.setClickable(!isForbid);
            msgSendIv.setClickable(!isForbid);
        }
        forbiddenCheckBox.setText(chatPresenter.getForbidAllChatStatus() ? context.getString(R.string.already_forbid_chat) : context.getString(R.string.chat_forbidden));
        forbiddenCheckBox.setChecked(chatPresenter.getForbidAllChatStatus());
    }

    /**
     * Refreshes the whole list and scrolls to the end. From a background thread the work is posted
     * with runOnUiThread, which needs an AppCompatActivity context; otherwise, including after
     * onDestroy has cleared the context, the refresh is dropped.
     */
    @Override
    public void notifyMessageDataSetChange() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).runOnUiThread(() -> {
                    messageAdapter.notifyDataSetChanged();
                    chatRv.smoothScrollToPosition(messageAdapter.getItemCount());
                });
            }
        } else {
            messageAdapter.notifyDataSetChanged();
            chatRv.smoothScrollToPosition(messageAdapter.getItemCount());
        }
    }


    /**
     * Follows the same thread rule as notifyMessageDataSetChange; onMessageArrived then chooses
     * between scrolling and showing the tip.
     */
    @Override
    public void notifyMessageItemInsert(int position, boolean isMyself) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).runOnUiThread(() -> onMessageArrived(position, isMyself));
            }
        } else {
            onMessageArrived(position, isMyself);
        }
    }

    /**
     * Runs on the calling thread.
     */
    @Override
    public void notifyMessageItemRemove(int position) {
        messageAdapter.notifyItemRemoved(position);
    }

    @Override
    public void notifyOnlineUserCountChange() {
        // Rereads the count from the presenter and runs on the calling thread.
        chatUserCountTv.setText(context.getString(R.string.chat_user_count, chatPresenter.getOnlineUserCount()));
    }

    @Override
    public void notifyTranslateMessage(LPMessageTranslateModel model) {
        // The presenter stores the translation and returns the row to redraw. That call runs on
        // the calling thread, and only the row refresh is moved to the UI thread.
        int position = chatPresenter.translateMessage(model);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).runOnUiThread(() -> onTranslateMessageArrived(position));
            }
        } else {
            onTranslateMessageArrived(position);
        }
    }

    @Override
    protected View onCreateView(Context context) {
        // Stored before initView because the listeners and the adapter read this field.
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.bjy_group_dialog_chat_layout, null);
        initView(context, root);
        // The layout is inflated without a parent, so its params are set here: wrap content, with
        // a bottom margin equal to the navigation bar height. That lookup casts the Context to
        // AppCompatActivity.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DisplayUtils.getNavigationBarHeight(((AppCompatActivity) context));
        root.setLayoutParams(params);
        return root;
    }

    /**
     * An image picked for the chat, sent through the hosting screen.
     */
    public void sendImageMessage(String path) {
        // Delegates straight to the presenter, so it works only after onCreateView has created it.
        chatPresenter.sendImageMessage(path);
    }

    /**
     * Stops the presenter and drops the Context and callback. After this, onBindViewHolder returns
     * early and notify calls made off the UI thread are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        chatPresenter.destroy();
        callback = null;
        context = null;
    }

    /**
     * Renders the presenter's message list without keeping data of its own: count, items and the
     * current user are read from chatPresenter on each call.
     */
    class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.BaseViewHolder> {
        /**
         * Row kinds: text, emoji and image each have an own and an others' variant, plus one for
         * join/leave rows. Values 0 and 1 are the pool slots set to zero in initView.
         */
        private static final int MESSAGE_TYPE_TEXT_MINE = 0;
        private static final int MESSAGE_TYPE_TEXT_OTHERS = 1;
        private static final int MESSAGE_TYPE_EMOJI_MINE = 2;
        private static final int MESSAGE_TYPE_EMOJI_OTHERS = 3;
        private static final int MESSAGE_TYPE_IMAGE_MINE = 4;
        private static final int MESSAGE_TYPE_IMAGE_OTHERS = 5;
        private static final int MESSAGE_TYPE_USER_IN_USER_OUT = 6;


        /**
         * Picks one of four bubbles from two tests: whether the sender is a teacher or assistant,
         * and whether the sender's number equals the current user's.
         */
        private int getBubbleBgResource(IMessageModel messageModel) {
            if (messageModel.getFrom().getType() == LPConstants.LPUserType.Teacher || messageModel.getFrom().getType() == LPConstants.LPUserType.Assistant) {
                return messageModel.getFrom().getNumber().equals(chatPresenter.getCurrentUser().getNumber()) ? R.drawable.chat_myself_teacher_bg : R.drawable.chat_others_teacher_bg;
            } else {
                return messageModel.getFrom().getNumber().equals(chatPresenter.getCurrentUser().getNumber()) ? R.drawable.chat_myself_not_teacher_bg : R.drawable.chat_others_not_teacher_bg;
            }
        }

        /**
         * Turns message text into spans in two passes. First, every bracket token (a [, then
         * letters, digits or CJK ideographs from U+4E00 to U+9FA5, then a ]) with an entry in
         * getExpressionNames is replaced, in every occurrence, by its mapped value. The result is
         * scanned again, and each token found in getExpressions is covered by a centred image span
         * loaded through URLImageParser at the text size. Tokens in neither map stay as text.
         */
        private SpannableStringBuilder getMixText(String content, TextView chatMessageView) {
            Pattern pattern = Pattern.compile("\\[[a-zA-Z0-9\u4e00-\u9fa5]+\\]");
            Matcher matcher = pattern.matcher(content);
            while (matcher.find()) {
                String key = matcher.group();
                if (chatPresenter.getExpressionNames().containsKey(key)) {
                    String name = chatPresenter.getExpressionNames().get(key);
                    if (name != null) {
                        content = content.replace(key, name);
                    }
                }
            }
            Matcher matcher1 = pattern.matcher(content);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            while (matcher1.find()) {
                String key = matcher1.group();
                if (chatPresenter.getExpressions().containsKey(key)) {
                    URLImageParser p = new URLImageParser(chatMessageView, chatMessageView.getTextSize());
                    Drawable drawable = p.getDrawable(chatPresenter.getExpressions().get(key));
                    CenterImageSpan centerImageSpan = new CenterImageSpan(drawable, 1);
                    spannableString.setSpan(centerImageSpan, matcher1.start(), matcher1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.removeSpan(key);
                }
            }
            return spannableString;
        }

        /**
         * Removes every bracket token that is a key of getExpressions, so only the words are sent
         * for translation. Example: if [x] is a key, hello[x]world becomes helloworld, while a
         * token that is not a key stays.
         */
        private String getTranslateText(String content) {
            Pattern pattern = Pattern.compile("\\[[a-zA-Z0-9\u4e00-\u9fa5]+\\]");
            Matcher matcher = pattern.matcher(content);
            while (matcher.find()) {
                String key = matcher.group();
                if (chatPresenter.getExpressions().containsKey(key)) {
                    content = content.replace(key, "");
                }
            }
            return content;
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the presenter, so each change to its list has to be
            // followed by a matching notify call.
            return chatPresenter.getMessageCount();
        }

        /**
         * Join and leave rows are matched by id before anything else. A message with no sender
         * counts as not the user's own. Any other message type falls back to 0, the own-text
         * layout.
         */
        @Override
        public int getItemViewType(int position) {
            IMessageModel messageModel = chatPresenter.getMessage(position);

            boolean isMyself = messageModel.getFrom() != null && (messageModel.getFrom().getNumber().equals(chatPresenter.getCurrentUser().getNumber()));
            if (MESSAGE_USER_IN.equals(messageModel.getId()) || MESSAGE_USER_OUT.equals(messageModel.getId())) {
                return MESSAGE_TYPE_USER_IN_USER_OUT;
            }
            switch (messageModel.getMessageType()) {
                case Image:
                    return isMyself ? MESSAGE_TYPE_IMAGE_MINE : MESSAGE_TYPE_IMAGE_OTHERS;
                case Text:
                    return isMyself ? MESSAGE_TYPE_TEXT_MINE : MESSAGE_TYPE_TEXT_OTHERS;
                case Emoji:
                case EmojiWithName:
                    return isMyself ? MESSAGE_TYPE_EMOJI_MINE : MESSAGE_TYPE_EMOJI_OTHERS;
                default:
                    return 0;
            }

        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            IMessageModel messageModel = chatPresenter.getMessage(position);
            // After onDestroy the context is null, so binding stops and the row keeps whatever it
            // showed before.
            if (context == null || messageModel == null) {
                return;
            }
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
            if (holder instanceof UserInUserOutViewHolder) {
                UserInUserOutViewHolder userInUserOutViewHolder = (UserInUserOutViewHolder) holder;
                userInUserOutViewHolder.nameTv.setText(messageModel.getContent());
                if (messageModel.getTimestamp() != null) {
                    userInUserOutViewHolder.timeTv.setVisibility(View.VISIBLE);
                    userInUserOutViewHolder.timeTv.setText(formatter.format(messageModel.getTimestamp()));
                } else {
                    userInUserOutViewHolder.timeTv.setVisibility(View.GONE);
                }
                return;
            }
            holder.chatNameTv.setText(CommonUtils.getEncodePhoneNumber(messageModel.getFrom().getName()));
            holder.chatTimeTv.setText(formatter.format(messageModel.getTime()));


            if (holder instanceof TextViewHolder) {
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                // The message view gets both the raw content and the model, and is told whether
                // chat translation is enabled for this room.
                textViewHolder.chatMessageView.setMessage(messageModel.getContent());
                textViewHolder.chatMessageView.setMessageModel(messageModel);
                textViewHolder.chatMessageView.enableTranslation(iRouter.getLiveRoom().getPartnerConfig().isEnableChatTranslation());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(getMixText(messageModel.getContent(), textViewHolder.chatMessageView.getTextView()));

                // The line-height span covers every character except the last one.
                spannableStringBuilder.setSpan(textViewHolder.chatMessageView.getLineHeightSpan(), 0, spannableStringBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textViewHolder.chatMessageView.getTextView().setText(spannableStringBuilder);
                textViewHolder.chatMessageView.setRecallStatus(chatPresenter.getRecallStatus(messageModel));
                // Translate request: emoji tokens are removed first, then the direction is chosen
                // by whether any character falls in U+4E00 to U+9FBF. Example: 你好 hi goes from zh
                // to en, and hello goes from en to zh. The request also carries an id built from
                // the sender's user id and send time in ms, the room id and the current user's id.
                textViewHolder.chatMessageView.setOnProgressListener(messageModel1 -> {

                    String lang = getTranslateText(messageModel1.getContent());

                    String from = "";
                    String to = "";
                    Pattern p = Pattern.compile("[\\u4E00-\\u9FBF]+");
                    Matcher m = p.matcher(lang);
                    if (m.find()) {
                        from = "zh";
                        to = "en";
                    } else {
                        from = "en";
                        to = "zh";
                    }
                    chatPresenter.sendTranslateMessage(lang, messageModel1.getFrom().getUserId() + messageModel1.getTime().getTime(), String.valueOf(iRouter.getLiveRoom().getRoomId()), iRouter.getLiveRoom().getCurrentUser().getUserId(), from, to);
                });
                textViewHolder.chatMessageView.setOnReCallListener(messageModel1 -> {
                    chatPresenter.reCallMessage(messageModel1);
                });
                // Only the own-teacher bubble uses the teacher text colour; every other bubble
                // uses the normal chat colour.
                int backgroundResourceID = getBubbleBgResource(messageModel);
                if (backgroundResourceID == R.drawable.chat_myself_teacher_bg) {
                    textViewHolder.chatMessageView.setMessageColor(context.getResources().getColor(R.color.chat_teacher_text_color));
                } else {
                    textViewHolder.chatMessageView.setMessageColor(context.getResources().getColor(R.color.chat_text_color));
                }
                //设置气泡背景
                if (isHideBubbleBg) {
                    textViewHolder.chatMessageView.setBackgroundResource(0);
                } else {
                    // A bubble is applied only when the view has no background yet, so a view
                    // keeps the bubble from its first bind.
                    if (textViewHolder.chatMessageView.getBackground() == null) {
                        textViewHolder.chatMessageView.setBackgroundResource(backgroundResourceID);
                    }
                }
            } else if (holder instanceof ImageViewHolder) {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                if (isHideBubbleBg) {
                    imageViewHolder.chatImageView.setBackgroundResource(0);
                } else {
                    if (imageViewHolder.chatImageView.getBackground() == null) {
                        imageViewHolder.chatImageView.setBackgroundResource(getBubbleBgResource(messageModel));
                    }
                }
                // A local image that is still uploading: only its bounds are decoded from the file
                // path. The size array is passed with limits of 100 dp and 50 dp to
                // ChatImageUtil.calculateImageSize, which updates it in place, and Glide then
                // loads the file at that size.
                if (messageModel instanceof UploadingImageModel) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(messageModel.getUrl(), options);
                    int[] size = new int[2];
                    size[0] = options.outWidth;
                    size[1] = options.outHeight;
                    ChatImageUtil.calculateImageSize(size, DisplayUtils.dip2px(context, 100F), DisplayUtils.dip2px(context, 50F));
                    Glide.with(context).load(messageModel.getUrl())
                            .apply(new RequestOptions().override(size[0], size[1]))
                            .into(imageViewHolder.chatImageView);
                    UploadingImageModel model = (UploadingImageModel) messageModel;
                    // Status 0 hides the warning mark. Status 1 shows it and makes a tap re-upload
                    // through the presenter. Other values leave both the mark and the listener as
                    // they were.
                    if (model.getStatus() == 0) {
                        imageViewHolder.exclamationTv.setVisibility(View.GONE);
                    } else if (model.getStatus() == 1) {
                        imageViewHolder.exclamationTv.setVisibility(View.VISIBLE);
                        imageViewHolder.chatImageView.setOnClickListener(v -> {
                            //重新上传
                            chatPresenter.reUploadImage();
                        });
                    }
                } else {
                    // A sent image is fetched through the 300 by 300 m_mfit scaled URL, and
                    // ImageTarget resizes the view once the bitmap arrives.
                    ImageTarget imageTarget = new ImageTarget(context, imageViewHolder.chatImageView);
                    Glide.with(context).asBitmap().load(AliCloudImageUtil.getScaledUrl(messageModel.getUrl(), "m_mfit", 300, 300)).into(imageTarget);

                    GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(context, new PressListener(messageModel, imageViewHolder, true));
                    // Every touch is fed to the gesture detector and consumed. A long press opens
                    // the menu and, because showBigPic is true, a single tap opens the image
                    // viewer.
                    imageViewHolder.chatImageView.setOnTouchListener((v, event) -> {
                        gestureDetectorCompat.onTouchEvent(event);
                        return true;
                    });
                }
            } else if (holder instanceof EmojiViewHolder) {
                EmojiViewHolder emojiViewHolder = (EmojiViewHolder) holder;
                if (isHideBubbleBg) {
                    emojiViewHolder.emojiIv.setBackgroundResource(0);
                } else {
                    if (emojiViewHolder.emojiIv.getBackground() == null) {
                        emojiViewHolder.emojiIv.setBackgroundResource(getBubbleBgResource(messageModel));
                    }
                }
                // Emoji rows use the two-argument PressListener, so a tap does nothing and only a
                // long press opens the menu.
                GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(context, new PressListener(messageModel, emojiViewHolder));
                emojiViewHolder.emojiIv.setOnTouchListener((v, event) -> {
                    gestureDetectorCompat.onTouchEvent(event);
                    return true;
                });
                // Shown as a square of emojiSize, with the same placeholder while loading and on
                // error.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.live_ic_emoji_holder)
                        .error(R.drawable.live_ic_emoji_holder)
                        .override(emojiSize, emojiSize);
                Glide.with(context).load(messageModel.getUrl())
                        .apply(requestOptions)
                        .into(emojiViewHolder.emojiIv);
            }
        }

        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates the layout for the view type and returns null for any type outside 0 to 6,
            // which getItemViewType never returns.
            if (viewType == MESSAGE_TYPE_TEXT_MINE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_text_msg_myself, parent, false);
                return new TextViewHolder(view);
            } else if (viewType == MESSAGE_TYPE_TEXT_OTHERS) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_text_msg_others, parent, false);
                return new TextViewHolder(view);
            } else if (viewType == MESSAGE_TYPE_IMAGE_MINE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_img_msg_myself, parent, false);
                return new ImageViewHolder(view);
            } else if (viewType == MESSAGE_TYPE_IMAGE_OTHERS) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_img_msg_others, parent, false);
                return new ImageViewHolder(view);
            } else if (viewType == MESSAGE_TYPE_EMOJI_MINE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bjy_group_item_chat_emoji_myself, parent, false);
                return new EmojiViewHolder(view);
            } else if (viewType == MESSAGE_TYPE_EMOJI_OTHERS) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_emoji_others, parent, false);
                return new EmojiViewHolder(view);
            } else if (viewType == MESSAGE_TYPE_USER_IN_USER_OUT) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_user_in_user_out, parent, false);
                return new UserInUserOutViewHolder(view);
            }
            return null;
        }

        class BaseViewHolder extends RecyclerView.ViewHolder {
            TextView chatTimeTv, chatNameTv;

            /**
             * Looks up the time and name views; join/leave rows are bound through their own two
             * views and return before these are used.
             */
            BaseViewHolder(@NonNull View itemView) {
                super(itemView);
                chatTimeTv = itemView.findViewById(R.id.chat_time_tv);
                chatNameTv = itemView.findViewById(R.id.chat_user_tv);

            }
        }

        class TextViewHolder extends BaseViewHolder {
            ChatMessageView chatMessageView;

            TextViewHolder(@NonNull View itemView) {
                super(itemView);
                chatMessageView = itemView.findViewById(R.id.chat_message_view);

            }
        }

        class UserInUserOutViewHolder extends BaseViewHolder {
            TextView nameTv, timeTv;

            UserInUserOutViewHolder(@NonNull View itemView) {
                super(itemView);
                nameTv = itemView.findViewById(R.id.user_name_tv);
                timeTv = itemView.findViewById(R.id.user_in_time);
            }
        }

        class ImageViewHolder extends BaseViewHolder {
            ImageView chatImageView;
            /**
             * The mark shown for an uploading image with status 1, where a tap on the image
             * re-uploads it.
             */
            TextView exclamationTv;

            ImageViewHolder(@NonNull View itemView) {
                super(itemView);
                chatImageView = itemView.findViewById(R.id.img_msg_iv);
                exclamationTv = itemView.findViewById(R.id.item_chat_image_exclamation);
            }
        }

        class EmojiViewHolder extends BaseViewHolder {
            ImageView emojiIv;

            EmojiViewHolder(@NonNull View itemView) {
                super(itemView);
                emojiIv = itemView.findViewById(R.id.item_chat_emoji);
            }
        }
    }

    /**
     * Turns touches on image and emoji rows into the popup menu or the image viewer. showBigPic
     * marks an image row: it enables tap-to-view and tells showMenu to copy an image token instead
     * of text.
     */
    class PressListener extends GestureDetector.SimpleOnGestureListener {
        private IMessageModel iMessageModel;
        private View parent;
        private boolean showBigPic;

        public PressListener(IMessageModel iMessageModel, RecyclerView.ViewHolder holder) {
            this.iMessageModel = iMessageModel;
            parent = holder.itemView;
        }

        public PressListener(IMessageModel iMessageModel, RecyclerView.ViewHolder holder, boolean showBigPic) {
            this.iMessageModel = iMessageModel;
            parent = holder.itemView;
            this.showBigPic = showBigPic;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // Anchors the menu at the raw screen point of the press.
            showMenu((int) e.getRawX(), (int) e.getRawY(), parent, iMessageModel, !showBigPic);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!showBigPic) {
                return true;
            }
            // Opens the host's viewer over all chat image URLs, starting at this message's index
            // in that list.
            callback.displayImage(chatPresenter.getChatImageUrls(), chatPresenter.getIndexOfChatImage(iMessageModel.getUrl()));
            return true;
        }
    }

    /**
     * Glide target for sent images that sizes the view to fit the bitmap. It is static and holds
     * the Context only weakly, so a pending load does not keep the Context alive.
     */
    private static class ImageTarget extends SimpleTarget<Bitmap> {
        private ImageView imageView;
        private WeakReference<Context> mContext;

        ImageTarget(Context dialog, ImageView imageView) {
            this.imageView = imageView;
            mContext = new WeakReference<>(dialog);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            Context dialog = mContext.get();
            // If the Context has already been collected, the bitmap is dropped.
            if (dialog == null) {
                return;
            }
            // The view's params must be RelativeLayout params, or this cast throws. The bitmap
            // size is passed with limits of 180 dp and 135 dp to ChatImageUtil.calculateImageSize,
            // which updates the array, and the result becomes the view's width and height.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            int[] size = new int[2];
            size[0] = resource.getWidth();
            size[1] = resource.getHeight();
            ChatImageUtil.calculateImageSize(size, DisplayUtils.dip2px(dialog, 180F), DisplayUtils.dip2px(dialog, 135F));
            layoutParams.width = size[0];
            layoutParams.height = size[1];
            imageView.setLayoutParams(layoutParams);
            imageView.setImageBitmap(resource);
        }
    }


    /**
     * Forwards the listener to the presenter, so it works only after onCreateView.
     */
    public void setOnChatFilterListener(OnChatFilterListener listener) {
        chatPresenter.setOnChatFilterListener(listener);
    }

    /**
     * Works like the platform length filter, but shows a toast when a change is refused entirely.
     */
    class LengthFilter implements InputFilter {
        private final int mMax;

        public LengthFilter(int max) {
            mMax = max;
        }

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is how many new chars still fit once the replaced range is taken out. Example
            // with max 140: a 5-char paste into 138 chars gives keep 2, so only the first 2 chars
            // go in. With 140 chars, 3 of them selected, and 1 char typed, keep is 3, so the char
            // is accepted whole.
            int keep = mMax - (dest.length() - (dend - dstart));
            // Nothing fits, so the filter shows the toast and inserts nothing; this reads the
            // outer context.
            if (keep <= 0) {
                showToastMessage(context.getString(R.string.chat_input_text_beyond_tips));
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                // keep becomes an end index in source. If the cut would end on a high surrogate,
                // the end moves back one so a surrogate pair is not split. If that leaves nothing,
                // the insert is dropped without a toast.
                keep += start;
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }

        public int getMax() {
            return mMax;
        }
    }

}
