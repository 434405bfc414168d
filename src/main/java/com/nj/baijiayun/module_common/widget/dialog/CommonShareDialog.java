/*
 * Builds a bottom sheet in code: an optional tip line above a four-column grid of share target
 * names fed by CommonBottomDialogAdapter. The target list comes from getShareList, trimmed of its
 * last entry when single share is off. A tap goes from the adapter to the wrapper set by
 * setOnShareItemClickListener, which dismisses the sheet and then calls the share listener. The
 * share title and text are static, so every instance shares them and they outlive each dialog.
 */
package com.nj.baijiayun.module_common.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.widget.dialog.BaseBottomDialog;
import com.nj.baijiayun.module_common.constant.ShareType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom sheet of share targets (WeChat, Moments, QQ and, with single share open, a poster image);
 * a tap on a target reaches the share listener and closes the sheet.
 */
public class CommonShareDialog extends BaseBottomDialog {

    public interface OnShareItemClickListener {
        void onShareItemClick(int position, View view, ShareBean bean);
    }

    /**
     * Static: one value for the whole process, written by setShareTitle and read by getShareTitle,
     * and not tied to any dialog.
     */
    private static String shareTitle;
    private static String shareContent;

    /**
     * Hidden until setShareTip gives a non-empty tip.
     */
    private final TextView tipView;
    private final CommonBottomDialogAdapter adapter;

    public CommonShareDialog(Activity activity, boolean isOpenSingleShare) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        tipView = new TextView(activity);
        tipView.setGravity(Gravity.CENTER);
        tipView.setVisibility(View.GONE);
        layout.addView(tipView);
        RecyclerView list = new RecyclerView(activity);
        // Four columns, so all four targets fit on one row.
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new CommonBottomDialogAdapter(activity);
        // getShareList builds a new list on each call, so removing from it here leaves other
        // callers' lists untouched.
        List<ShareBean> targets = getShareList();
        // Drops the last entry, the poster target, which leaves three targets.
        if (!isOpenSingleShare) targets.remove(targets.size() - 1);
        adapter.addAll(targets);
        list.setAdapter(adapter);
        layout.addView(list);
        setContentView(layout);
        // Full width, and only as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The share targets, the poster image last. */
    public static List<ShareBean> getShareList() {
        // The order matters: the constructor removes the last entry when single share is off, so
        // the poster target has to stay last.
        return new ArrayList<>(Arrays.asList(new ShareBean(ShareType.WX, "微信"), new ShareBean(ShareType.WX_CIRCLE, "朋友圈"),
                new ShareBean(ShareType.QQ, "QQ"), new ShareBean(ShareType.IMG, "生成海报")));
    }

    /** The app's share title, from the school's settings. */
    public static void setShareTitle(String title) {
        // Static, so the title applies to every share dialog until it is set again.
        shareTitle = title;
    }

    public static String getShareTitle() {
        return shareTitle;
    }

    /** The app's share text, from the school's settings. */
    public static void setShareContent(String content) {
        shareContent = content;
    }

    public static String getShareContent() {
        return shareContent;
    }

    public CommonShareDialog setShareTip(String tip) {
        tipView.setText(tip);
        // Both null and empty hide the tip line.
        tipView.setVisibility(tip == null || tip.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonShareDialog setOnShareItemClickListener(OnShareItemClickListener listener) {
        // The sheet is dismissed before the listener is called, so the listener runs with the
        // sheet already closing.
        adapter.setOnItemClickListener((position, view, bean) -> {
            dismiss();
            listener.onShareItemClick(position, view, bean);
        });
        return this;
    }

    /** One share target. */
    public static class ShareBean {
        private final int type;
        private final String name;

        public ShareBean(int type, String name) {
            this.type = type;
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    /** The share targets as tappable names. */
    public static class CommonBottomDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Context used to build each item's TextView and to read the display density.
         */
        private final Context context;
        private final List<ShareBean> items = new ArrayList<>();
        private OnShareItemClickListener listener;

        public CommonBottomDialogAdapter(Context context) {
            this.context = context;
        }

        /**
         * This appends rather than replaces, so calling it twice lists the targets twice.
         */
        public void addAll(List<ShareBean> beans) {
            items.addAll(beans);
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(OnShareItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each item is a plain centred TextView with 16dp of padding above and below.
            TextView view = new TextView(context);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            view.setPadding(0, padding, 0, padding);
            view.setGravity(Gravity.CENTER);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ShareBean bean = items.get(position);
            ((TextView) holder.itemView).setText(bean.getName());
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time, so it follows any later change to the list.
                // Taps are ignored while no listener is set.
                if (listener != null) listener.onShareItemClick(holder.getAdapterPosition(), v, bean);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
