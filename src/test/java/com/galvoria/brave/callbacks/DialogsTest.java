/*
 * Drives two UI paths of the game. One is the session-lost panel that EventDispatcher draws on the
 * GameView and that answers taps. The other is the download progress dialog that
 * ProgressDialogListener opens through ProgressDialogHost. Each test starts a fresh activity,
 * clears the log so counts start at zero, and sets the current function to the instance function.
 * A later change of function then shows which panel button a tap hit.
 */
package com.galvoria.brave.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import bgn.gogohero.uc.R;

import com.galvoria.brave.GameView;
import com.galvoria.brave.Logs;
import com.galvoria.brave.LoongActivity;
import com.mibetra.brave.gamefunction.FunctionManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** The lost-session panel, tapped on the game view, and the progress dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogsTest {
    /**
     * Log line counted under the "UCGameSDK" tag to tell how many logins returned code 0.
     */
    private static final String LOGIN = "登录接口返回数据:code=0";
    private LoongActivity activity;
    private GameView view;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(LoongActivity.class);
        view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Clearing after setup drops the log lines that startup wrote, so Logs.count below sees
        // only what each test triggers.
        ShadowLog.clear();
        FunctionManager.setCurrentFunction(FunctionManager.getInstanceFunction());
    }

    private void tap(float x, float y) {
        // A single ACTION_UP at the point is all the tests send, and the panel's buttons respond
        // to it alone.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void sessionPanelIsDrawnAndItsButtonsDispatch() {
        EventDispatcher.showSessionDialog("连接已断开");
        // The view is drawn into an offscreen 320x480 bitmap so that two fixed pixels can be
        // compared with the colours the panel draws there.
        Bitmap screen = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        assertEquals(0xFF404040, screen.getPixel(22, 122));
        assertEquals(0xFF2E6BC6, screen.getPixel(32, 222));

        // Neither (160,150) nor (70,200) hits a button, so the current function is still the
        // instance function.
        tap(160, 150);
        tap(70, 200);
        assertSame(FunctionManager.getInstanceFunction(), FunctionManager.getCurrentFunction());

        // (70,240) switches to the relogin function and logs in once.
        tap(70, 240);
        assertSame(FunctionManager.getRelogin(), FunctionManager.getCurrentFunction());
        assertEquals(1, Logs.count("UCGameSDK", LOGIN));
        // The panel is gone: the same tap does nothing.
        FunctionManager.setCurrentFunction(FunctionManager.getInstanceFunction());
        tap(70, 240);
        assertSame(FunctionManager.getInstanceFunction(), FunctionManager.getCurrentFunction());

        EventDispatcher.showSessionDialog("连接已断开");
        // (160,240) acts like (70,240): relogin and a second login.
        tap(160, 240);
        assertSame(FunctionManager.getRelogin(), FunctionManager.getCurrentFunction());
        assertEquals(2, Logs.count("UCGameSDK", LOGIN));

        EventDispatcher.showSessionDialog("连接已断开");
        // (250,240) switches to loading with no login, so the count stays at 2.
        tap(250, 240);
        assertSame(FunctionManager.getLoading(), FunctionManager.getCurrentFunction());
        assertEquals(2, Logs.count("UCGameSDK", LOGIN));
    }

    /**
     * Shows a plain AlertDialog whose positive button is the listener, clicks it and idles the
     * main looper so posted work runs; the asking dialog must be closed by then.
     */
    private void clickToDownload(ProgressDialogListener listener) {
        AlertDialog ask = new AlertDialog.Builder(activity).setPositiveButton("下载", listener).show();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
    }

    @Test
    public void progressDialogReplacesTheEarlierOneAndRunsItsTask() throws InterruptedException {
        // Two, because each click on the download button starts the task once.
        final CountDownLatch started = new CountDownLatch(2);
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch interrupted = new CountDownLatch(1);
        // The task marks itself started, then blocks on release until the test lets it go; an
        // interrupt while it waits is recorded in interrupted.
        ProgressDialogHost host = new ProgressDialogHost(activity, new Runnable() {
            public void run() {
                started.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    interrupted.countDown();
                }
            }
        });
        ProgressDialogListener listener = new ProgressDialogListener(host);

        clickToDownload(listener);
        AlertDialog first = host.dialog;
        assertTrue(first.isShowing());
        // The host keeps the progress bar and the status text found in the dialog's own layout.
        assertSame(first.findViewById(R.id.progress), host.progressBar);
        assertSame(first.findViewById(R.id.textview), host.statusText);
        assertFalse(host.dismissed);

        // A second click closes the first dialog, sets dismissed and shows a new one while the
        // first task may still be blocked.
        clickToDownload(listener);
        assertFalse(first.isShowing());
        assertTrue(host.dismissed);
        assertNotSame(first, host.dialog);
        assertTrue(host.dialog.isShowing());
        assertTrue(started.await(5, TimeUnit.SECONDS));

        // Reset so that only the cancel below can set dismissed again.
        host.dismissed = false;
        // Taken before cancelling so the thread can still be joined at the end.
        Thread worker = host.workerThread;
        // The negative button dismisses the dialog, clears host.dialog and interrupts the worker's
        // wait.
        host.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.dismissed);
        assertNull(host.dialog);
        assertTrue(interrupted.await(5, TimeUnit.SECONDS));
        // Releases any task still waiting so no thread outlives the test; join waits up to 5
        // seconds.
        release.countDown();
        worker.join(5000);
    }
}
