/*
 * Turns a tar.gz signal archive into a PBRoomData for offline playback and passes it to an RxJava
 * emitter. loadRoomData first reuses an earlier extraction under outDir or extracts the archive
 * there, and records the entry names in entryNames. The lookup helpers read entryNames and outDir,
 * so they only make sense after that step. From those names it fills in the all, command and
 * expression files, the numbered chat files and a map of slide images, or emits an error with code
 * 1 when no entries are known. Extraction refuses any entry that would resolve outside the target
 * folder.
 */
package app.offline;

import app.playback.log.LogReporter;

import android.text.TextUtils;

import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.mocklive.PBRoomImpl;
import com.baijiayun.playback.util.FileUtils;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.apache.commons.compress.utils.IOUtils;

public class OfflineSignalLoader {
    public File signalFile;
    /**
     * Mutable: loadRoomData replaces it with outDir/classId when it reuses an earlier extraction.
     */
    public File outDir;
    /**
     * Relative entry names from the archive or the directory listing; null after a failed
     * extraction.
     */
    public List<String> entryNames;
    public long classId;
    /**
     * Optional; when set, loadRoomData stores the size of the signal folder in it. The first
     * constructor leaves it null.
     */
    public PBRoomImpl.OfflineEntry offlineEntry;

    public OfflineSignalLoader(String signalFilePath, File outDir, long classId) {
        this.signalFile = new File(signalFilePath);
        this.outDir = outDir;
        this.classId = classId;
        LogReporter.getInstance().logInfo("signalFilePath:" + signalFilePath + ", outDir:" + this.outDir.getAbsolutePath());
    }

    /**
     * Subfolder example: classId 123, sessionId 45, version 2 gives "123_45_2"; a part that is zero
     * or negative is left out, so sessionId 0 gives "123_2". The other constructor uses outDir as
     * given.
     */
    public OfflineSignalLoader(String signalFilePath, File outDir, long classId, long sessionId, int version, PBRoomImpl.OfflineEntry offlineEntry) {
        this.signalFile = new File(signalFilePath);
        String subDir = String.valueOf(classId);
        if (sessionId > 0)
            subDir += "_" + sessionId;
        if (version > 0)
            subDir += "_" + version;
        this.outDir = new File(outDir, subDir);
        this.classId = classId;
        this.offlineEntry = offlineEntry;
        LogReporter.getInstance().logInfo("signalFilePath:" + signalFilePath + ", outDir:" + this.outDir.getAbsolutePath());
    }

    public void loadRoomData(ObservableEmitter<? super PBRoomData> emitter) {

        // An earlier extraction is reused only when outDir and outDir/classId both exist and
        // have entries. outDir must be a directory if it exists.
        boolean isSignalDirExist = outDir.exists() && outDir.listFiles().length > 0;//判断是否解压过
        if(isSignalDirExist){
             isSignalDirExist = new File(outDir, String.valueOf(classId)).exists() && new File(outDir, String.valueOf(classId)).listFiles().length > 0;
        }
        if (isSignalDirExist) {
            // From here on, paths resolve against the class folder. The reused listing is one
            // level deep, and its directory names carry no trailing separator.
            outDir = new File(outDir, String.valueOf(classId));
            entryNames = new ArrayList<>(Arrays.asList(outDir.list()));
            LogReporter.getInstance().logInfo("isSignalDirExist true。 mOutDir.size=" + outDir.list().length);
        } else {
            try {
                entryNames = extractTarGz(signalFile, outDir.getAbsolutePath());
            } catch (IOException e) {
                LogReporter.getInstance().logError("unTar error:" + e.getMessage());
                e.printStackTrace();
                entryNames = null;
                // Remove the partly written class folder so a later load extracts again.
                deleteRecursively(new File(outDir, String.valueOf(classId)));
            }
        }

        if (offlineEntry != null) {
            // Measured after the reuse check, so this is the class folder when reused and the
            // whole extraction folder otherwise. It runs even when extraction failed.
            offlineEntry.signalSize = FileUtils.sizeOfDirectory(outDir);
        }

        PBRoomData roomData = new PBRoomData();
        roomData.signal = new PBRoomData.PBSignal();
        roomData.signal.expression = new PBRoomData.FileUrl();
        roomData.signal.expressionDir = new PBRoomData.FileUrl();
        //构造聊天记录文件
        File[] chatFiles = entryNames == null ? new File[0] : buildChatFiles();
        // signal.chat stays null, not an empty array, when no chat entries were found.
        if (chatFiles.length > 0) {
            roomData.signal.chat = new PBRoomData.FileUrl[chatFiles.length];

            for (int i = 0; i < roomData.signal.chat.length; i++) {
                roomData.signal.chat[i] = new PBRoomData.FileUrl();
                roomData.signal.chat[i].localFile = chatFiles[i];
                roomData.signal.chat[i].name = "chat_" + i + ".json";
            }
        }


        roomData.pptFiles = new HashMap<>();
        // Checked after chat setup; a null or empty list gives no chat files, and on this path
        // onNext is never called.
        if (entryNames == null || entryNames.size() == 0) {
            LogReporter.getInstance().logError("数据文件解压失败，请检查文件完整性");
            emitter.onError(new LPError(1, "数据文件解压失败，请检查文件完整性"));
            return;
        }

        // Each lookup takes the first entry in list order that ends with the suffix; an empty
        // result leaves that field unset.
        String entryAllJson = findEntryEndingWith("all.json");
        if (!TextUtils.isEmpty(entryAllJson)) {
            roomData.signal.all = new PBRoomData.FileUrl();
            roomData.signal.all.localFile = new File(outDir, entryAllJson);
        }

        String entryCommandJson = findEntryEndingWith("command.json");
        if (!TextUtils.isEmpty(entryCommandJson)) {
            roomData.signal.command = new PBRoomData.FileUrl();
            roomData.signal.command.localFile = new File(outDir, entryCommandJson);
        }

        String entryExpressionJson = findEntryEndingWith("expression.json");
        if (TextUtils.isEmpty(entryExpressionJson)) {
            roomData.signal.expression.localFile = null;
        } else {
            roomData.signal.expression.localFile = new File(outDir, entryExpressionJson);
        }
        //解压得到的目录条目以分隔符结尾，直接列出的目录名则没有
        String entryExpressionDir = findEntryEndingWith("expression" + (isSignalDirExist ? "" : File.separator));
        if (TextUtils.isEmpty(entryExpressionDir)) {
            roomData.signal.expressionDir.localFile = null;
        } else {
            roomData.signal.expressionDir.localFile = new File(outDir, entryExpressionDir);
        }
        for (String path : entryNames) {
            // Any .png or .jpg whose path lacks expression counts as a slide image. The map is
            // keyed by bare file name, so two images with the same name in different folders keep
            // only the later one.
            if ((path.endsWith(".png") || path.endsWith(".jpg")) && !path.contains("expression")) {
                File file = new File(outDir, path);
                roomData.pptFiles.put(file.getName(), file.getAbsolutePath());
            }
        }
        emitter.onNext(roomData);
    }

