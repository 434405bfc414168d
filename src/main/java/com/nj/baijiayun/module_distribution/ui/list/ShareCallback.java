/*
 * Handles the share info request. It shows a loading view when the request starts. On success it
 * closes the loading view and opens a share dialog with the returned tip and the global
 * single-share setting. On failure it closes the loading view and shows the error message as a
 * toast.
 */
package com.nj.baijiayun.module_distribution.ui.list;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.constant.ShareType;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;
import com.nj.baijiayun.module_course.bean.response.ShareResponse;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.helper.setting.PublicSettings;
import com.nj.baijiayun.module_public.helper.share_login.ShareHelper;

import java.text.MessageFormat;

class ShareCallback extends BaseCallback<ShareResponse> {

    final DistributionListFragment fragment;

    ShareCallback(DistributionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.showLoadV();
    }

    @Override
    public void onSuccess(ShareResponse result) {
        fragment.closeLoadV();
        boolean isOpenSingleShare = PublicSettings.getInstance().isOpenSingleShare();
        CommonShareDialog dialog = new CommonShareDialog(fragment.getActivity(), isOpenSingleShare);
        dialog.setShareTip(result.getData().getShareTip())
                .setOnShareItemClickListener((position, v, bean) -> {
                    // For the image option the poster page is opened first; the share call below
                    // still runs for every option.
                    if (bean.getType() == ShareType.IMG) {
                        // The id is passed as a String, which keeps MessageFormat from applying
                        // number formatting; here it yields "id=0".
                        String path = MessageFormat.format("distribute/invite/post?id={0}&dis_type=2&source=1", String.valueOf(0));
                        JumpHelper.jump(path, new boolean[0]);
                    }
                    ShareHelper.share(fragment.getActivity(), result.getData(), bean, new ShareHelper.ShareListener(fragment));
                })
                .show();
    }

    @Override
    public void onFailure(Exception e) {
        fragment.closeLoadV();
        fragment.showToastMsg(e.getMessage());
    }
}
