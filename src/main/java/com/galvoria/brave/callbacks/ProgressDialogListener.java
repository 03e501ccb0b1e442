package com.galvoria.brave.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import bgn.gogohero.uc.R;

public final class ProgressDialogListener implements DialogInterface.OnClickListener {
    final ProgressDialogHost owner;

    public ProgressDialogListener(final ProgressDialogHost host) {
        this.owner = host;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // The clicked dialog closes first.
        dialogInterface.dismiss();
        final ProgressDialogHost owner = this.owner;
        // Any earlier progress dialog is closed and marked dismissed before it is replaced.
        if (owner.dialog != null) {
            owner.dialog.dismiss();
            owner.dismissed = true;
            owner.dialog = null;
        }
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(owner.context);
        alertDialogBuilder.setTitle(LocalizedText.getString(R.string.app_name, new String[0]));
        final View inflate = LayoutInflater.from(owner.context).inflate(R.layout.progress, null);
        // These views are rebound on every click, so they always point at the newest dialog.
        owner.progressBar = (ProgressBar)inflate.findViewById(R.id.progress);
        owner.statusText = (TextView)inflate.findViewById(R.id.textview);
        alertDialogBuilder.setView(inflate);
        alertDialogBuilder.setNegativeButton("取消", new CancelClickListener(owner));
        owner.dialog = alertDialogBuilder.create();
        final Window window = owner.dialog.getWindow();
        // not touch-modal, and no dimming behind the dialog
        window.setFlags(32, 32);
        window.clearFlags(2);
        owner.dialog.show();
        // owner.task runs on a new thread only after the dialog is shown, and each click starts
        // another thread.
        owner.workerThread = new Thread(owner.task);
        owner.workerThread.start();
    }
}
