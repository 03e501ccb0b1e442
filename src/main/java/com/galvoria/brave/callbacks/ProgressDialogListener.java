/*
 * On click, closes the clicked dialog and any progress dialog the host already holds. It then
 * builds a fresh progress dialog and stores its progress bar and text view on the host. Finally it
 * shows the dialog and starts the host's task on a new thread. The host's fields are shared state
 * between this listener, the cancel listener and the worker.
 */
package com.galvoria.brave.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import bgn.gogohero.uc.R;

public final class ProgressDialogListener implements DialogInterface.OnClickListener {
    final ProgressDialogHost owner;

    public ProgressDialogListener(final ProgressDialogHost host) {
        this.owner = host;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
        if (owner.dialog != null) {
            owner.dialog.dismiss();
            // dismissed is set only when an earlier progress dialog existed.
            owner.dismissed = true;
            owner.dialog = null;
        }
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(owner.context);
        alertDialogBuilder.setTitle(LocalizedText.getString(R.string.app_name));
        final View inflate = LayoutInflater.from(owner.context).inflate(R.layout.progress, null);
        owner.progressBar = inflate.findViewById(R.id.progress);
        owner.statusText = inflate.findViewById(R.id.textview);
        alertDialogBuilder.setView(inflate);
        alertDialogBuilder.setNegativeButton("取消", new CancelClickListener(owner));
        owner.dialog = alertDialogBuilder.create();
        final Window window = owner.dialog.getWindow();
        // Not-touch-modal lets touches outside the dialog reach the windows behind it, and
        // clearing the dim flag keeps what is behind undimmed.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        owner.dialog.show();
        // The worker starts only after the views are stored on the host and the dialog is shown;
        // each click creates a new thread.
        owner.workerThread = new Thread(owner.task);
        owner.workerThread.start();
    }
}
