/*
 * State shared by a progress dialog, its cancel listener and the worker thread that runs the task.
 */
package com.galvoria.brave.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * What ProgressDialogListener shows a progress dialog for: its task runs on workerThread while
 * progressBar and statusText show how far it is.
 */
public final class ProgressDialogHost {
    public final Context context;
    public final Runnable task;
    /**
     * Null once the dialog has been cancelled.
     */
    public AlertDialog dialog;
    /**
     * Becomes true on cancel, before workerThread is interrupted.
     */
    public boolean dismissed;
    public ProgressBar progressBar;
    public TextView statusText;
    public Thread workerThread;

    public ProgressDialogHost(final Context context, final Runnable task) {
        this.context = context;
        this.task = task;
    }
}
