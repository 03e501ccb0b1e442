/*
 * Starting the activity creates a new GameHolder, so each test gets fresh progress. Read against
 * the assertions, a key holds the chapter id in its third byte, the stage index in its second and
 * the slot in its lowest, so 0x00010101 is chapter 1, stage 1, slot 1.
 */
package com.galvoria.brave;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvoria.brave.callbacks.GameHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Stage progress over the shipped stage files: chapters 1 to 3, three stages of two slots each. */
@RunWith(RobolectricTestRunner.class)
public class StageProgressTest {
	private StageProgress progress;

	@Before
	public void start() {
		Robolectric.setupActivity(LoongActivity.class);
		progress = GameHolder.instance.stageProgress;
	}

	private Stage stage(int chapter, int index) {
		// Chapter and stage are list indexes from 0, so stage(0, 1) is the second stage of chapter
		// id 1.
		return ((StageChapter) progress.chapters.get(chapter)).getStage(index);
	}

	@Test
	public void describeStageAndProgressText() {
		progress.refreshUnlocks(null, 0x00020100);
		assertEquals("无限制", StageProgress.describeStage(0));
		assertEquals("通关第二章 关卡2解锁", StageProgress.describeStage(0x00020100));
		// Stage index 9 is past the chapter's three stages, so only the chapter text is expected.
		assertEquals("通关第二章", StageProgress.describeStage(0x00020900));
		// Chapter 9 doesn't exist, so this gives null here and an empty progress text below.
		assertNull(StageProgress.describeStage(0x00090100));

		// Stage index 1 of chapter 2 is shown as 2-2, out of 3 stages.
		assertEquals("通关2-2解锁,当前进度2/3", StageProgress.progressText(0x00020100));
		assertEquals("", StageProgress.progressText(0x00090100));
	}

	@Test
	public void findCurrentIndexIsTheChapterBeforeTheFirstUnreached() {
		assertEquals(0, progress.findCurrentIndex());
		progress.applyStage(0x00010000);
		progress.applyStage(0x00020000);
		assertEquals(1, progress.findCurrentIndex());
		assertEquals(2, progress.currentChapter().id);
		progress.applyStage(0x00030000);
		assertEquals(2, progress.findCurrentIndex());
		progress.chapters.clear();
		// With no chapters the index is -1.
		assertEquals(-1, progress.findCurrentIndex());
	}

	@Test
	public void applyStageAndUnlockedCheck() {
		assertFalse(progress.isStageUnlocked(0x00030000));
		progress.applyStage(0x00030100);
		progress.applyStage(0x00090100);
		assertTrue(stage(2, 0).available && stage(2, 1).available);
		// Stage index 1 opens stages 0 and 1 only.
		assertFalse(stage(2, 2).available);
		assertTrue(progress.isStageUnlocked(0x00030100));
		assertFalse(progress.isStageUnlocked(0x00030200));
		// Keys of missing chapters are ignored and never count as unlocked.
		assertFalse(progress.isStageUnlocked(0x00090000));
	}

	@Test
	public void stageFlagsSetOnlyTheirSlot() {
		progress.setStageFlag(0x00010101, true);
		// Slot 9 is past the two slots and chapter 9 doesn't exist, so neither of those calls has
		// an effect.
		progress.setStageFlag(0x00010109, true);
		progress.setStageFlag(0x00090101, true);
		assertTrue(stage(0, 1).getSlot(1).passed);
		assertFalse(stage(0, 1).getSlot(0).passed);
		progress.setStageFlag(0x00010101, false);
		assertFalse(stage(0, 1).getSlot(1).passed);
	}

	@Test
	public void tablesReplaceOldEntriesAndKeepTheLastRepeat() {
		progress.setCounters(new int[]{9}, new int[]{1});
		progress.setCounters(new int[]{4, 5, 4}, new int[]{1, 2, 3});
		assertEquals(2, progress.counters.size());
		// Key 4 appears twice and the later value 3 wins; key 9 from the first call is gone.
		assertEquals(3, progress.counters.get(4));

		progress.setStateTable(new int[]{9}, new byte[]{1}, new byte[]{1}, new byte[]{1}, new byte[]{1});
		progress.setStateTable(new int[]{4, 4}, new byte[]{1, (byte) 200}, new byte[]{2, 0},
				new byte[]{3, 0}, new byte[]{4, -1});
		assertEquals(1, progress.stateTable.size());
		// Each entry takes the key's last row across the four arrays, read as signed bytes, so
		// (byte) 200 becomes -56.
		assertArrayEquals(new Integer[]{-56, 0, 0, -1}, (Integer[]) progress.stateTable.get(4));
	}

	@Test
	public void refreshUnlocks() {
		stage(1, 1).getSlot(0).passed = true;
		stage(1, 1).unlocked = true;
		// -1 clears the passed and unlocked flags and leaves only the very first stage available.
		progress.refreshUnlocks(null, -1);
		assertTrue(stage(0, 0).available);
		assertFalse(stage(0, 1).available);
		assertFalse(stage(1, 1).getSlot(0).passed || stage(1, 1).unlocked);

		// The key's chapter up to its stage, every earlier chapter whole, later ones untouched.
		progress.refreshUnlocks(null, 0x00020000);
		assertTrue(stage(0, 2).available && stage(1, 0).available);
		assertFalse(stage(1, 1).available || stage(2, 0).available);

		// Rune bit k of chapter j unlocks stage k; runes past the chapters are ignored.
		progress.refreshUnlocks(new short[]{0, 0, 5, 7}, 0x00090000);
		// Entry 2 is 5, binary 101, so stages 0 and 2 of chapter 3 are unlocked. Entry 3 has no
		// chapter to apply to.
		assertTrue(stage(2, 0).unlocked && stage(2, 0).available && stage(2, 2).unlocked);
		assertFalse(stage(2, 1).unlocked || stage(2, 1).available);
	}
}
