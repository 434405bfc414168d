/*
 * Shows the pad room's chat as a RecyclerView list above a send box. onCreateView builds the
 * layout in code and subscribes to the room's incoming messages. Each message is appended to the
 * list and the new row is scrolled into view. Rows are data-bound items that call back into this
 * fragment for the time, sender label and client icon. The room comes from the RouterViewModel
 * passed to newInstance, which must be set before the view is created.
 */
package com.baijiayun.live.ui.chat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.base.RouterViewModel;
import com.baijiayun.live.ui.databinding.ItemPadChatBinding;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The pad room's chat: the room's messages, one bound item each, and a box to send text.
 */
public class ChatPadFragment extends Fragment {

    /**
     * The list is shared with MessageAdapter and changed only on the main thread.
     */
    private final List<IMessageModel> messages = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Example: a message sent at 14:05 shows as "14:05".
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private RouterViewModel routerViewModel;
    private RecyclerView recyclerView;

    /**
     * Stores the view model in a field, so it is only set for instances made through this factory.
     */
    public static ChatPadFragment newInstance(RouterViewModel routerViewModel) {
        ChatPadFragment fragment = new ChatPadFragment();
        fragment.routerViewModel = routerViewModel;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new MessageAdapter());
        // Height 0 with weight 1 lets the list take all the height the input row does not use.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        View input = inflater.inflate(R.layout.bjy_pad_chat_input, root, false);
        EditText editText = input.findViewById(R.id.pad_chat_input_et);
        input.findViewById(R.id.pad_chat_send_tv).setOnClickListener(v -> {
            // Text is trimmed first, so input made only of spaces counts as empty, shows a toast
            // and sends nothing.
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                routerViewModel.getToast().setValue("消息不能为空");
                return;
            }
            routerViewModel.getLiveRoom().getChatVM().sendMessage(text);
            // The box is cleared only after the send call.
            editText.getText().clear();
        });
        root.addView(input);
        // Clears the list because the fragment and its list can outlive a destroyed view. Without
        // this, a recreated view would repeat old rows alongside the fresh subscription.
        messages.clear();
        disposables.add(routerViewModel.getLiveRoom().getChatVM().getObservableOfReceiveMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    messages.add(message);
                    // Example: after the fifth message arrives, size is 5, so row 4 is inserted
                    // and scrolled to.
                    recyclerView.getAdapter().notifyItemInserted(messages.size() - 1);
                    recyclerView.scrollToPosition(messages.size() - 1);
                }));
        return root;
    }

    public String getMessageTime(IMessageModel message) {
        // Returns an empty string for a null message or a null time.
        return message == null || message.getTime() == null ? "" : timeFormat.format(message.getTime());
    }

    /**
     * Teachers get "(老师)" and assistants "(助教)" appended to their name; every other user type
     * shows just the name.
     */
    public String getMessageFromText(IMessageModel message) {
        if (message == null || message.getFrom() == null) {
            return "";
        }
        String name = CommonUtils.getEncodePhoneNumber(message.getFrom().getName());
        if (message.getFrom().getType() == LPConstants.LPUserType.Teacher) {
            return name + "(老师)";
        }
        if (message.getFrom().getType() == LPConstants.LPUserType.Assistant) {
            return name + "(助教)";
        }
        return name;
    }

    /**
     * A mark for where the sender is: the web, a phone app or a PC client; none when unknown.
     */
    public Drawable getClientTypeRes(IMessageModel message) {
        // Returns null when the message, the sender or the end type is missing, so no icon is
        // shown.
        if (message == null || message.getFrom() == null || message.getFrom().getEndType() == null) {
            return null;
        }
        // Android and iOS both map to the phone icon; every other end type gets the PC icon.
        // requireContext means the fragment must be attached when this is called.
        switch (message.getFrom().getEndType()) {
            case Android:
            case iOS:
                return ContextCompat.getDrawable(requireContext(), R.drawable.bjy_pad_ic_client_phone);
            default:
                return ContextCompat.getDrawable(requireContext(), R.drawable.bjy_pad_ic_client_pc);
        }
    }

    @Override
    public void onDestroyView() {
        // Uses clear rather than dispose so the same container can take a new subscription when
        // the view is created again. Without it, incoming messages would touch a RecyclerView that
        // no longer exists.
        disposables.clear();
        super.onDestroyView();
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemPadChatBinding binding = ItemPadChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Stores the binding on the row's root view under this id so onBindViewHolder can get
            // it back from any holder.
            binding.getRoot().setTag(R.id.chat_container, binding);
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemPadChatBinding binding = (ItemPadChatBinding) holder.itemView.getTag(R.id.chat_container);
            IMessageModel message = messages.get(position);
            binding.setChatFragment(ChatPadFragment.this);
            binding.setMessage(message);
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous message.
            binding.executePendingBindings();
            // Empties the container because a recycled row still holds the views added for the
            // message it showed before.
            binding.chatContainer.removeAllViews();
            if (message.getMessageType() == LPConstants.MessageType.Image) {
                ImageView image = new ImageView(holder.itemView.getContext());
                image.setAdjustViewBounds(true);
                // The image is limited to 360 pixels wide; with adjustViewBounds the height
                // follows the image's aspect ratio.
                image.setMaxWidth(360);
                Glide.with(image).load(message.getUrl()).into(image);
                binding.chatContainer.addView(image);
            } else {
                TextView text = new TextView(holder.itemView.getContext());
                text.setText(message.getContent());
                text.setTextColor(0xFF333333);
                binding.chatContainer.addView(text);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
