/*
 * Renders a student's group-class screen into target/groupclass.png, after a teacher in the same
 * room has started class, at 960 by 540 dp in landscape. The test asserts nothing and only prints
 * the file's path.
 */
package com.baijiayun.groupclassui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.livecore.LiveTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The group-class screen of a student in class with the teacher, drawn to target/groupclass.png.
 * Run with: mvn -o -q test -Dtest=GroupClassShot
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class GroupClassShot {

    @After
    public void close() {
        GroupClassTestSupport.closeAll();
    }

    @Test
    public void shot() throws Exception {
        // Fresh seed data and media permissions come before opening the screens, since the seats
        // ask for the camera before they publish.
        LiveTestSupport.freshServer();
        GroupClassTestSupport.grantMedia();
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1101", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1101", "小明");
        GroupClassTestSupport.startClass(teacher, student);
        // Half a second of wall time lets other threads post their work before the main looper is
        // idled.
        Thread.sleep(500);
        LiveTestSupport.idleUntil(() -> true, "");
        View root = student.getWindow().getDecorView();
        // Native graphics mode makes draw paint real pixels; the bitmap takes the size the
        // window's root got from layout.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/groupclass.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
