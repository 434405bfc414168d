/*
 * Unpacks a library bundle into an app-private directory named after its version and points
 * SDKUpdateLib at it. dec2SBF gets the current version from BJYDecPlayerLib and compares it with a
 * version file: on a match it reuses the existing directory, otherwise it clears old files, copies
 * the rawso asset when no source path is given, and starts decLib. DecCallback reads the statics
 * dec2SBF set and writes the version file only on success, so a failed run repeats next time. True
 * means reused or started, not finished.
 */
package com.baijiayun.player;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class BJYBinaryFile {

    /**
     * Architecture subdirectory looked for inside the version directory; when it does not exist,
     * the version directory itself becomes the library path.
     */
    private static String arch_dir = "";
    private static final String VERSION_FILE_NAME = "sbf_version";
    private static final String arm32_dir = "armeabi";
    private static final String arm64_dir = "arm64-v8a";

    private static boolean sEnableArm32 = false;
    private static boolean sEnableArm64 = false;
    /**
     * Shared between dec2SBF and DecCallback: the version directory, the version file path and the
     * version to record on success.
     */
    private static String sOutPath = "";
    private static String sVersionFilePath = "";
    private static String sCurVersion = "";

    /**
     * Sets arch_dir even when enable is false, so whichever of the two enable methods ran last
     * picks the subdirectory.
     */
    static void enableArm32(boolean enable) {
        sEnableArm32 = enable;
        arch_dir = arm32_dir;
    }

    static void enableArm64(boolean enable) {
        sEnableArm64 = enable;
        arch_dir = arm64_dir;
    }

    static boolean isEnableArm32() {
        return sEnableArm32;
    }

    static boolean isEnableArm64() {
        return sEnableArm64;
    }

    /**
     * Deletes depth first; null or missing files are ignored and delete results are not checked.
     */
    static void deleteFile(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                // If the listing fails, the directory itself is left in place.
                if (files == null) {
                    return;
                }
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    /**
     * Replaces outPath with a copy of the asset, written in 8 KB chunks.
     */
    static void readAssetFile(AssetManager assetManager, String sourcePath, String outPath) {
        File file = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            file = new File(outPath);
            if (file.exists()) {
                deleteFile(file);
            }
            is = assetManager.open(sourcePath);
            file = new File(outPath);
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int length = -1;
            while ((length = is.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Overwrites the file with the string; an IOException goes to the caller.
     */
    static void writeFile(String path, String versionIDStr) throws IOException {
        BufferedWriter out = new BufferedWriter(new FileWriter(path));
        out.write(versionIDStr);
        out.close();
    }

    /**
     * Returns the whole file as a string, read in 1024-character chunks with the default charset.
     */
    static String readFile(String path) throws IOException {
        StringBuffer fileString = new StringBuffer();
        int ch = 0;
        BufferedReader in = new BufferedReader(new FileReader(path));
        char buf[] = new char[1024];
        while ((ch = in.read(buf)) != -1) {
            fileString.append(String.valueOf(buf, 0, ch));
        }
        in.close();
        return fileString.toString();
    }

    /**
     * Synchronized on the class, so concurrent callers run one at a time. Returns false for a null
     * context or an empty version.
     */
    public static synchronized boolean dec2SBF(Context context, String outpath) {
        if (context == null) {
            return false;
        }

        // The context is handed to TeaPlayerManager before the version is requested.
        TeaPlayerManager.getInstance().setContext(context);
        String curVersion = BJYDecPlayerLib.getInstance().curVersion();
        DLog.d("DecSohuBinaryFile", "curVersion=" + curVersion);
        if (TextUtils.isEmpty(curVersion)) {
            return false;
        }

        String baseDir = context.getFilesDir() + File.separator;
        sVersionFilePath = baseDir + VERSION_FILE_NAME;
        sCurVersion = curVersion;
        DLog.e("sVersionFilePath" + sVersionFilePath);
        String oldVersion = "";
        File versionFile = new File(sVersionFilePath);
        if (versionFile.exists()) {
            try {

                oldVersion = readFile(sVersionFilePath);
                DLog.e("oldVersion" + oldVersion);
                // Versions compare ignoring case. Example: a stored version v1 matching the
                // current one reuses <files>/v1/, or <files>/v1/arm64-v8a/ when that directory
                // exists, without decoding again.
                if (!TextUtils.isEmpty(oldVersion) && curVersion.equalsIgnoreCase(oldVersion)) {
                    sOutPath = baseDir + curVersion + File.separator;
                    String new_out_path = sOutPath + arch_dir + File.separator;
                    File archdir = new File(new_out_path);
                    if (archdir.exists()) {
                        SDKUpdateLib.setLibPath(new_out_path);
                    } else {
                        DLog.e("DecSohuBinaryFile", "arch unsupported2");
                        SDKUpdateLib.setLibPath(sOutPath);
                    }

                    SDKUpdateLib.setLibPrefix("lib");

                    DLog.d("DecSohuBinaryFile", "oldVersion==curVersion");

                    return true;
                }
                // A stale or empty marker is removed before unpacking, so an interrupted run
                // leaves no marker behind.
                deleteFile(versionFile);

            } catch (IOException e) {

                DLog.e("DecSohuBinaryFile", "IOException");
                e.printStackTrace();
            }
        }

        // Removes the previous version's directory; after a read error oldVersion stays empty and
        // that directory is kept.
        if (!TextUtils.isEmpty(oldVersion)) {
            deleteFile(new File(baseDir + oldVersion));
        }

        String new_out_path = baseDir + curVersion + File.separator;
        AssetManager assetManager = context.getAssets();
        File fout = new File(new_out_path);
        // Any leftover directory for this version is removed and recreated empty, so files from an
        // incomplete run do not mix in.
        if (fout.exists()) {
            deleteFile(fout);
        }
        fout.mkdirs();

        String soraw = outpath;
        // With no source path, the bundled rawso asset is copied into the new directory and used
        // as the source.
        if (TextUtils.isEmpty(soraw)) {
            readAssetFile(assetManager, "rawso", new_out_path + "rawso");
            soraw = new_out_path + "rawso";
        }

        DLog.e("DecSohuBinaryFile", "start dec");

        BJYDecPlayerLib.getInstance().setDecCallback(new DecCallback());

        // Set before decLib so DecCallback finds the directory even if it runs before this method
        // returns.
        sOutPath = new_out_path;
        DLog.e("DecSohuBinaryFile", "dec now");
        BJYDecPlayerLib.getInstance().decLib(soraw, new_out_path);
        return true;
    }

    /**
     * On failure it does nothing: no library path is set and no version file is written.
     */
    static class DecCallback implements BJYDecPlayerLib.SohuDecSoCallback {
        @Override
        public void decSoFinish(boolean success) {
            if (success) {
                String new_out_path = sOutPath + arch_dir + File.separator;
                DLog.e("DecSohuBinaryFile", "lib_path:" + new_out_path);
                File archdir = new File(new_out_path);
                if (archdir.exists()) {
                    SDKUpdateLib.setLibPath(new_out_path);
                } else {
                    DLog.e("DecSohuBinaryFile", "arch unsupported1");
                    SDKUpdateLib.setLibPath(sOutPath);
                }

                SDKUpdateLib.setLibPrefix("lib");
                try {
                    // The marker is written last, after the library path is set, so its presence
                    // means a finished decode.
                    writeFile(sVersionFilePath, sCurVersion);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
