/*
 * Sets the static handles that other classes read, then shows the game view and starts the SDK.
 */
package com.galvoria.brave;

import android.app.Activity;
import android.os.Bundle;

import com.galvoria.brave.callbacks.GameHolder;
import com.mibetra.brave.sdk.UcSdkManager;

/**
 * The start: loads the game data, shows the scene and starts the SDK login.
 */
public class LoongActivity extends Activity {
	public static LoongActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is set first because AssetReader, LocalStore and SegmentLoader all reach the
		// activity through this field.
		instance = this;
		// It must exist before the first frame, because the starting loading function reads
		// GameHolder.instance.dataLoaded.
		GameHolder.instance = new GameHolder();
		setContentView(new GameView(this));
		UcSdkManager.getInstance().initSdk();
	}
}
