/*
 * Sends each log record to logcat through Logger and, once init has opened a file, also appends it
 * there with a timestamp until close. All three methods lock on the class, so the single shared
 * writer is opened, used and released by one thread at a time.
 */
package com.cyderia.common.util;

import com.cyderia.util.DateFormatter;
import com.cyderia.util.DirUtil;
import com.cyderia.util.Logger;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * 连接日志：每条记录交给Logger写到logcat，init之后还追加写入日志文件，直到close。
 */
public class LogUtil {

    private static Writer writer;

    /**
     * 打开日志文件（追加），之前打开的文件先关闭
     */
    public static synchronized void init(String path) {
        // Runs close first, so any earlier writer is released and reset to null before the new
        // file is opened; if opening then fails, writer stays null and only logcat gets records.
        close();
        try {
            writer = new FileWriter(path, true);
        } catch (IOException e) {
            Logger.log("打开日志文件失败：" + path);
        }
    }

    /**
     * 一条记录一行：时间 标签: 内容
     */
    public static synchronized void log(String tag, String message) {
        Logger.log(tag + ": " + message);
        if (writer == null) {
            return;
        }
        try {
            writer.write(DateFormatter.currentTime() + " " + tag + ": " + message + "\n");
            // Flushing after every record puts each line in the file at once, even if close is
            // never called.
            writer.flush();
        } catch (IOException e) {
            Logger.log("写日志文件失败：" + e.getMessage());
        }
    }

    public static synchronized void close() {
        DirUtil.closeQuietly(writer);
        writer = null;
    }
}
