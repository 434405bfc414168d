/*
 * A user's published media: audio and video state, original video size, available definitions,
 * media id and source type, raised hand, and any extra streams.
 */
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

import java.util.List;

public interface IMediaModel {
  IUserModel getUser();

  boolean isVideoOn();

  boolean isAudioOn();

  int getOriginalVideoHeight();

  int getOriginalVideoWidth();

  List<LPConstants.VideoDefinition> getVideoDefinitions();

  int skipRelease();

  String getMediaId();

  LPConstants.MediaSourceType getMediaSourceType();

  boolean hasExtraStreams();

  List<? extends IMediaModel> getExtraStreams();

  boolean isHandUp();
}
