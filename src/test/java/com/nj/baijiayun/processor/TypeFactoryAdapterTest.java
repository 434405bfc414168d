/*
 * Checks Module_courseOutlineAdapter with the course outline beans. A ChapterBean and a
 * SectionBean must get different view types and a ChapterHolder and a SectionHolder, and each
 * title must be bound into its holder's text view. A click on a row must hand its bean to the item
 * click listener. A real RecyclerView is laid out in a plain Robolectric activity.
 */
package com.nj.baijiayun.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.adapter.outline_holder.ChapterHolder;
import com.nj.baijiayun.module_course.adapter.outline_holder.SectionHolder;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TypeFactoryAdapterTest {

    @Test
    public void outlineAdapterMakesEachBeansHolderAndBindsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Module_courseOutlineAdapter adapter = new Module_courseOutlineAdapter(activity);
        ChapterBean chapter = new ChapterBean();
        chapter.setTitle("第一章 函数");
        SectionBean section = new SectionBean();
        section.setPeriodsTitle("1.1 映射");
        adapter.addAll(Arrays.asList(chapter, section));
        List<Object> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((holder, position, view, item) -> clicked.add(item));
        list.setAdapter(adapter);
        // The fixed 400 by 800 size gives the list room to lay out both rows.
        activity.setContentView(list, new ViewGroup.LayoutParams(400, 800));
        // Idling the main looper runs the pending layout, which creates and binds both holders so
        // findViewHolderForAdapterPosition can return them.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertTrue(first instanceof ChapterHolder);
        assertTrue(second instanceof SectionHolder);
        assertEquals("第一章 函数", ((TextView) first.itemView.findViewById(R.id.tv_chapter_name)).getText().toString());
        assertEquals("1.1 映射", ((TextView) second.itemView.findViewById(R.id.tv_section_title)).getText().toString());
        assertTrue(adapter.getItemViewType(0) != adapter.getItemViewType(1));

        second.itemView.performClick();
        // Clicking the section row hands exactly that bean to the listener, once.
        assertEquals(Arrays.asList(section), clicked);
    }
}
