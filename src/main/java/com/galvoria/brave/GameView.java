/*
 * Runs the game loop from View drawing: every onDraw steps the current function and the running
 * actions, then draws the node tree and asks for another frame.
 */
package com.galvoria.brave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.mibetra.brave.engine.manager.ActionManager;
import com.mibetra.brave.gamefunction.FunctionManager;
import com.mibetra.brave.ui.manager.NodeManager;

import graphics.core.render.RenderContext;

/**
 * Joins the scene to the screen: each frame updates the current function and the actions, then
 * draws NodeManager's nodes. A lifted touch goes to NodeManager.
 */
public final class GameView extends View {
	private final Paint paint = new Paint();

	public GameView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		FunctionManager.getCurrentFunction().update();
		ActionManager.getInstance().update();
		// Drawing comes after both updates, so the frame shows this frame's state. One Paint is
		// reused, so nodes must set every paint property they rely on.
		NodeManager.getInstance().draw(new RenderContext(canvas, paint));
		// Asking for a redraw from inside onDraw keeps frames coming for as long as the view is
		// shown.
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			NodeManager.getInstance().onTouch(event.getX(), event.getY());
		}
		// Returning true for every action keeps the gesture coming to this view, so its ACTION_UP
		// arrives and taps act only on release.
		return true;
	}
}
