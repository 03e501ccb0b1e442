/*
 * Points stage selection at one of the player's two stage trees, and forwards chapter lookups and
 * stage picks to that tree.
 */
package com.mibetra.brave.gamefunction;

import com.galvoria.brave.StageProgress;
import com.galvoria.brave.callbacks.GameHolder;

/**
 * Stage select, over the normal or the elite stage tree.
 */
public final class InstanceFunction extends GameFunction {
    static int savedId;
    static long savedTime;
    StageProgress progress;
    int chapterIndex;
    int selectedStage;

    public InstanceFunction(int id) {
        super(id);
    }

    /** 0 shows the normal stages, 1 the elite ones. */
    public void setStageMode(int mode) {
        // Any mode other than 1 picks the normal tree. Call this before refresh or selectStage,
        // which both use progress. GameHolder.instance must exist.
        progress = mode == 1 ? GameHolder.instance.eliteStageProgress : GameHolder.instance.stageProgress;
    }

    public void refresh() {
        chapterIndex = progress.findCurrentIndex();
    }

    public void selectStage(int key) {
        selectedStage = key;
        progress.applyStage(key);
    }

    /**
     * These are static, so the saved values outlive any single use of this function.
     */
    public static void restoreState(int id, long time) {
        savedId = id;
        savedTime = time;
    }
}
