/*
 * Read-only view of an announcement, made of its content and its link.
 */
package com.baijiayun.playback.bean.models.imodels;

public interface IAnnouncementModel {
    String getContent();
    String getLink();
}
