package com.nj.baijiayun.module_public.helper;

import com.nj.baijiayun.module_public.util.UrlUtils;

/**
 * Opens the school's H5 pages by path.
 */
public class JumpHelper {

    /**
     * needLogin, when given and true, sends a signed-out user to the login page instead.
     */
    public static void jump(String path, boolean... needLogin) {
        // Varargs: jump(path) never asks for login; only an explicit true does.
        if (needLogin.length > 0 && needLogin[0] && !UserInfoHelper.getInstance().isLogin()) {
            CourseNavigator.openLogin();
            return;
        }
        CourseNavigator.openUrl(UrlUtils.getH5Url(path));
    }

    /**
     * Always needs a signed-in user.
     */
    public static void toHomeworkSubmit(int periodsId) {
        jump("homework/submit?periods_id=" + periodsId, true);
    }
}
