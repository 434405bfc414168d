package com.baijiayun.bjyrtcsdk.Util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.baijiayun.bjyrtcsdk.Common.Errors;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 日志输出类
 * <p>
 * Log util class,print to console or file
 */
public class LogUtil {

    private static final String TAG = "LogUtil";
    /**
     * SimpleDateFormat is not thread-safe, yet this one instance is shared by the caller threads
     * and the cleanup worker.
     */
    private static SimpleDateFormat sSp = new SimpleDateFormat("yyyyMMdd-HHmmss");
    private static boolean initFlag = false;

    private static boolean out2logcat = true;
    private static boolean is2Write = false;
    /**
     * Levels are compared against LogLevel values. Messages are dropped when currentLevel is
     * greater than the message's own level.
     */
    private static int currentLevel = 2;
    private static String absFile = null;
    private static String logFileName;
    private static String sZip2FatherFilePath;
    private static String sLogFileDirName;
    private static FileOutputStream fos = null;
    private static OutputStreamWriter osWritter = null;
    private static BufferedWriter bw = null;
    private static ThreadPoolExecutor mExecutor;

    /**
     * 初始化日志目录、压缩目录及线程池
     * <p>
     */
    private static void initFileAndExecutor(Context context) {
        if (mExecutor == null) {
            // Zipping and log cleanup run on this pool so file I/O stays off the caller's thread.
            mExecutor = (ThreadPoolExecutor) Executors.newCachedThreadPool();  //zip需要子线程
        }
        initFlag = true;
        File file = context.getExternalFilesDir(null);
        // This falls back to shared external storage when the app-specific directory is
        // unavailable.
        if (file == null || !file.exists()) {
            absFile = Environment.getExternalStorageDirectory().getPath();
        } else {
            absFile = file.getPath();
        }
        // The directory paths are set only once and kept across later inits, even if absFile
        // changes.
        if (sZip2FatherFilePath == null) {
            sZip2FatherFilePath = absFile + "/" + "bjyLogZip";
        }
        if (sLogFileDirName == null) {
            sLogFileDirName = absFile + "/" + "bjyLogFile";
        }
        File sLogFile = new File(sLogFileDirName);
        File sZipFile = new File(sZip2FatherFilePath);
        if (!sZipFile.exists()) {
            if (!sZipFile.mkdir()) {
                Log.d(TAG, "log File create Fail !!!");
            }
        }
        if (!sLogFile.exists()) {
            if (!sLogFile.mkdir()) {
                Log.d(TAG, "Zip File Create Fail !!!");
            }
        }
    }

    /**
     * @param context     context
     * @param level       输出级别，限制在2到8之间
     *                    Log level, @See LogLevel
     * @param out2logcat  是否输出到控制台
     *                    output 2 LogCat if true
     * @param is2Write    是否输出到文件
     *                    output 2 file if true
     */
    public static void intializeLogUtil(Context context, int level, boolean out2logcat, boolean is2Write) {
        initFileAndExecutor(context);
        // Level is clamped to 2..8, so for example 0 becomes 2 and 10 becomes 8.
        if (level > 8) level = 8;
        else if (level < 2) level = 2;
        setCurrentLevel(level);
        setOut2logcat(out2logcat);
        setIs2Write(is2Write);
    }

