/*
 * Turns incoming packets into queued tasks, and a lost session into an on-screen panel whose
 * buttons choose what happens next.
 */
package com.galvoria.brave.callbacks;

import com.galvoria.brave.AssetReader;
import com.galvoria.brave.net.Packet;
import com.mibetra.brave.gamefunction.FunctionManager;
import com.mibetra.brave.sdk.UcSdkManager;
import com.mibetra.brave.ui.manager.NodeManager;
import com.mibetra.brave.ui.widget.ButtonNode;

/**
 * Where the network layer hands in packets and a lost session. Packet tasks run one at a time
 * through the segment loader.
 */
public final class EventDispatcher {
    public static void onGameData(final Packet packet) {
        // Each packet gets its own task, and tasks run in the order they are posted, one after
        // another.
        AssetReader.segmentLoader.post(new GameLoadTask(packet));
    }

    public static void onMovieCommand(final Packet packet) {
        AssetReader.segmentLoader.post(new CommonProcessorTask(packet));
    }

    public static void onMovieData(final Packet packet) {
        AssetReader.segmentLoader.post(new LoadDataTask(packet));
    }

    /**
     * Shows the message on a panel with close, logout and retry buttons.
     */
    public static void showSessionDialog(final String message) {
        // A null callback makes the panel itself untappable, so only its buttons react.
        final ButtonNode panel = new ButtonNode(message, 280, 160, null);
        panel.setPositionXY(160, 200);
        final ButtonNode[] buttons = {
                new ButtonNode("关闭", 80, 40, new SessionCloseHandler(panel)),
                new ButtonNode("注销", 80, 40, new SessionLogoutHandler(panel)),
                new ButtonNode("重试", 80, 40, new SessionRetryHandler(panel))};
        for (int i = 0; i < buttons.length; i++) {
            // This gives x = 50, 140 and 230: 80-wide buttons with 10 between them, all at y 120.
            buttons[i].setPositionXY(50 + 90 * i, 120);
            panel.addChild(buttons[i]);
        }
        NodeManager.getInstance().addNode(panel);
    }

    /**
     * 2 logs in again, 3 goes back to loading.
     */
    static void onSessionAction(final int event) {
        // Relogin becomes current before the SDK login starts. Any event other than 2 or 3 does
        // nothing.
        if (event == 2) {
            FunctionManager.setCurrentFunction(FunctionManager.getRelogin());
            UcSdkManager.getInstance().login();
        } else if (event == 3) {
            FunctionManager.setCurrentFunction(FunctionManager.getLoading());
        }
    }
}
