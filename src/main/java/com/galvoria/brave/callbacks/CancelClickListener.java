/*
 * Cancel-button handler for a host's progress dialog.
 */
package com.galvoria.brave.callbacks;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private final ProgressDialogHost owner;

    CancelClickListener(final ProgressDialogHost host) {
        this.owner = host;
    }

    /**
     * Marks the host dismissed, drops its dialog and interrupts its task.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // dismissed is set before the interrupt, so it is already true when the worker wakes.
        // workerThread must be set by the time of the click.
        this.owner.dismissed = true;
        this.owner.dialog = null;
        this.owner.workerThread.interrupt();
    }
}
