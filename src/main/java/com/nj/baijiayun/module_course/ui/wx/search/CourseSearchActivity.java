/*
 * Course search screen. Every edit of the search field sends the trimmed text to the presenter.
 * The presenter answers through showResults with the keyword and the matching titles, which the
 * adapter shows with the keyword marked. A tapped row sends its position to the presenter, which
 * opens that course.
 */
package com.nj.baijiayun.module_course.ui.wx.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.adapter.CourseSearchAdapter;

import java.util.List;

/**
 * Course search (route /course/search): the titles of the courses matching the typed keyword, the
 * keyword marked in each; a tap opens the course.
 */
public class CourseSearchActivity extends BaseAppActivity<CourseSearchPresenter> {
    private CourseSearchAdapter adapter;
    private EditText searchEdit;

    @Override
    protected int bindLayout() {
        return R.layout.course_activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.public_search_course);
        searchEdit = findViewById(R.id.search_edit);
        RecyclerView recyclerView = findViewById(R.id.rv_relative_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The search adapter is kept in a field so showResults can refill it.
        adapter = new CourseSearchAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void registerListener() {
        // Only the position is passed, so the presenter resolves it against the results it
        // returned last.
        adapter.setOnItemClickListener((holder, position, view, item) -> mPresenter.openCourse(position));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including deletions down to empty text. Trimming means
                // spaces alone search as an empty keyword.
                mPresenter.search(s.toString().trim());
            }
        });
    }

    void showResults(String keyword, List<String> titles) {
        // The keyword is set before the rows so that rows bound by addAll mark the new keyword,
        // not the old one.
        adapter.setKeyword(keyword);
        adapter.addAll(titles, true);
    }
}
