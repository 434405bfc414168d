/*
 * Loads the native decode library once and exposes its decode and version calls, turning native
 * status codes into Java values.
 */
package com.baijiayun.player;

import android.os.Build;

import java.io.File;

public class BJYDecRes {

    static boolean loadSuccess = false;

    static void loadLib(){
        if (loadSuccess){
            return;
        }

        String abi = Build.CPU_ABI;
        DLog.e("abi === " + abi);
        // Any ABI string containing 64 selects the 64-bit binary mode, and anything else selects
        // the 32-bit one.
        if (abi.contains("64")){
            BJYBinaryFile.enableArm64(true);
        } else {
            BJYBinaryFile.enableArm32(true);
        }

        try{
            String libName = SDKUpdateLib.getDecPrefix() + "DecRes" + SDKUpdateLib.getDecSuffix();

            // A configured directory is loaded by full path with .so appended; otherwise the name
            // is resolved through the app's library path.
            if (null != SDKUpdateLib.getDecSOPath() && SDKUpdateLib.getDecSOPath().length() > 0) {
               System.load(SDKUpdateLib.getDecSOPath() + File.separator + libName + ".so");
            } else {
                System.loadLibrary(libName);
            }
            loadSuccess = true;
        } catch (UnsatisfiedLinkError e) {
            // A failed load leaves the flag false, so the next loadLib call tries again.
            loadSuccess = false;
        } catch (Exception e) {
            loadSuccess = false;
        }
    }

    static boolean resDecode(String node_path, String doneFile){
        loadLib();

        if (!loadSuccess) {
            return false;
        }

        if (0 == Decode(node_path, doneFile)) {
            return true;
        } else {
            return false;
        }
    }

    static String version() {
        if (!loadSuccess) {
            return null;
        }
        return getVersion();
    }

    // 具体实现在 DecRes 原生库中
    private static native int Decode(String node_path, String doneFile);
    private static native String getVersion();
}
