/*
 * Read-only view of a user's media state: video and audio flags, original video height and width,
 * available video definitions, and the int returned by skipRelease.
 */
package com.baijiayun.playback.bean.models.imodels;

import com.baijiayun.playback.context.PBConstants;

import java.util.List;

public interface IMediaModel {
  IUserModel getUser();

  boolean isVideoOn();

  boolean isAudioOn();

  int getOriginalVideoHeight();

  int getOriginalVideoWidth();

  List<PBConstants.VideoDefinition> getVideoDefinitions();

  int skipRelease();
}
