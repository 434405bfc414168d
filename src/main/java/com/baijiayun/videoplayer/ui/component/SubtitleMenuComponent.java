/*
 * Shows a subtitle menu over the video player, with an on/off switch and a list of the video's
 * subtitle tracks in which one row is checked. When the player reports it is prepared, the list
 * adapter is created or refreshed and the track flagged as default becomes the selection. Switch
 * changes and row clicks are reported to other components as component events. The menu hides on a
 * single tap, on one custom event in portrait, or through a toggle request. One signed field holds
 * the selection and is shared by the switch handler and the adapter.
 */
package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.videoplayer.bean.SubtitleItem;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.listener.OnTouchGestureListener;

import java.util.List;

public class SubtitleMenuComponent extends BaseComponent implements OnTouchGestureListener {

    private RecyclerView recyclerView;
    private SubtitleAdapter subtitleAdapter;
    private Switch subtitleSwitch;
    // 1-based index of the selected subtitle; negative while subtitles are switched off
    private int selectedPosition = 0;

    public SubtitleMenuComponent(Context context) {
        super(context);
    }

    @Override
    protected View onCreateComponentView(Context context) {

        return View.inflate(context, R.layout.bjy_pb_layout_subtitle_menu_component, null);
    }

    @Override
    protected void onInitView() {
        subtitleSwitch = findViewById(R.id.subtitle_switch);
        recyclerView = findViewById(R.id.subtitle_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only the sign of the selection changes here: a selection of 3 becomes -3 when switched
        // off and 3 again when switched on, so the chosen track is kept. A selection of 0 stays 0
        // either way.
        subtitleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Event -80021 carries the new checked state of the switch.
            notifyComponentEvent(-80021, BundlePool.obtain(isChecked));
            selectedPosition = (isChecked ? 1 : -1) * Math.abs(selectedPosition);
            if (subtitleAdapter != null) {
                subtitleAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void setKey() {
        key = "subtitle_menu_component";
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Event -99031 carries a PlayerStatus under "serializable_data"; only STATE_PREPARED is
        // handled.
        if (eventCode == -99031) {
            PlayerStatus playerStatus = (PlayerStatus) bundle.getSerializable("serializable_data");
            if (playerStatus == PlayerStatus.STATE_PREPARED) {
                // The adapter is created on the first prepare. Later prepares only redraw it,
                // because its item count is read from the current video info each time.
                if (subtitleAdapter == null) {
                    subtitleAdapter = new SubtitleAdapter();
                    recyclerView.setAdapter(subtitleAdapter);
                } else {
                    subtitleAdapter.notifyDataSetChanged();
                }
                List<SubtitleItem> subtitleItemList = getStateGetter().getVideoInfo().getSubtitleItemList();
                // Without a subtitle list the selection is left unchanged.
                if (subtitleItemList == null) return;
                // The first item marked as default wins, stored 1-based: a default at index 2
                // gives a selection of 3.
                for (int i = 0; i < subtitleItemList.size(); i++) {
                    if (subtitleItemList.get(i).isDefault) {
                        selectedPosition = i + 1;
                        break;
                    }
                }
            }
        }
    }


    @Override
    public void onCustomEvent(int eventCode, Bundle bundle) {
        super.onCustomEvent(eventCode, bundle);
        // Event -80006 hides the menu, but only in portrait.
        if (eventCode == -80006 && !isLandscape) {
            getView().setVisibility(View.GONE);
        }

    }

    @Override
    public void onComponentEvent(int eventCode, Bundle bundle) {
        super.onComponentEvent(eventCode, bundle);
        if (eventCode == -80020) {
            try {
                // The menu is shown only when the request flag is true and the menu is currently
                // hidden. Every other case hides it, so a second request closes an open menu.
                boolean shouldShow = bundle.getBoolean("req_toggle_subtitle") && getView().getVisibility() == View.GONE;
                getView().setVisibility(shouldShow ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        // A single tap closes an open menu.
        if (getView().getVisibility() == View.VISIBLE) getView().setVisibility(View.GONE);
    }

    @Override
    public void onDown(MotionEvent event) {

    }

    @Override
    public void onScroll(MotionEvent event, MotionEvent e2, float x, float y) {

    }

    @Override
    public void onDoubleTap(MotionEvent event) {

    }

    @Override
    public void onEndGesture() {

    }

    private class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.SubtitleViewHolder> {

        @Override
        public int getItemCount() {
            // The list is read from the state getter on every call, so the count follows the video
            // that is currently loaded.
            List<SubtitleItem> subtitleItemList = getStateGetter().getVideoInfo().getSubtitleItemList();
            return subtitleItemList == null ? 0 : subtitleItemList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull SubtitleViewHolder holder, int position) {
            final SubtitleItem item = getStateGetter().getVideoInfo().getSubtitleItemList().get(position);
            holder.checkedTextView.setText(item.name);
            // The absolute value keeps the checkmark on the chosen row while subtitles are
            // switched off.
            if (Math.abs(selectedPosition) - 1 == position) {
                holder.checkedTextView.setTextColor(getContext().getResources().getColor(R.color.live_white));
                holder.checkIv.setVisibility(View.VISIBLE);
            } else {
                holder.checkedTextView.setTextColor(getContext().getResources().getColor(R.color.subtitle_item_unselected_color));
                holder.checkIv.setVisibility(View.INVISIBLE);
            }

            holder.itemView.setOnClickListener(v -> {
                // Clicks are ignored while the selection is not positive, that is while subtitles
                // are off or nothing has been selected. Otherwise the row becomes the 1-based
                // selection, the list is redrawn, and event -80022 sends the item's url.
                if (selectedPosition > 0) {
                    selectedPosition = position + 1;
                    notifyDataSetChanged();
                    notifyComponentEvent(-80022, BundlePool.obtain(item.url));
                }
            });
        }

        @NonNull
        @Override
        public SubtitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view is inflated against the parent without being attached, because the
            // RecyclerView attaches it itself.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.bjy_pb_item_subtitle_menu, parent, false);
            return new SubtitleViewHolder(view);
        }

        class SubtitleViewHolder extends RecyclerView.ViewHolder {
            TextView checkedTextView;
            ImageView checkIv;

            SubtitleViewHolder(@NonNull View itemView) {
                super(itemView);
                checkedTextView = itemView.findViewById(R.id.subtitle_text_view);
                checkIv = itemView.findViewById(R.id.subtitle_check_iv);
            }
        }
    }
}
