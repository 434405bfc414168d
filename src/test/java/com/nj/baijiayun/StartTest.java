package com.nj.baijiayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_main.MainScreens;
import com.nj.baijiayun.module_public.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stub.server.ApiServer;

/** The app's start: BjyApp opens MainActivity, whose bottom tabs are the server's first five shown tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class StartTest {

    /** The home pages' loads may still be coming: closed, the pages drop them instead of loading images in the next test's app. */
    @After
    public void close() {
        MainScreens.closeAll();
    }

    @Test
    public void mainScreenShowsTheServersTabs() {
        MainActivity activity = MainScreens.open(MainActivity.class);
        ViewGroup bar = activity.findViewById(R.id.bottom_bar);
        assertTrue(TestApp.idleUntil(() -> bar.getChildCount() > 0));

        List<String> expected = new ArrayList<>();
        for (JsonElement tab : ApiServer.get().data.getAsJsonObject("main").getAsJsonArray("bottom_nav")) {
            if (tab.getAsJsonObject().get("is_show").getAsInt() == 1 && expected.size() < 5) {
                expected.add(tab.getAsJsonObject().get("title").getAsString());
            }
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            shown.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        assertEquals(expected, shown);
    }
}
