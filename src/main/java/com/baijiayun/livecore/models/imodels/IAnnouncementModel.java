/*
 * Read-only view of an announcement: its text and a link.
 */
package com.baijiayun.livecore.models.imodels;

public interface IAnnouncementModel {
    String getContent();
    String getLink();
}
