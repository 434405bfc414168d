/*
 * Gson fills the page data from JSON, and the nested Course holds the flags the study page reads.
 * Its 0/1 int fields are exposed as booleans, and setHide, setCommentSuccess, setCommentContent
 * and setGrade change those values locally on the parsed object.
 */
package com.nj.baijiayun.module_course.bean.wx;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A learned course's study page: the course, its outline and the chapter last studied. A course
 * with chapters sends them (each with its sections); one without sends its sections flat.
 */
public class MyLearnedDetailWrapperBean {
    private Course course;
    private List<ChapterBean> chapters;
    private List<SectionBean> sections;
    @SerializedName("last_study_chapter_id")
    private int lastStudyChapterId;

    public Course getCourse() {
        return course;
    }

    /**
     * The outline: the chapters, or the flat sections when there are none.
     */
    public List getResult() {
        // Chapters are used only when non-null and non-empty. With chapters [] and sections [s1,
        // s2] it returns the sections, and with both missing it returns null. The raw List's
        // element type therefore differs by case, and callers must check it.
        return chapters != null && !chapters.isEmpty() ? chapters : sections;
    }

    public int getLastStudyChapterId() {
        return lastStudyChapterId;
    }

    public static class Course {
        @SerializedName("course_id")
        private int courseId;
        private String title;
        @SerializedName("course_type")
        private int courseType;
        @SerializedName("can_study")
        private int canStudy;
        @SerializedName("is_limit")
        private int limit;
        @SerializedName("is_hide")
        private int hide;
        @SerializedName("is_comment")
        private int commented;
        @SerializedName("comment_content")
        private String commentContent;
        private int grade;

        public int getCourseId() {
            return courseId;
        }

        public String getTitle() {
            return title;
        }

        public int getCourseType() {
            return courseType;
        }

        /**
         * Each is* method here is true only for the value 1, so 0, 2 or an absent key (default 0)
         * all read as false.
         */
        public boolean isCanStudy() {
            return canStudy == 1;
        }

        public boolean isLimit() {
            return limit == 1;
        }

        public boolean isHide() {
            return hide == 1;
        }

        /**
         * Stores true as 1 and false as 0 so isHide reads the same value back.
         */
        public void setHide(boolean hide) {
            this.hide = hide ? 1 : 0;
        }

        public boolean isCommented() {
            return commented == 1;
        }

        public void setCommentSuccess() {
            commented = 1;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }
    }
}
