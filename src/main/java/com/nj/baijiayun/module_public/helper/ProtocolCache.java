/*
 * Caches agreement texts as files, one per key, in a "protocol" folder under the app cache
 * directory. fetchMissingContracts checks the protect and register contracts and requests each
 * empty one through PublicApi on an IO thread. The returned value is written with
 * writeProtocolFile, and the getters read the same files back through readProtocolFile. Read and
 * write failures are only logged.
 */
package com.nj.baijiayun.module_public.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.api.PublicApi;

import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class ProtocolCache {
    public static void writeProtocolFile(Context context, String name, String fileData) {
        FileWriter fileWriter;
        // Each name maps to its own file, which is overwritten on every write.
        File file = new File(context.getCacheDir() + "/protocol/" + name);
        File dirFile = file.getParentFile();
        // Creates the protocol folder on the first write.
        if (!dirFile.exists())
            dirFile.mkdirs();
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fileWriter = new FileWriter(file);
            fileWriter.write(fileData);
            fileWriter.close();
        } catch (Exception e) {
            AppLogger.e("save" + e.getMessage());
        }
    }

    public static String getProtectContract() {
        return readProtocolFile(BaseApp.getInstance(), "user_protect_contract");
    }

    public static String getRegisterContract() {
        return readProtocolFile(BaseApp.getInstance(), "user_register_contract");
    }

    private static String readProtocolFile(Context context, String fileName) {
        File file = new File(context.getCacheDir() + "/protocol/" + fileName);
        FileReader fileReader;

        StringBuilder fileDataBuilder = new StringBuilder();
        try {
            fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String str;
            // readLine strips line breaks, so multi-line text comes back joined into one line;
            // each line is also printed to standard output.
            while ((str = bufferedReader.readLine()) != null) {
                fileDataBuilder.append(str);
                System.out.println(str);
            }
            bufferedReader.close();
        } catch (Exception e) {
            AppLogger.e("get-->" + e.getMessage());
            // A missing or unreadable file yields "", which fetchMissingContracts treats as not
            // cached.
            return "";
        }

        return fileDataBuilder.toString();
    }

    public static void fetchMissingContracts() {
        // The fetch runs asynchronously, so the getters keep returning "" until its write
        // finishes.
        if (TextUtils.isEmpty(ProtocolCache.getProtectContract())) {
            fetchContract("user_protect_contract");
        }

        if (TextUtils.isEmpty(ProtocolCache.getRegisterContract())) {
            fetchContract("user_register_contract");
        }
    }

    @SuppressLint("CheckResult")
    private static void fetchContract(String key) {
        PublicApi.getInstance().getProtocol(key).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // The response data is a map keyed by the same name that is used for the file.
                    String value = response.getData().get(key);
                    writeProtocolFile(BaseApp.getInstance(), key, value);
                });
    }

    public static String getContract(String contract_name) {
        return readProtocolFile(BaseApp.getInstance(), contract_name);

    }
}
