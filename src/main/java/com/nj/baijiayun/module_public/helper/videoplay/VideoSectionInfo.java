package com.nj.baijiayun.module_public.helper.videoplay;

/**
 * The section (and its chapter) being played.
 */
public interface VideoSectionInfo {
    String getSectionTitle();

    String getChapterTitle();

    /**
     * The id is a string here, while recordPlayInfo takes section ids as ints.
     */
    String getSectionId();

    String getChapterId();
}
