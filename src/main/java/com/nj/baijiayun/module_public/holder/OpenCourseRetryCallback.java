/*
 * Callback for a play-info request that holds a loading dialog, a course type and a context, and
 * in the shown code its handling matches OpenCourseCallback. Success dismisses the dialog and
 * passes the PlayInfo payload with the course type to VideoPlayLauncher.launch. Failure dismisses
 * the dialog and toasts the exception message.
 */
package com.nj.baijiayun.module_public.holder;

import android.content.Context;

import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.widget.dialog.IosLoadingDialog;
import com.nj.baijiayun.module_public.helper.videoplay.response.PlayInfoResult;
import com.nj.baijiayun.module_public.helper.videoplay.VideoPlayLauncher;

final class OpenCourseRetryCallback extends BaseCallback<PlayInfoResult> {
	final IosLoadingDialog dialog;
	final int courseType;
	final Context context;

	OpenCourseRetryCallback(IosLoadingDialog dialog, int courseType, Context context) {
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
