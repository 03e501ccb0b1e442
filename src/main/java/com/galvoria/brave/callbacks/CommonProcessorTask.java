/*
 * Handles one packet by its leading type byte. Type 0 starts movie playback from the rest of the
 * packet, and type 1 stores the packet in MovieManager.pending. Any other type does nothing.
 * Whether it succeeds or throws, segment loading is resumed afterwards.
 */
package com.galvoria.brave.callbacks;

import android.util.Log;

import bgn.gogohero.uc.R;

import com.galvoria.brave.AssetReader;
import com.galvoria.brave.MovieManager;
import com.galvoria.brave.net.Packet;

final class CommonProcessorTask implements Runnable {
    private final Packet packet;

    CommonProcessorTask(final Packet packet) {
        this.packet = packet;
    }

    @Override
    public final void run() {
        try {
            final byte type = this.packet.readByte();
            if (type == 0) {
                MovieManager.start(this.packet);
                Log.d("log", LocalizedText.getString(R.string.CommonProcessor_log0));
            }
            else if (type == 1) {
                Log.d("log", MovieManager.getMovies().size() + " MovieAll size=" + MovieManager.allMovies.size());
                // The packet is stored with its type byte already consumed, so a later reader
                // starts at the following field.
                MovieManager.pending = this.packet;
                final String message = LocalizedText.getString(R.string.CommonProcessor_log1);
                Log.d("log", message + MovieManager.getMovies().size() + " MovieAll size=" + MovieManager.allMovies.size());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            AssetReader.segmentLoader.setPauseSegment(false);
        }
    }
}
