/*
 * Exposes a section and its chapter as VideoSectionInfo, turning their int ids into Strings;
 * CourseHelper.findSectionWithChapter supplies the pair, passing a blank chapter for flat section
 * lists.
 */
package com.nj.baijiayun.module_course.helper;

import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_public.helper.videoplay.VideoSectionInfo;

final class SectionVideoInfo implements VideoSectionInfo {
  
  /**
   * Both beans must be non-null, since each getter dereferences them without a check.
   */
  final SectionBean section;
  final ChapterBean chapter;
  
  SectionVideoInfo(SectionBean section, ChapterBean chapter) {
    this.section = section;
    this.chapter = chapter;
  }
  
  @Override
  public String getSectionTitle() {
    return section.getPeriodsTitle();
  }
  
  @Override
  public String getChapterTitle() {
    return chapter.getTitle();
  }
  
  @Override
  public String getSectionId() {
    return String.valueOf(section.getId());
  }
  
  @Override
  public String getChapterId() {
    return String.valueOf(chapter.getId());
  }
}
