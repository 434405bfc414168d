/*
 * Shows one list of the learner's courses, either open or hidden, depending on the fragment's
 * arguments. The presenter loads the list and fills it through setCourses. The open list shows a
 * link that opens the same screen for hidden courses. Each list reloads whenever the
 * "COURSE_HIDE_RECOVER" event is posted on the app's LiveDataBus.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.MyCourseBean;
import com.nj.baijiayun.processor.CourseAdapterFactory;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import java.util.List;

/**
 * One list of the learner's courses (arguments: "type" course type, 0 for all; "hidden"). The open
 * list links to the hidden one; both reload when a course is hidden or recovered on its study page.
 */
public class MyCourseFragment extends BaseFragment<MyCoursePresenter> {
    private BaseRecyclerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_my_course;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = CourseAdapterFactory.createMyLearnedAdapter(getContext());
        recyclerView.setAdapter(adapter);
        View hiddenEntry = view.findViewById(R.id.tv_hide);
        // The link to hidden courses is shown only on the open list, so the hidden list never
        // links to itself.
        hiddenEntry.setVisibility(isHiddenList() ? View.GONE : View.VISIBLE);
        // The intent carries only "hidden", so the hidden list loads with type 0 (every type).
        hiddenEntry.setOnClickListener(v -> startActivity(new Intent(getContext(), MyCourseActivity.class).putExtra("hidden", true)));
    }

    private boolean isHiddenList() {
        // With no arguments, the list counts as the open one.
        return getArguments() != null && getArguments().getBoolean("hidden");
    }

    @Override
    public void registerListener() {
        // Observing with the view's lifecycle owner ends the subscription when the view is
        // destroyed. The posted course id is ignored, and the whole list reloads.
        LiveDataBus.get().with("COURSE_HIDE_RECOVER").observe(getViewLifecycleOwner(), courseId -> initData());
    }

    @Override
    public void initData() {
        // getInt gives 0 when "type" is missing, and 0 loads every course type.
        mPresenter.loadCourses(getArguments() == null ? 0 : getArguments().getInt("type"), isHiddenList());
    }

    @SuppressWarnings("unchecked")
    void setCourses(List<MyCourseBean> courses) {
        // Passes the loaded courses to the adapter with true.
        adapter.addAll(courses, true);
    }
}
