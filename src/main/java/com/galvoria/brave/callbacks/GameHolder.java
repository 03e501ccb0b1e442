/*
 * Holds the player's role fields, filled from a login packet, together with the load flags and
 * separate normal and elite stage progress.
 */
package com.galvoria.brave.callbacks;

import com.galvoria.brave.StageProgress;
import com.galvoria.brave.callbacks.data.RoleInfo;
import com.galvoria.brave.net.Packet;

import java.io.IOException;

/**
 * The player's game data: role, status and both stage trees.
 */
public final class GameHolder extends RoleInfo {
    public static GameHolder instance;
    private static int status;

    /**
     * Built with modes 0 and 1; InstanceFunction.setStageMode picks one of these two.
     */
    public StageProgress stageProgress = new StageProgress(0);
    public StageProgress eliteStageProgress = new StageProgress(1);
    public boolean loadingData;
    public boolean dataLoaded;
    public boolean skipStateRestore;

    public final void applyLoginData(final Packet packet) throws IOException {
        // Fields are read in the server's order, so reading one out of order shifts every later
        // field.
        this.roleId = packet.readInt();
        this.roleName = packet.readString();
        this.level = packet.readInt();
        this.zoneId = packet.readInt();
        this.zoneName = packet.readString();
    }

    public static void setStatus(final int value) {
        status = value;
    }
}
