/*
 * Pushes the share title and content from PublicSettings into CommonShareDialog, once right away
 * and again after ShareConfigCallback handles the share-config request.
 */
package com.nj.baijiayun.module_public.helper.setting.task;

import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;
import com.nj.baijiayun.module_public.helper.RetryPolicy;
import com.nj.baijiayun.module_public.helper.setting.PublicSettings;

import io.reactivex.schedulers.Schedulers;

public class ShareConfigTask extends BaseTask {

  @Override
  public void load() {
    // Applying before the request lets the dialog use the values already stored until the response
    // arrives.
    applyShareConfig();
    PublicSettings.getInstance().getApi()
        .getShareConfig()
        .retryWhen(new RetryPolicy())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .subscribe(new ShareConfigCallback(this));
  }

  final void applyShareConfig() {
    AppLogger.info("setShareConfig");
    CommonShareDialog.setShareTitle(PublicSettings.getInstance().getShareTitle());
    CommonShareDialog.setShareContent(PublicSettings.getInstance().getShareContent());
  }
}
