/*
 * Checks that a layout from the live UI library inflates through DataBindingUtil in this app and
 * that its binding variables reach its text views.
 */
package com.nj.baijiayun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.baijiayun.live.ui.databinding.FragmentPadErrorBinding;
import com.baijiayun.live.ui.error.ErrorFragmentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDataBinderMapperTest {

    @Test
    public void liveUiLayoutsBindThroughTheAppMapper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated with no parent and not attached; the returned binding is the class generated
        // for fragment_pad_error.
        FragmentPadErrorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                com.baijiayun.live.ui.R.layout.fragment_pad_error, null, false);

        binding.setCheckUnique(true);
        binding.setErrorModel(new ErrorFragmentModel("网络错误", "连接已断开", false));
        // Idling the main looper lets the pending bindings run, so the text views hold the model's
        // title and reason before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络错误", binding.fragmentErrorTitle.getText().toString());
        assertEquals("连接已断开", binding.fragmentErrorReason.getText().toString());
    }
}
