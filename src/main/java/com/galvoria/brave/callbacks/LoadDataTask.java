/*
 * Passes the packet to MovieManager.load and prints any exception it throws. Segment loading is
 * resumed afterwards either way.
 */
package com.galvoria.brave.callbacks;

import com.galvoria.brave.AssetReader;
import com.galvoria.brave.MovieManager;
import com.galvoria.brave.net.Packet;

final class LoadDataTask implements Runnable {
    private final Packet packet;

    LoadDataTask(final Packet packet) {
        this.packet = packet;
    }

    @Override
    public final void run() {
        try {
            MovieManager.load(this.packet);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            AssetReader.segmentLoader.setPauseSegment(false);
        }
    }
}
