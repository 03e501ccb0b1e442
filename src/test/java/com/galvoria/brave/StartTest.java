/*
 * Starts LoongActivity under Robolectric as a user would and checks what startup left behind. It
 * expects three normal chapters and an elite chapter list that begins with id 101. The content
 * root must be a GameView. The "settings" preferences must hold the login flag and a token, and
 * the SDK stub must have logged the float button steps.
 */
package com.galvoria.brave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.galvoria.brave.callbacks.GameHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the program as a user would; its log is printed. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startLoadsStagesAndLogsIn() {
		ShadowLog.stream = System.out;
		LoongActivity activity = Robolectric.setupActivity(LoongActivity.class);

		assertEquals(3, GameHolder.instance.stageProgress.chapters.size());
		assertEquals(101, ((StageChapter) GameHolder.instance.eliteStageProgress.chapters.get(0)).id);
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof GameView);

		SharedPreferences prefs = activity.getSharedPreferences("settings", 0);
		// A flag of 1 means startup went through the SDK login; the token must be non-null and the
		// member id must not be set.
		assertEquals(1, prefs.getInt("third_sdk_login_flag", 0));
		assertNotNull(prefs.getString("third_sdk_token", null));
		assertNull(prefs.getString("third_sdk_member_id", null));
		// subList(1, 3) skips the stub's first message, so the check covers only the float button
		// being created and then shown at 0,0, in that order.
		assertEquals("[createFloatButton, showFloatButton x=0.0 y=0.0 visible=true]",
				Logs.messages("UCGameSDK-stub").subList(1, 3).toString());
	}
}
