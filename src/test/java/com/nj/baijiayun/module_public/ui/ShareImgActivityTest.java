/*
 * Checks that ShareImgActivity draws a share card from a ShareInfo extra and shares it to WeChat
 * as a PNG file. The activity is set up visible, and the test waits for its QR code and banner
 * data. It taps the first share target twice, then reads the ShareParams that the JShare library
 * received for WeChat. The image file at that path must start with the PNG signature.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareImgActivityTest {

    @Test
    public void previewIsSharedAsOnePngImage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareImgActivity.class)
                .putExtra("shareInfo", new ShareInfo("好课推荐", "一起来学习", "https://example.com/course/1"));
        ShareImgActivity activity = Robolectric.buildActivity(ShareImgActivity.class, intent).setup().visible().get();
        assertEquals("好课推荐", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Waits for both asynchronous loads before the card is shared.
        assertTrue(TestApp.idleUntil(() -> activity.qrCodeBase64 != null && !activity.bannerViewPager.getData().isEmpty()));
        assertTrue(activity.qrCodeBase64.startsWith("data:image/png;base64,"));

        RecyclerView targets = activity.findViewById(R.id.recyclerView);
        assertEquals("微信", ((TextView) targets.getChildAt(0)).getText().toString());
        // JShareInterface keeps every ShareParams it received per platform; counting from before
        // separates this test's share from earlier ones.
        int before = JShareInterface.received(Wechat.Name).size();
        targets.getChildAt(0).performClick();
        targets.getChildAt(0).performClick(); // a double tap renders once
        assertTrue(TestApp.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
        // Exactly one more share shows that the second tap was dropped.
        assertEquals(before + 1, JShareInterface.received(Wechat.Name).size());
        ShareParams shared = JShareInterface.received(Wechat.Name).get(before);
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(shared.getImagePath())) {
            assertEquals(4, in.read(head));
        }
        // 0x89 followed by "PNG" are the first four bytes of the PNG file signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
    }
}
