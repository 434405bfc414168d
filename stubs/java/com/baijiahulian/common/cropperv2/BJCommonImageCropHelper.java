// Stand-in for the vendor's image picker / cropper: picks one image through the system picker and hands back a copy of it.
package com.baijiahulian.common.cropperv2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baijiahulian.common.cropperv2.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public class BJCommonImageCropHelper {

    public enum PhotoCropType {
        Free
    }

    public interface OnCropResultListener {
        void onCropSuccess(int type, List<String> path);

        void onCropCancel();
    }

    public interface OnHandlerResultCallback {
        void onHandlerSuccess(List<PhotoInfo> resultList);

        void onHandlerFailure(String errorMsg);
    }

    /**
     * Opens the system's image picker from the given activity; the chosen image, copied into the
     * app's cache, is reported as one path.
     */
    public static void openImageSingleAblum(Context context, PhotoCropType type, ThemeConfig themeConfig, OnCropResultListener listener) {
        PickFragment fragment = new PickFragment();
        fragment.listener = listener;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "bj_image_pick").commitNowAllowingStateLoss();
    }

    public static class PickFragment extends Fragment {
        private OnCropResultListener listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            String path = resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? copy(data.getData()) : null;
            if (listener != null) {
                if (path == null) {
                    listener.onCropCancel();
                } else {
                    listener.onCropSuccess(PhotoCropType.Free.ordinal(), Collections.singletonList(path));
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        private String copy(Uri uri) {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            File file = new File(requireContext().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
