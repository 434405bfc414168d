/*
 * Backs a RecyclerView of downloaded courses, with one row per key of the downloaded map and an
 * optional first row that sums up in-progress downloads. The header row exists only while the
 * downloading list is non-empty and edit mode is off, so course lookups subtract one from the
 * adapter position while it is shown. updateData replaces the stored data and rebuilds unchecked
 * wrappers only when some count changed. Row checkboxes, setAllChecked, getCheckedItems and
 * deleteCheckedItems share the check state kept in the wrappers.
 */
package com.nj.baijiayun.module_download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.downloader.util.FormatUtils;
import com.nj.baijiayun.downloader.realmbean.DownloadCourse;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.bean.CheckableWrapper;
import com.nj.baijiayun.module_download.bean.VideoWrapperBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VideoDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static final int TYPE_DOWNLOADING = 1;
  private static final int TYPE_DOWNLOADED = 2;
  private static final int TYPE_LIBRARY = 3;
  private final Context context;
  private final LayoutInflater inflater;
  /**
   * One wrapper per course key of downloadedItems, in the map's iteration order, holding that
   * course's check state; wrapper i sits at adapter position i, or i + 1 while the header is
   * shown.
   */
  private List<CheckableWrapper<DownloadCourse>> checkableItems = new ArrayList<>();
  /**
   * While true, rows show their delete boxes and the downloading header is hidden.
   */
  private boolean editMode = false;
  /**
   * In-progress items summed up by the header row; whether this list is empty decides whether the
   * header exists.
   */
  private List<DownloadItem> downloadingItems;
  /**
   * Downloaded items grouped by course; its keys are the rows, looked up by the DownloadCourse
   * kept in each wrapper.
   */
  private Map<DownloadCourse, List<DownloadItem>> downloadedItems;
  private FolderClickListener folderListener;
  protected ItemClickListener itemClickListener;
  ItemOperationListener operationListener;
  private SelectionChangedListener selectionListener;

  public VideoDownloadAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    itemClickListener = new VideoFolderClickListener(this);
  }

  /**
   * Returns false at once when the box that just changed was unchecked; otherwise it scans every
   * wrapper, so checking the last open box of three returns true, and an empty list also returns
   * true.
   */
  private boolean areAllChecked(boolean isChecked) {
    if (!isChecked) {
      return false;
    }
    for (CheckableWrapper<DownloadCourse> wrapper : checkableItems) {
      if (!wrapper.isChecked()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Every position mapping depends on this, so anything that changes editMode or the downloading
   * list must refresh the whole list, as setEditMode does.
   */
  private boolean hasDownloadingHeader() {
    return downloadingItems != null && downloadingItems.size() > 0 && !editMode;
  }

  @Override
  public int getItemCount() {
    return checkableItems.size() + (hasDownloadingHeader() ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    return (position == 0 && hasDownloadingHeader()) ? TYPE_DOWNLOADING : TYPE_DOWNLOADED;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int viewType = getItemViewType(position);
    if (viewType == TYPE_DOWNLOADING) {
      DownloadingFolderViewHolder h = (DownloadingFolderViewHolder) holder;
      // The downloading list is non-empty here, because the header only exists then; the row names
      // the course of its first item.
      h.lastCourseView.setText(downloadingItems.get(0).getCourse().getTitle());
      h.progressBar.setProgress(calculateProgress(downloadingItems));
      h.downloadCountView.setText(context.getString(R.string.download_count_format,
          downloadingItems.size()));
      h.downloadSpeedView.setText(context.getString(R.string.download_speed_format,
          formatTotalSpeed(downloadingItems)));
    } else if (getItemViewType(position) == TYPE_DOWNLOADED) {
      VideoFolderViewHolder h = (VideoFolderViewHolder) holder;
      final CheckableWrapper<DownloadCourse> wrapper = getWrapper(position);
      h.deleteCheckBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
      // Restores the box from the wrapper, because a recycled holder still shows the previous
      // course's box state.
      h.deleteCheckBox.setChecked(wrapper.isChecked());
      final DownloadCourse course = wrapper.getItem();
      h.courseNameView.setText(course.getTitle());
      // A course missing from the map shows zero items and a total size of zero.
      final List<DownloadItem> items = downloadedItems.get(course);
      h.courseDescView.setText(context.getString(R.string.download_folder_desc_format,
          items == null ? 0 : items.size(), formatTotalSize(items)));
    } else if (getItemViewType(position) == TYPE_LIBRARY) {
      LibraryViewHolder h = (LibraryViewHolder) holder;
      final CheckableWrapper<DownloadCourse> wrapper = getWrapper(position);
      h.deleteCheckBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
      h.deleteCheckBox.setChecked(wrapper.isChecked());
      final DownloadCourse course = wrapper.getItem();
      h.titleView.setText(course.getTitle());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_DOWNLOADING) {
      // The header holder takes the folder listener set at this moment; a listener set later does
      // not reach holders already created.
      return new DownloadingFolderViewHolder(inflater.inflate(R.layout.download_recycler_item_downloading_folder, null),
          folderListener);
    } else if (viewType == TYPE_LIBRARY) {
      return new LibraryViewHolder(inflater.inflate(R.layout.download_recycler_item_library, parent, false),
          itemClickListener, (buttonView, isChecked) -> {
        //处理checkbox状态
        final LibraryViewHolder itemViewHolder = (LibraryViewHolder) buttonView.getTag();
        int itemPos = itemViewHolder.getAdapterPosition();
        // A negative adapter position means the holder is not bound to a current row, so no
        // wrapper changes, but the selection listener is still told.
        if (itemPos >= 0) {
          checkableItems.get(itemPos).setChecked(isChecked);
        }
        if (selectionListener != null) {
          // The listener gets true only when every course is now checked.
          selectionListener.onSelectionChanged(areAllChecked(isChecked));
        }
      });
    } else {
      return new VideoFolderViewHolder(inflater.inflate(R.layout.download_recycler_item_video_folder, null),
          itemClickListener, (buttonView, isChecked) -> {
        //处理checkbox状态
        final VideoFolderViewHolder itemViewHolder = (VideoFolderViewHolder) buttonView.getTag();
        // The box can also fire on rebind outside edit mode, when the header may be shown, so the
        // adapter position is mapped through getWrapper.
        int itemPos = itemViewHolder.getAdapterPosition();
        if (itemPos >= 0) {
          getWrapper(itemPos).setChecked(isChecked);
        }
        if (selectionListener != null) {
          selectionListener.onSelectionChanged(areAllChecked(isChecked));
        }
      });
    }
  }

  public void setSelectionChangedListener(SelectionChangedListener l) {
    selectionListener = l;
  }

  CheckableWrapper<DownloadCourse> getWrapper(int position) {
    // For example, with the header shown, adapter position 3 maps to wrapper index 2.
    int index = (hasDownloadingHeader() ? position - 1 : position);
    return checkableItems.get(index);
  }

  /**
   * Returns the first downloaded item of the row's course, so the course must have a non-null,
   * non-empty list in downloadedItems.
   */
  DownloadItem getDownloadItem(int position) {
    int index = (hasDownloadingHeader() ? position - 1 : position);
    //依据课程获取到此课程下的下载项
    DownloadCourse course = checkableItems.get(index).getItem();
    List<DownloadItem> items = downloadedItems.get(course);
    return items.get(0);
  }

  /**
   * Sums the byte sizes of all items and formats the total; a null list formats as zero.
   */
  private String formatTotalSize(List<DownloadItem> items) {
    long totalSize = 0;
    if (items != null) {
      for (DownloadItem item : items) {
        totalSize += item.getTotalSize();
      }
    }
    return FormatUtils.formatSize(totalSize);
  }

  /**
   * Percent of summed downloaded bytes over summed total bytes, multiplied before dividing in long
   * arithmetic; for example 30 of 120 MB gives 25, and a zero total returns 0 instead of dividing
   * by zero.
   */
  private int calculateProgress(List<DownloadItem> items) {
    long totalSize = 0, progress = 0;
    for (DownloadItem item : items) {
      totalSize += item.getTotalSize();
      progress += item.getDownloadedSize();
    }
    if (totalSize == 0) {
      return 0;
    } else {
      return (int) (100 * progress / totalSize);
    }
  }

  /**
   * Rebinds only row 0, so progress and speed can update without touching course rows; does
   * nothing without a header.
   */
  public void refreshDownloadingFolder() {
    if (hasDownloadingHeader()) {
      notifyItemChanged(0);
    }
  }

  /**
   * Adds the speeds of all items and formats the sum with the same size formatter used for totals.
   */
  private String formatTotalSpeed(List<DownloadItem> items) {
    long speed = 0;
    for (DownloadItem item : items) {
      speed += item.getSpeed();
    }
    return FormatUtils.formatSize(speed);
  }

  /**
   * Asks for a rebuild when nothing is stored yet, when the downloading count or course count
   * differs, or when any new course is missing from the stored map or has another item count; for
   * example, stored courses with 3 and 1 items against new ones with 3 and 2 rebuild. When all
   * counts match, stored data and check states stay.
   */
  public void updateData(VideoWrapperBean data) {
    boolean init = false;
    final Map<DownloadCourse, List<DownloadItem>> downloaded = data.getDownloadedItems();
    if (downloadingItems == null || downloadedItems == null ||
        downloadingItems.size() != data.getDownloadingItems().size() ||
        downloaded.size() != downloadedItems.size()) {
      init = true;
    } else {
      for (DownloadCourse course : downloaded.keySet()) {
        final List<DownloadItem> old = downloadedItems.get(course);
        final List<DownloadItem> items = downloaded.get(course);
        if (old == null || items == null || old.size() != items.size()) {
          init = true;
          break;
        }
      }
    }
    rebuildItems(data, init);
  }

  /**
   * A full refresh is needed because the header row appears or disappears, shifting every
   * position, and every delete box changes visibility.
   */
  public void setEditMode(boolean editMode) {
    this.editMode = editMode;
    notifyDataSetChanged();
  }

  /**
   * Removes each checked course from both the wrapper list and the map through the iterator,
   * keeping the two in step; returns true when no course is left. The downloading list stays
   * unchanged.
   */
  public boolean deleteCheckedItems() {
    final Iterator<CheckableWrapper<DownloadCourse>> iterator = checkableItems.iterator();
    while (iterator.hasNext()) {
      CheckableWrapper<DownloadCourse> wrapper = iterator.next();
      if (wrapper.isChecked()) {//删除选中的课程
        downloadedItems.remove(wrapper.getItem());
        iterator.remove();
      }
    }
    notifyDataSetChanged();
    return checkableItems.isEmpty();
  }

  /**
   * On a rebuild the new data replaces the stored references and every course gets a fresh
   * unchecked wrapper, so earlier selections are lost; otherwise nothing happens.
   */
  private void rebuildItems(VideoWrapperBean data, boolean init) {
    if (init) {
      this.downloadingItems = data.getDownloadingItems();
      this.downloadedItems = data.getDownloadedItems();
      this.checkableItems.clear();
      if (downloadedItems != null) {
        for (DownloadCourse course : downloadedItems.keySet()) {
          this.checkableItems.add(createWrapper(course));
        }
      }
      notifyDataSetChanged();
    }
  }

  /**
   * Reports select directly, since after this loop every course shares that state.
   */
  public void setAllChecked(boolean select) {
    for (CheckableWrapper<DownloadCourse> wrapper : checkableItems) {
      wrapper.setChecked(select);
    }
    if (selectionListener != null) {
      selectionListener.onSelectionChanged(select);
    }
    notifyDataSetChanged();
  }

  /**
   * Joins the item lists of checked courses, in row order, skipping courses with no list in the
   * map.
   */
  public List<DownloadItem> getCheckedItems() {
    List<DownloadItem> checkedItems = new ArrayList<>();
    for (CheckableWrapper<DownloadCourse> wrapper : checkableItems) {
      if (wrapper.isChecked()) {//加入选中的课程
        final List<DownloadItem> items = downloadedItems.get(wrapper.getItem());
        if (items != null) {
          checkedItems.addAll(items);
        }
      }
    }
    return checkedItems;
  }

  @NonNull
  protected <T> CheckableWrapper<T> createWrapper(T item) {
    CheckableWrapper<T> wrapper = new CheckableWrapper<>();
    wrapper.setChecked(false);
    wrapper.setItem(item);
    return wrapper;
  }

  /**
   * Uses position directly as a wrapper index and notifies that same position; the two match only
   * while no header row is shown, as in edit mode.
   */
  public void toggleChecked(int position) {
    CheckableWrapper<DownloadCourse> wrapper = checkableItems.get(position);
    wrapper.setChecked(!wrapper.isChecked());
    notifyItemChanged(position);
  }

  public void setOperationListener(ItemOperationListener l) {
    this.operationListener = l;
  }

  public void setFolderListener(FolderClickListener listener) {
    this.folderListener = listener;
  }

  public interface FolderClickListener {
    void onFolderClick();
  }

  /**
   * Finds the clicked view's holder through the view tag that each course holder sets on itself,
   * and ignores clicks while the holder has no adapter position.
   */
  protected static abstract class ItemClickListener implements View.OnClickListener {

    public abstract void onItemClick(int position, View view);

    @Override
    public void onClick(View v) {
      RecyclerView.ViewHolder itemViewHolder = (RecyclerView.ViewHolder) v.getTag();
      if (itemViewHolder != null) {
        int pos = itemViewHolder.getAdapterPosition();
        if (pos >= 0) {
          onItemClick(pos, v);
        }
      }
    }
  }

  class DownloadingFolderViewHolder extends RecyclerView.ViewHolder {
    TextView downloadCountView;
    TextView lastCourseView;
    TextView downloadSpeedView;
    ProgressBar progressBar;

    public DownloadingFolderViewHolder(View itemView, FolderClickListener listener) {
      super(itemView);
      downloadCountView = itemView.findViewById(R.id.tv_download_count);
      lastCourseView = itemView.findViewById(R.id.tv_last_course);
      downloadSpeedView = itemView.findViewById(R.id.tv_download_speed);
      progressBar = itemView.findViewById(R.id.pb_download);
      itemView.setOnClickListener(new DownloadingFolderClickListener(this,
          VideoDownloadAdapter.this, listener));
    }

  }

  private static class VideoFolderViewHolder extends RecyclerView.ViewHolder {
    ImageView courseImage;
    TextView courseNameView;
    TextView courseDescView;
    CheckBox deleteCheckBox;

    public VideoFolderViewHolder(View itemView,
                                 ItemClickListener listener,
                                 CompoundButton.OnCheckedChangeListener checkListener) {
      super(itemView);
      // The tag lets ItemClickListener find this holder from the clicked row.
      itemView.setTag(this);
      itemView.setOnClickListener(listener);
      courseImage = itemView.findViewById(R.id.iv_course);
      courseNameView = itemView.findViewById(R.id.tv_course_name);
      courseDescView = itemView.findViewById(R.id.tv_course_desc);
      deleteCheckBox = itemView.findViewById(R.id.cb_delete);
      // The check listener reads this tag to find the holder and its position.
      deleteCheckBox.setTag(this);
      deleteCheckBox.setOnCheckedChangeListener(checkListener);
    }
  }

  private static class LibraryViewHolder extends RecyclerView.ViewHolder {
    ImageView fileTypeView;
    TextView titleView;
    TextView abstractView;
    TextView statusView;
    AppCompatCheckBox deleteCheckBox;

    public LibraryViewHolder(View itemView,
                             ItemClickListener listener,
                             CompoundButton.OnCheckedChangeListener checkListener) {
      super(itemView);
      itemView.setTag(this);
      itemView.setOnClickListener(listener);
      titleView = itemView.findViewById(R.id.tv_title);
      abstractView = itemView.findViewById(R.id.tv_abstract);
      statusView = itemView.findViewById(R.id.tv_status_read);
      fileTypeView = itemView.findViewById(R.id.iv_file_type);
      deleteCheckBox = itemView.findViewById(R.id.cb_delete);
      deleteCheckBox.setTag(this);
      deleteCheckBox.setOnCheckedChangeListener(checkListener);
    }
  }

  public interface ItemOperationListener {
    void onItemOperate(String courseId, DownloadItem downloadItem, int index);
  }

  public interface SelectionChangedListener {
    void onSelectionChanged(boolean allSelect);
  }
}
