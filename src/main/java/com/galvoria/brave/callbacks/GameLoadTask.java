/*
 * Applies a login packet and, unless skipStateRestore is set, restores stage state from the fields
 * that follow. Fields are read in a fixed order: login data, status, a stage key, and, only in the
 * loading or relogin function, a saved id, a saved time, two int arrays and a selected stage.
 * loadingData stays true while this runs; dataLoaded becomes true only if no exception occurs. The
 * finally block always resumes segment loading and submits role info, even after a failure.
 */
package com.galvoria.brave.callbacks;

import android.util.Log;

import com.mibetra.brave.gamefunction.FunctionManager;
import com.mibetra.brave.gamefunction.InstanceFunction;
import com.mibetra.brave.gamefunction.ReloginFunction;
import com.mibetra.brave.sdk.UcSdkManager;
import com.galvoria.brave.AssetReader;
import com.galvoria.brave.callbacks.config.SettingKeys;
import com.galvoria.brave.net.Packet;

final class GameLoadTask implements Runnable {
    private final Packet packet;

    GameLoadTask(final Packet packet) {
        this.packet = packet;
    }

    @Override
    public final void run() {
        try {
            GameHolder.instance.loadingData = true;
            GameHolder.instance.applyLoginData(this.packet);
            final int status = this.packet.readStatus();
            GameHolder.setStatus(status);
            if (!GameHolder.instance.skipStateRestore) {
                final int stageKey = this.packet.readInt();
                // A stage key of 0 means no stage to resume, so the only possible step is
                // switching to a guide function remembered in LocalStore.
                if (stageKey == 0) {
                    if (FunctionManager.getCurrentFunction().getFunctionId() == 11) {
                        ReloginFunction.reset();
                    }
                    final String guideValue = LocalStore.getValue(SettingKeys.GUIDE_FUNCTION);
                    // The stored guide id is used only when it differs from the instance function
                    // id and has a guide function. The second argument is true when it equals one
                    // of the listed functions. A non-numeric value throws, which skips the flag
                    // updates below.
                    if (guideValue != null && Integer.parseInt(guideValue) != FunctionManager.getInstanceFunction().getFunctionId() && FunctionManager.getCurGuideFunction(Integer.parseInt(guideValue)) != null) {
                        FunctionManager.getLoading().setNextFunction(FunctionManager.getCurGuideFunction(Integer.parseInt(guideValue)), Integer.parseInt(guideValue) == FunctionManager.getRecruitFunction().getFunctionId() || Integer.parseInt(guideValue) == FunctionManager.getRecruitFunction().getFunctionId() || Integer.parseInt(guideValue) == FunctionManager.getArenaFunction().getFunctionId() || Integer.parseInt(guideValue) == FunctionManager.getHunt().getFunctionId() || Integer.parseInt(guideValue) == FunctionManager.getFarm().getFunctionId() || Integer.parseInt(guideValue) == FunctionManager.getEscortFunction().getFunctionId() || Integer.parseInt(guideValue) == FunctionManager.getExpBookFunction().getFunctionId());
                        Log.v("guide", "set to function:" + Integer.parseInt(guideValue));
                    }
                }
                else if (FunctionManager.getCurrentFunction() == FunctionManager.getLoading() || FunctionManager.getCurrentFunction() == FunctionManager.getRelogin()) {
                    final int savedId = this.packet.readInt();
                    final long savedTime = this.packet.readLong();
                    final int[] passedStages = this.packet.readIntArray();
                    final int[] stageIds = this.packet.readIntArray();
                    final int selectedStage = this.packet.readInt();
                    // A chapter id found in normal progress selects normal mode 0; any other key
                    // is applied to elite progress in mode 1.
                    if (GameHolder.instance.stageProgress.indexOfChapter(stageKey >> 16 & 0xFFFF) != -1) {
                        GameHolder.instance.stageProgress.currentIndex = stageKey;
                        for (final int passedStage : passedStages) {
                            GameHolder.instance.stageProgress.setStageFlag(passedStage, true);
                        }
                        GameHolder.instance.stageProgress.stageIds = stageIds;
                        FunctionManager.getInstanceFunction().setStageMode(0);
                    }
                    else {
                        GameHolder.instance.eliteStageProgress.currentIndex = stageKey;
                        for (final int passedStage : passedStages) {
                            GameHolder.instance.eliteStageProgress.setStageFlag(passedStage, true);
                        }
                        GameHolder.instance.eliteStageProgress.stageIds = stageIds;
                        FunctionManager.getInstanceFunction().setStageMode(1);
                    }
                    // The saved state is restored only when both the id and the time are nonzero.
                    if (savedId != 0 && savedTime != 0L) {
                        InstanceFunction.restoreState(savedId, savedTime);
                    }
                    // Refresh runs first so the selected stage applies to updated data, and
                    // loading then moves to the instance function.
                    FunctionManager.getInstanceFunction().refresh();
                    FunctionManager.getInstanceFunction().selectStage(selectedStage);
                    FunctionManager.getLoading().setNextFunction(FunctionManager.getInstanceFunction());
                }
            }
            GameHolder.instance.loadingData = false;
            GameHolder.instance.dataLoaded = true;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            AssetReader.segmentLoader.setPauseSegment(false);
            UcSdkManager.submitRoleInfo(GameHolder.instance);
        }
    }
}
