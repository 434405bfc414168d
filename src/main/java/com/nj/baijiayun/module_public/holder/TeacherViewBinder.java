/*
 * Fills a fixed set of teacher name and avatar views in a list row from a list of teachers. Slots
 * are matched by index across the two id arrays. Each slot that has a teacher gets the name and a
 * circle-cropped avatar and is shown; every other slot is hidden.
 */
package com.nj.baijiayun.module_public.holder;

import android.widget.ImageView;

import com.nj.baijiayun.imageloader.loader.ImageLoaders;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.refresh.recycleview.RecyclerViewHolder;

import java.util.List;

public class TeacherViewBinder {
    /**
     * @param nameArrays  老师姓名view id （按照顺序）
     * @param imageArrays 老师图片view id （和{@code nameArrays}保持一致）
     */
    public static void bindTeachers(RecyclerViewHolder holder, List<PublicTeacherBean> data, int[] nameArrays, int[] imageArrays) {
        // A null list hides every slot. An empty list does the same through the loop below,
        // because data.size() - 1 is -1.
        if (data == null) {
            for (int i = 0; i < nameArrays.length; i++) {
                setTeacherVisibility(i, false, holder, nameArrays, imageArrays);
            }
        } else {
            for (int i = 0; i < nameArrays.length; i++) {
                // Teachers beyond nameArrays.length are ignored. imageArrays must be at least as
                // long as nameArrays, or indexing it throws.
                if (i <= data.size() - 1) {
                    holder.setText(nameArrays[i], data.get(i).getName());
                    ImageLoaders.newBuilder(holder.getConvertView().getContext()).setUrl(data.get(i).getAvatar()).setCircleCrop().into((ImageView) holder.getView(imageArrays[i]));
                    setTeacherVisibility(i, true, holder, nameArrays, imageArrays);
                } else {
                    setTeacherVisibility(i, false, holder, nameArrays, imageArrays);
                }
            }
        }
    }

    private static void setTeacherVisibility(int i, boolean visibility, RecyclerViewHolder holder, int[] nameArrays, int[] imageArrays) {
        holder.setVisibleInVisible(nameArrays[i], visibility);
        holder.setVisibleInVisible(imageArrays[i], visibility);
    }
}