    /**
     * Returns the first matching name in entryNames order, or an empty string when none matches;
     * entryNames must be non-null.
     */
    public final String findEntryEndingWith(String suffix) {
        for (String entry : entryNames) {
            if (entry.endsWith(suffix)) {
                return entry;
            }
        }
        return "";
    }

    /**
     * Finds the highest chat_N.json index and returns a file for every index from 0 to that
     * maximum, all in the folder of the first chat entry seen. Example with separator /: entries
     * a/chat_0.json and a/chat_2.json give max 2 and three files, outDir/a/chat_0.json through
     * chat_2.json, including chat_1 even though it was not listed. With no chat entries, max stays
     * -1 and the array is empty.
     */
    public final File[] buildChatFiles() {
        int max = -1;
        String example = "";
        for (String entry : entryNames) {
            if (entry.endsWith(".json")) {
                String[] parts = entry.split(File.separator);
                if (parts.length > 0 && parts[parts.length - 1].startsWith("chat_")) {
                    // For chat_12.json, dropping the five-character prefix leaves 12.json, and
                    // cutting at .json leaves 12. A name whose remainder is not a number makes
                    // parseInt throw.
                    int num = Integer.parseInt(parts[parts.length - 1].substring(5).split(".json")[0]);
                    if (TextUtils.isEmpty(example)) {
                        example = entry;
                    }
                    max = Math.max(max, num);
                }
            }
        }
        //chat_0.json位置在根目录下或者不在跟目录下
        String[] parts = example.split(File.separator);
        StringBuilder bd = new StringBuilder();
        // Rebuilds the folder prefix with a leading and a trailing separator; for a chat file at
        // the root the prefix is just the separator.
        for (int i = 0; i < parts.length - 1; i++) {
            bd.append(File.separator + parts[i]);
        }
        bd.append(File.separator);

        File[] result = new File[max + 1];
        for (int i = 0; i < result.length; i++) {
            result[i] = new File(outDir, bd.toString() + "chat_" + i + ".json");
        }
        return result;
    }

    /**
     * Extracts every entry of the gzip-compressed tar into folder and returns the entry names in
     * archive order, directories included. An entry that resolves outside folder, or a directory
     * that cannot be created, stops extraction with an IOException. Files already written stay in
     * place.
     */
    public static List<String> extractTarGz(File file, String folder) throws IOException {
        final TarArchiveInputStream fin = new TarArchiveInputStream(new GzipCompressorInputStream(new FileInputStream(file)));
        TarArchiveEntry entry = fin.getNextTarEntry();

        final List<String> files = new ArrayList<>();
        final File baseDir = new File(folder);
        while (entry != null) {
            final String path = folder + File.separator + entry.getName();
            final File dstFile = new File(path);
            if (!isInsideFolder(baseDir, dstFile)) {
                fin.close();
                throw new IOException("entry is outside of the target directory: " + entry.getName());
            }

            if (entry.isDirectory()) {
                if (!(dstFile.isDirectory() || dstFile.mkdirs())) {
                    throw new IOException("failed to create directory " + dstFile);
                }
                files.add(entry.getName());
            } else {
                final File parentFile = dstFile.getParentFile();
                // Parent folders are created here too, because a file entry can appear without a
                // preceding directory entry.
                if (!(parentFile.isDirectory() || parentFile.mkdirs())) {
                    throw new IOException("failed to create directory " + parentFile);
                }

                final FileOutputStream out = new FileOutputStream(dstFile);
                IOUtils.copy(fin, out);
                out.close();
                files.add(entry.getName());
            }
            entry = fin.getNextTarEntry();
        }
        fin.close();
        return files;
    }

    /**
     * Deletes children before the folder itself. On a plain file, listFiles returns null and only
     * that file is deleted. A failed delete is not reported.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first. The added
     * separator stops a sibling such as /data/out2 from passing as inside /data/out. The base
     * folder itself also counts as inside.
     */
    private static boolean isInsideFolder(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

}
