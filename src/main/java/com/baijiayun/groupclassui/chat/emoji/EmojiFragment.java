/*
 * Builds an eight-column grid of the live room's expressions in code, each cell a square image
 * loaded by URL through Glide. The router and callback come in through setters rather than
 * arguments. The list is read once when the view is created, and the callback is read at tap time.
 */
package com.baijiayun.groupclassui.chat.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's emoji in a grid; a tap hands the chosen one to the chat input.
 */
public class EmojiFragment extends Fragment {

    /**
     * Source of the live room; it must be set before onCreateView, or the grid is empty.
     */
    private IRouter router;
    private EmojiSelectCallBack callBack;

    public static EmojiFragment newInstance() {
        return new EmojiFragment();
    }

    public void setRouter(IRouter router) {
        this.router = router;
    }

    public void setCallBack(EmojiSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 8));
        // With no router or no live room, the grid shows nothing instead of failing.
        List<LPExpressionModel> expressions = router == null || router.getLiveRoom() == null
                ? new ArrayList<>() : router.getLiveRoom().getExpressions();
        // Cell side of 36dp in pixels, e.g. 72 at density 2, of which size / 8 = 9 pixels pad each
        // edge.
        int size = DisplayUtils.dip2px(inflater.getContext(), 36);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                imageView.setPadding(size / 8, size / 8, size / 8, size / 8);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LPExpressionModel model = expressions.get(position);
                // The placeholder shows while the image loads.
                Glide.with(holder.itemView.getContext()).load(model.getUrl())
                        .placeholder(R.drawable.live_ic_emoji_holder).into((ImageView) holder.itemView);
                // Each bind sets a fresh listener, so a recycled cell reports the expression now
                // bound to it.
                holder.itemView.setOnClickListener(v -> {
                    // Read at click time, so a callback set after the view exists still receives
                    // taps.
                    if (callBack != null) {
                        callBack.onEmojiSelected(model);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return expressions.size();
            }
        });
        return recyclerView;
    }

    public interface EmojiSelectCallBack {
        void onEmojiSelected(LPExpressionModel model);
    }
}
