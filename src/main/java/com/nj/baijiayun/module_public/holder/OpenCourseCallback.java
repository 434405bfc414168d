/*
 * Handles the play-info request that PublicCourseHolder.playPublicOpenCourse subscribes to, and
 * closes the loading dialog that method showed whichever way the request ends. On success the
 * PlayInfo payload and the course type captured at construction go to VideoPlayLauncher.launch. On
 * failure the exception message is shown as a toast in the stored context.
 */
package com.nj.baijiayun.module_public.holder;

import android.content.Context;

import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.widget.dialog.IosLoadingDialog;
import com.nj.baijiayun.module_public.helper.videoplay.response.PlayInfoResult;
import com.nj.baijiayun.module_public.helper.videoplay.VideoPlayLauncher;

final class OpenCourseCallback extends BaseCallback<PlayInfoResult> {
	final IosLoadingDialog dialog;
	final int courseType;
	final Context context;

	OpenCourseCallback(IosLoadingDialog dialog, int courseType, Context context) {
		this.dialog = dialog;
		this.courseType = courseType;
		this.context = context;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(PlayInfoResult result) {
		dialog.dismiss();
		VideoPlayLauncher.launch(result.getData(), courseType);
	}

	@Override
	public void onFailure(Exception e) {
		dialog.dismiss();
		ToastUtils.show(context, e.getMessage());
	}
}
