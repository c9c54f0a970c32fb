/*
 * Timber tree that appends every log call to a text file under the app's external cache directory,
 * one file per store id. Each call opens the file, writes a timestamped banner line followed by
 * the tagged message and blank lines, then closes the writers.
 */
package com.welnelor.neighbours.utility;

import android.content.Context;

import com.welnelor.neighbours.Infrastructure.AppComman;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import timber.log.Timber;

public class FileLogTree extends Timber.Tree {

    private final Context context;
    public static final String logFileName="swipeby_app_log.txt";

    public FileLogTree(Context applicationContext) {
        this.context=applicationContext;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {

        // If the folder is missing and cannot be created, the entry is silently dropped.
        File myDir = new File(context.getExternalCacheDir(),"swipebyFileLogs");
        if (!myDir.exists()) {
            if (!myDir.mkdirs()) {
                return;
            }
        }

        String entry = "[" + tag + "] " + message;
        String date = new SimpleDateFormat("EEE, dd MMM yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());
        FileWriter filewriter = null;
        BufferedWriter out = null;

        try {


            // The store id is read on every call, so entries go to whichever store's file is
            // current.
            File log = new File(myDir,AppComman.getInstance(context).getStoreId()+"_"+logFileName);
            // The true flag opens in append mode, keeping earlier entries.
            filewriter = new FileWriter(log,true);
            out = new BufferedWriter(filewriter);

            out.append("<<<<<<<<===================  ").append(date).append("  ===================>>>>>>>>");
            out.newLine();
            out.newLine();
            out.append(entry);
            out.newLine();
            out.newLine();
            out.newLine();

        } catch (IOException e) {
            e.printStackTrace();

        }finally {
            try {
                // Closing the buffered writer flushes its pending text to the file.
                if(out != null)
                    out.close();
                if(filewriter != null)
                    filewriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
