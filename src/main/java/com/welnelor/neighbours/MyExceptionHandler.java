package com.welnelor.neighbours;

import androidx.appcompat.app.AppCompatActivity;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.splunk.mint.Mint;

public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {

    private AppCompatActivity activity;
    private Thread.UncaughtExceptionHandler previous;

    /**
     * The activity is kept to reach AppComman when a crash is recorded. The handler installed before
     * (the one before an earlier MyExceptionHandler) is kept to end the process after recording.
     */
    public MyExceptionHandler(AppCompatActivity act)
    {
        this.activity=act;
        previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof MyExceptionHandler) previous = ((MyExceptionHandler) previous).previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // Errors from a failed message send are ignored; everything else marks a crash, is reported
        // and goes on to the previous handler, which ends the process
        if(exception!=null &&(exception.getMessage()==null||!exception.getMessage().contains("IOException while sending message"))&&exception!=null) {
            // The crash flag is set before reporting, so it still lands if reporting fails; any
            // failure is logged instead.
            try {
                AppComman.getInstance(activity).setIsCrashed(true);
                // Wrapped because logException takes an Exception, not any Throwable.
                Mint.logException(new Exception(exception));
            }
            catch (Exception e)
            {
                Mint.logException(e);
            }
            if (previous != null) previous.uncaughtException(thread, exception);
        }
    }
}