    /**
     * 设置日志文件，没有这文件了会自己创建(在日志目录下)
     * <p>
     * can set absPath
     *
     * @param path timeStamp:Long
     * @param phoneName phone's Model
     * @param bjyrtc_userId p2p or custom ID
     * @return false if LogUtil is not initialized
     */
    public static boolean setAbsPath(Long path, String phoneName, String bjyrtc_userId) {
        // sLogFileDirName is set only by init, so calling this before init would build a
        // "null/..." path.
        if (!initFlag){
            return false;
        }
        // The previous writers are dropped without being closed here. Call dispose first to
        // release them.
        fos = null;
        osWritter = null;
        bw = null;

        if (sSp == null) {
            sSp = new SimpleDateFormat("yyyyMMdd-HHmmss");
        }
        // The name starts with the timestamp before the first "_". cleanLogFile relies on this to
        // work out the file's age. For example: "20240101-120000_Pixel_42.txt".
        String logFileName = sSp.format(new Date(path)) + "_" + phoneName + "_" + bjyrtc_userId + ".txt";
        if (logFileName != null) {
            LogUtil.logFileName = logFileName;
            File sLogFile = new File(sLogFileDirName + "/" + LogUtil.logFileName);
            if (!sLogFile.exists()) {
                try {
                    sLogFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // FileOutputStream without append truncates, so reusing the same name overwrites
                // the earlier log.
                fos = new FileOutputStream(sLogFile);
                osWritter = new OutputStreamWriter(fos);
                bw = new BufferedWriter(osWritter);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * 设置是否输出到文件
     *
     * @param is2Write 是否需要输出到文件
     *                 is output 2 file
     */
    public static void setIs2Write(boolean is2Write) {
        LogUtil.is2Write = is2Write;
    }

    /**
     * 设置是否输出到控制台
     *
     * @param out2logcat 是否需要输出到控制台
     *                   is output 2 LogCat
     */
    public static void setOut2logcat(boolean out2logcat) {
        LogUtil.out2logcat = out2logcat;
    }

    /**
     * 设置当前的LOG 级别，LOG 只能选择该等级之上的级别
     *
     * @param currentLevel log等级
     *                     level, log level
     */
    public static void setCurrentLevel(int currentLevel) {
        LogUtil.currentLevel = currentLevel;
    }

    /**
     * 清理7天前的日志文件
     * <p>
     * clean Log file
     */
    public static void cleanLogFile() {
        File file = new File(sLogFileDirName);
        // This counts whole days since the epoch in UTC, so the age is a difference of day
        // numbers, not of hours.
        final long todayLong = System.currentTimeMillis() / (1000 * 60 * 60 * 24);
        final String[] files = file.list();
        if (files == null) return;
        if (mExecutor == null) {
            mExecutor = (ThreadPoolExecutor) Executors.newCachedThreadPool();  //zip需要子线程
        }
        try {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    for (final String s : files) {
                        // Names whose first "_" part does not parse are skipped through
                        // ParseException and are never deleted.
                        String timeStamp = s.split("_")[0];
                        try {
                            if (sSp == null) {
                                sSp = new SimpleDateFormat("yyyyMMdd-HHmmss");
                            }
                            Date date = sSp.parse(timeStamp);
                            long deLong = date.getTime() / (1000 * 60 * 60 * 24);
                            // abs means files dated 7 or more days in the future are deleted too.
                            long deltaTime = Math.abs(todayLong - deLong);  //获取差距天数，大于7天都删了
                            if (deltaTime >= 7) {
                                File deleteFile = new File(sLogFileDirName + "/" + s);
                                if (deleteFile.delete()) {
                                    Log.d("lbTest", "delete success" + deleteFile.getName());
                                } else {
                                    Log.d("lbTest", "delete fail" + deleteFile.getName());
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录异常
     * <p>
     * write the exception's stack trace and its causes to the log file
     *
     * @param ex exception to record
     */
    private static void solveTheException(Exception ex) {
        if (bw == null) {
            return;
        }
        // The PrintWriter is only flushed, never closed. Closing it would close the shared bw and
        // stop all later file logging.
        PrintWriter pw = new PrintWriter(bw);
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.flush();  //关闭IO流不可以
    }

    /**
     * verbose level,when level is Higher or equal than currentLevel output 2 file
     *
     * @param obj  tag of this message
     * @param text message of this log
     * @param es 是否写入文件
     */
    public static void v(Object obj, String text, boolean es) {
        v(obj, text, es, null);
    }

    /**
     * info level, when level is Higher or equal than currentLevel output 2 file
     *
     * @param obj  tag of this message
     * @param text message of this log
     * @param es 是否写入文件
     */
    public static void i(Object obj, String text, boolean es) {
        i(obj, text, es, null);
    }

    /**
     * debug level, when level is Higher or equal than currentLevel output 2 file
     *
     * @param obj  tag of this message
     * @param text message of this log
     * @param es 是否写入文件
     */
    public static void d(Object obj, String text, boolean es) {
        d(obj, text, es, null);
    }

    /**
     * warn level, when level is Higher or equal than currentLevel output 2 file
     *
     * @param obj  tag of this message
     * @param text message of this log
     * @param es 是否写入文件
     */
    public static void w(Object obj, String text, boolean es) {
        w(obj, text, es, null);
    }

    /**
     * error level, when level is Higher or equal than currentLevel output 2 file
     *
     * @param obj  tag of this message
     * @param text message of this log
     * @param es 是否写入文件
     */
    public static void e(Object obj, String text, boolean es) {
        e(obj, text, es, null);
    }

    /**
     * @param obj  tag of this message
     * @param text message of this log
     */
    public static void v(Object obj, String text) {
        // The two-argument overloads write to the file only when writing was enabled at init or
        // through setIs2Write.
        v(obj, text, is2Write);
    }

    /**
     * @param obj  tag of this message
     * @param text message of this log
     */
    public static void i(Object obj, String text) {
        i(obj, text, is2Write);
    }

    /**
     * @param obj  tag of this message
     * @param text message of this log
     */
    public static void d(Object obj, String text) {
        d(obj, text, is2Write);
    }

    /**
     * @param obj  tag of this message
     * @param text message of this log
     */
    public static void w(Object obj, String text) {
        w(obj, text, is2Write);
    }

    /**
     * @param obj  tag of this message
     * @param text message of this log
     */
    public static void e(Object obj, String text) {
        e(obj, text, is2Write);
    }

    /**
     * 写入日志及异常
     * <p>
     * write message and exception print 2 file
     *
     * @param tag       tag of this message
     * @param message   message of this log
     * @param exception exception stackTrace
     * @param level     level of this log
     */
    private static void write(String tag, String message, int level, Exception exception) {
        // Without init, absFile gets a fallback path but sLogFileDirName stays null, so the
        // fallback file is built under a "null/" path.
        if (absFile == null || sLogFileDirName == null) {
            mExecutor = (ThreadPoolExecutor) Executors.newCachedThreadPool();  //zip需要子线程
            absFile = "/sdcard/bjyLogFile";
        }
        // Lines logged before setAbsPath go to a separate "LogBeforeSetAbsPath" file. That name
        // has no "_" after the timestamp part besides this one, so cleanup can still parse its
        // age.
        if (logFileName == null || logFileName.isEmpty()) {
            if (sSp == null) {
                sSp = new SimpleDateFormat("yyyyMMdd-HHmmss");
            }
            long currentTimeStamp = System.currentTimeMillis();
            logFileName = sSp.format(new Date(currentTimeStamp)) + "_" + "LogBeforeSetAbsPath" + ".txt";
            File sLogFile = new File(sLogFileDirName + "/" + logFileName);
            // Writers are opened only when the file is new. If fos stayed null, no writers
            // are opened.
            if (!sLogFile.exists()) {
                try {
                    sLogFile.createNewFile();
                    fos = new FileOutputStream(sLogFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (fos != null) {
                    osWritter = new OutputStreamWriter(fos);
                    bw = new BufferedWriter(osWritter);
                }
            }
        }
        String format = "MM:dd HH:mm:ss.SSS";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long currentTimeStamp = System.currentTimeMillis();
        String timeStamp = sdf.format(new Date(currentTimeStamp));
        try {
            // Each line is flushed right away, so a crash loses at most the current line.
            if (bw != null) {
                bw.write(timeStamp + " " +
                        Thread.currentThread().getName() + " " +
                        level + "/" + tag + ":"
                );
                bw.write(message);
                bw.newLine();
                bw.flush(); //写入bw  中的内容
            }
            if (osWritter != null) {
                osWritter.flush();//写入osWritter 中的内容
            }
            if (fos != null) {
                fos.flush();//写入fos 中转流的内容
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exception != null) {
            solveTheException(exception);
        }
    }

    /**
     * 写入文件
     *
     * @param tag     tag of this message
     * @param message message of this log
     * @param level   level of this log
     */
    public static void write(String tag, String message, int level) {
        write(tag, message, level, null);
    }


    /**
     * 压缩文件
     * <p>
     * zip files to sZip2FatherFilePath
     *
     * @param srcPath file or directory to zip
     * @param zipPath zipPath
     * @throws IOException ex
     */
    private static void zip(String srcPath, String zipPath) throws IOException {
        File zfi = new File(srcPath);
        // This deletes srcPath itself when it is a file. When it is the log directory, delete
        // fails because the directory is not empty, and zipping goes on.
        if (zfi.exists()) {
            zfi.delete();
        }
        ZipOutputStream zos = null;
        try {
            File zipFile = new File(zipPath);
            File fileToZip = new File(srcPath);
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            if (fileToZip.isFile()) {
                zipFileOrDirectory(zos, fileToZip, "");
            } else {
                File[] files = fileToZip.listFiles();
                // listFiles returns null for an unreadable directory, which throws here. BJYzip
                // reports that as E30004.
                for (File file : files) {
                    zipFileOrDirectory(zos, file, "");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 压缩文件
     * <p>
     * zip files to sZip2FatherFilePath
     *
     * @param zos      zipOutputStream
     * @param fileToZip   file that will be zipped
     * @param parentFolder string of parent file in zip file
     * @throws IOException ex
     */
    private static void zipFileOrDirectory(ZipOutputStream zos, File fileToZip, String parentFolder) throws IOException {
        if (fileToZip.isDirectory()) {
            File[] files = fileToZip.listFiles();
            for (File file : files) {
                // The entry path keeps the folder hierarchy below the zipped root, for example
                // "sub/a.txt".
                zipFileOrDirectory(zos, file, parentFolder + fileToZip.getName() + "/");
            }
            return;
        }
        FileInputStream fis = null;
        try {
            // Files are copied in 4 KB chunks, so memory use stays fixed whatever the log size.
            byte[] buffer = new byte[4096];
            int length;
            fis = new FileInputStream(fileToZip);
            ZipEntry zipEntry = new ZipEntry(parentFolder + fileToZip.getName());
            zos.putNextEntry(zipEntry);
            while ((length = fis.read(buffer)) != -1) {
                zos.write(buffer, 0, length);
            }
            zos.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface ZipFileListener {
        /**
         * 压缩文件已准备完成
         * <p>
         * Zip file ready callback
         *
         * @param zipFileList 获取的ZIP文件列表
         */
        void onZipFileReady(String[] zipFileList);

        /**
         * log压缩的过程中发生错误则回调
         * <p>
         * log get problem callback
         *
         * @param error 错误码
         * @param ex    exception stackTrace
         */
        void onHandleLogError(Errors error, Exception ex);
    }

    /**
     * 打包成ZIP
     * <p>
     * Zip file logic
     *
     * @param destinationPath 生成的zip文件路径
     *                        path of the zip file to create
     */
    private static void BJYzip(final String destinationPath, final ZipFileListener observer) {
        if (mExecutor == null) {
            mExecutor = (ThreadPoolExecutor) Executors.newCachedThreadPool();  //zip需要子线程
        }
        try {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (sLogFileDirName != null) {
                            File file = new File(sLogFileDirName);
                            if (file.exists()) {
                                Log.d(TAG, "in Zip Method,");
                                String[] files = file.list();
                                // An empty log directory is reported as E30002 and no zip is made.
                                if (files == null || files.length == 0) {
                                    observer.onHandleLogError(Errors.E30002, null);  //log文件夹为空
                                    return;
                                }
                                zip(sLogFileDirName, destinationPath);
                                // The callback lists every file in the zip folder, including older
                                // zips, not only the one just made.
                                String[] zipFileList = getZipFileList();
                                if (zipFileList != null && zipFileList.length != 0) {
                                    observer.onZipFileReady(zipFileList);
                                }
                            } else {
                                observer.onHandleLogError(Errors.E30003, null); //log 文件夹不存在
                            }
                        }
                    } catch (Exception e) {
                        observer.onHandleLogError(Errors.E30004, e);
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 对外提供的获取zip文件方法
     *
     * @param context Context
     * @param zipFileListener zipListener
     */
    public static void getZipLogFile(Context context, final ZipFileListener zipFileListener) {
        if (!initFlag){
            initFileAndExecutor(context);
        }
        // Only the app-specific directory is accepted here. If it is unavailable, the call returns
        // without any callback.
        File file = context.getExternalFilesDir(null);
        if (file != null && file.exists()) {
            sZip2FatherFilePath = file.getPath() + "/" + "bjyLogZip";
            File sZipFile = new File(sZip2FatherFilePath);
            if (!sZipFile.exists()) {
                zipFileListener.onHandleLogError(Errors.E30003, null);
                return;
            }
        } else {
            return;
        }
        String phoneName = Build.MODEL;
        // Spaces are removed from the model name so the zip filename has none.
        if (phoneName != null) phoneName = phoneName.replaceAll(" ", "");
        String replaceName = phoneName == null ? "unknown" : phoneName;

        long currentTimeStamp = System.currentTimeMillis();
        String zipFileName = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(currentTimeStamp)).toString()
                + "_" + replaceName + ".zip";
        BJYzip(sZip2FatherFilePath + "/" + zipFileName, zipFileListener);
    }

    /**
     * 释放资源，关闭线程、IO流
     * <p>
     * to free io, shutdown executor
     */
    public static void dispose() {
        // Resetting the flag makes setAbsPath fail until init is called again. The pool is shut
        // down, and later zip or cleanup calls create a new one.
        initFlag = false;
        try {
            // Streams are closed from outer to inner. If one close throws, the remaining streams
            // and the executor are left untouched.
            if (bw != null) {
                bw.close();
                bw = null;
            }
            if (osWritter != null) {
                osWritter.close();
                osWritter = null;
            }
            if (fos != null) {
                fos.close();
                fos = null;
            }
            if (mExecutor != null) {
                mExecutor.shutdown();
                mExecutor = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取压缩文件的列表
     * <p>
     * Get all zip file List
     *
     * @return 返回文件列表
     * return String[] about fileList
     */
    private static String[] getZipFileList() {
        File file = new File(sZip2FatherFilePath);
        if (file.exists()) {
            return file.list();
        } else {
            return null;
        }
    }

    /**
     * 下面是带异常信息的log方法
     *
     * @param obj obj
     * @param text text
     */
    public static void v(Object obj, String text, boolean es, Exception ex) {
        // Each level method returns early when the configured level is higher, so es and ex are
        // ignored for filtered messages.
        if (currentLevel > LogLevel.VERBOSE.val) return;
        String tag;
        if (obj instanceof String) {
            tag = obj.toString();
        } else if (obj instanceof Class<?>) {
            tag = ((Class<?>) obj).getSimpleName();
        } else {
            // Other objects are tagged with their fully qualified class name, and a null obj
            // throws a NullPointerException here.
            tag = obj.getClass().getName();
        }
        if (out2logcat) Log.v(tag, text);
        if (es) {
            write(tag, text, LogLevel.VERBOSE.val, ex);
        }
    }

    public static void i(Object obj, String text, boolean es, Exception ex) {
        if (currentLevel > LogLevel.INFO.val) return;
        String tag;
        if (obj instanceof String) {
            tag = obj.toString();
        } else if (obj instanceof Class<?>) {
            tag = ((Class<?>) obj).getSimpleName();
        } else {
            tag = obj.getClass().getName();
        }
        if (out2logcat) Log.i(tag, text);
        if (es) {
            write(tag, text, LogLevel.INFO.val, ex);
        }
    }

    public static void d(Object obj, String text, boolean es, Exception ex) {
        if (currentLevel > LogLevel.DEBUG.val) return;
        String tag;
        if (obj instanceof String) {
            tag = obj.toString();
        } else if (obj instanceof Class<?>) {
            tag = ((Class<?>) obj).getSimpleName();
        } else {
            tag = obj.getClass().getName();
        }
        if (out2logcat) Log.d(tag, text);
        if (es) {
            write(tag, text, LogLevel.DEBUG.val, ex);
        }
    }

    public static void w(Object obj, String text, boolean es, Exception ex) {
        if (currentLevel > LogLevel.WARN.val) return;
        String tag;
        if (obj instanceof String) {
            tag = obj.toString();
        } else if (obj instanceof Class<?>) {
            tag = ((Class<?>) obj).getSimpleName();
        } else {
            tag = obj.getClass().getName();
        }
        if (out2logcat) Log.w(tag, text);
        if (es) {
            write(tag, text, LogLevel.WARN.val, ex);
        }
    }

    public static void e(Object obj, String text, boolean es, Exception ex) {
        if (currentLevel > LogLevel.ERROR.val) return;
        String tag;
        if (obj instanceof String) {
            tag = obj.toString();
        } else if (obj instanceof Class<?>) {
            tag = ((Class<?>) obj).getSimpleName();
        } else {
            tag = obj.getClass().getName();
        }
        if (out2logcat) Log.e(tag, text);
        if (es) {
            write(tag, text, LogLevel.ERROR.val, ex);
        }
    }
}
