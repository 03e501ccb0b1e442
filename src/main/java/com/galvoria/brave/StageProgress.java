/*
 * Tracks stage progress for one mode, normal or elite, chosen by the constructor flag. The
 * constructor loads the chapter list from a bundled binary resource. Server data then flags slots
 * as passed, selects the current stage, and unlocks stages through per-chapter bitmasks. A stage
 * key packs the chapter id into bits 16–31, the stage index into bits 8–15 and the slot index into
 * bits 0–7. Each lookup decodes these fields and finds the chapter by id with a linear scan. The
 * static text helpers always read GameHolder.instance.stageProgress, not the elite instance.
 */
package com.galvoria.brave;

import bgn.gogohero.uc.R;

import com.galvoria.brave.callbacks.GameHolder;
import com.galvoria.brave.callbacks.LocalizedText;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class StageProgress {
	public int[] stageIds;
	public List chapters;
	/**
	 * GameLoadTask stores a whole stage key here, not a list position; -1 until then.
	 */
	public int currentIndex;
	/**
	 * Nonzero selects the elite resource file in loadStageInfo.
	 */
	private int elite;
	/**
	 * Maps a monster id to an Integer[4] built from four parallel byte arrays in setStateTable.
	 */
	public Map stateTable;
	public Map counters;

	public StageProgress(int elite) {

		this.chapters = new ArrayList();
		this.currentIndex = -1;
		this.stateTable = new HashMap();
		this.counters = new HashMap();
		this.elite = elite;
		loadStageInfo();
	}

	private void loadStageInfo() {
		String resourcePath = (elite != 0 ? "/eliteStage2.info" : "/stage2.info");
		byte[] data = AssetReader.readBytes(resourcePath, false);
		DataInputStream stream = new DataInputStream(new ByteArrayInputStream(data));
		try {
			// The first 5 header bytes are skipped unread; a chapter count follows, then each
			// chapter reads its own records from the same stream in order.
			stream.skipBytes(5);

			int chapterCount = stream.readInt();
			for (int i = 0; i < chapterCount; i++) {
				StageChapter chapter = new StageChapter();
				chapter.load(stream);
				this.chapters.add(chapter);
			}
		} catch (IOException e) {
			// If reading fails partway, the chapters read so far stay in the list.
			e.printStackTrace();
		}
	}

	/**
	 * 根据序列角动态产生stage描述
	 */
	public static String describeStage(int key) {
		String description = null;
		// Key 0 yields a fixed localized string without any chapter lookup.
		if (key == 0) {
			description = LocalizedText.getString(R.string.recruit_wuxianzhi);
		} else {
			// For example, key 0x00030205 decodes to chapter id 3, stage index 2 and slot 5.
			int stageId = stageIndexOf(key);
			StageChapter chap = GameHolder.instance.stageProgress.findChapter(key >> 16
					& 0xffff);
			// An unknown chapter id leaves the result null; the stage title is added only when
			// that stage also exists.
			if (chap != null) {
				description = LocalizedText.getString(R.string.recruit_tongguan)
						+ chap.name;
				Stage stage = chap.getStage(stageId);
				if (stage != null)
					description += " " + stage.title
							+ LocalizedText.getString(R.string.recruit_jiesuo);
			}

		}
		return description;
	}

	/**
	 * 获取stage的序列角
	 */
	public static int stageIndexOf(int key) {
		// Shift first, then mask: 0x00030205 >> 8 is 0x0302, and & 0xff leaves stage index 2.
		return key >> 8 & 0xff;
	}

	public static String progressText(int currentStageKey) {
		int chapId = (currentStageKey >> 16) & 0xffff;
		int stageId = stageIndexOf(currentStageKey);
		String description = "";
		StageChapter chap = GameHolder.instance.stageProgress.findChapter(chapId);
		if (chap != null) {
			// The chapter number is its 1-based list position, not its id; the second chapter in
			// the list gives "2-" followed by the stage code.
			int chapIndex = GameHolder.instance.stageProgress.indexOfChapter(chapId) + 1;
			description += chapIndex + "-";
			Stage stage = chap.getStage(stageId);
			description += stage.code;
			description = LocalizedText.getString(R.string.recruit_tongguan) + description;
			description += LocalizedText.getString(R.string.recruit_jiesuo);
			description += ",";

			// The progress count comes from findCurrentIndex and currentChapter, not from the key
			// passed in.
			int current = GameHolder.instance.stageProgress.findCurrentIndex() + 1;
			int total = GameHolder.instance.stageProgress.currentChapter()
					.getStageCount();
			description += LocalizedText.getString(R.string.function_cur_pro,
					String.valueOf(current), String.valueOf(total));
		}
		return description;
	}

	public final int indexOfChapter(int id) {
		StageChapter chap = this.findChapter(id);
		return chap != null ? this.chapters.indexOf(chap) : -1;
	}

	public final StageChapter currentChapter() {
		int index = this.findCurrentIndex();
		return (StageChapter) this.chapters.get(index);
	}

	/**
	 * Returns the index before the first chapter whose isCleared() is false, or 0 when that is the
	 * first chapter. For example, cleared, cleared, not cleared gives 1. When all are cleared it
	 * returns the last index.
	 */
	public final int findCurrentIndex() {
		for (int i = 0; i < this.chapters.size(); ++i) {
			StageChapter chap = (StageChapter) this.chapters.get(i);
			if (!chap.isCleared()) {
				if (i > 0) {
					--i;
				}

				return i;
			}
		}

		return this.chapters.size() - 1;
	}

	public final void applyStage(int key) {
		StageChapter chap = this.findChapter(key >> 16 & 0xffff);
		if (chap != null) {
			// The chapter receives the full key and decodes the stage and slot itself.
			chap.select(key);
		}
	}

	public final void setStageFlag(int key, boolean passed) {
		StageChapter chap = this.findChapter(key >> 16 & 0xffff);
		StageSlot slot = null;
		if (chap != null) {
			Stage stage = chap.getStage(stageIndexOf(key));
			if (stage != null) {
				// The slot index is the low 8 bits; an unknown chapter, stage or slot makes the
				// call do nothing.
				slot = stage.getSlot(key & 255);
			}
		}

		if (slot != null) {
			slot.passed = passed;
		}

	}

	public final boolean isStageUnlocked(int key) {
		int stageIdx = stageIndexOf(key);
		StageChapter chap = this.findChapter(key >> 16 & 0xffff);
		// False for an unknown chapter or one whose isCleared() is false; otherwise the stage's
		// available flag decides.
		if (chap != null && chap.isCleared()) {
			Stage stage = chap.getStage(stageIdx);
			return stage.available;
		} else {
			return false;
		}
	}

	public final StageChapter findChapter(int id) {
		for (Object item : this.chapters) {
			StageChapter chap = (StageChapter) item;
			if (chap.id == id) {
				return chap;
			}
		}

		return null;
	}

	public final void setStateTable(int[] monsterIds, byte[] states,
			byte[] states2, byte[] states3, byte[] states4) {
		// Replaces the whole table; the four state arrays are indexed in parallel with monsterIds.
		this.stateTable.clear();
		for (int i = 0; i < monsterIds.length; i++) {
			Integer[] value = new Integer[4];

			value[0] = (int) states[i];
			value[1] = (int) states2[i];
			value[2] = (int) states3[i];
			value[3] = (int) states4[i];
			this.stateTable.put(monsterIds[i], value);
		}
	}

	public final void setCounters(int[] monsterIds, int[] counters) {
		// Replaces all counters; counters[i] belongs to monsterIds[i].
		this.counters.clear();
		for (int i = 0; i < monsterIds.length; i++) {
			this.counters.put(monsterIds[i], counters[i]);
		}
	}

	public final void refreshUnlocks(short[] runes, int currentStageKey) {
		Iterator chapterIterator = this.chapters.iterator();
		while (chapterIterator.hasNext()) {
			StageChapter chap = (StageChapter) chapterIterator.next();
			Iterator stageIterator = chap.stages.iterator();

			while (stageIterator.hasNext()) {
				Stage stage = (Stage) stageIterator.next();
				// First pass clears unlocked and passed on every stage and slot; available is not
				// cleared here.
				stage.unlocked = false;
				Iterator slotIterator = stage.slots.iterator();

				while (slotIterator.hasNext()) {
					StageSlot slot = (StageSlot) slotIterator.next();
					slot.passed = false;
				}
			}
		}

		// -1 means no current stage, so only the first stage of the first chapter is made
		// available.
		if (currentStageKey == -1) {
			if (this.chapters.size() > 0) {
				Stage firstStage = (Stage) ((StageChapter) this.chapters
						.get(0)).stages.get(0);
				firstStage.available = true;
			}
		} else {
			// Walks from the current chapter back to the first: the current one gets select(key)
			// and each earlier one reset(); an unknown chapter id gives index -1 and the loop does
			// nothing.
			int index = this.indexOfChapter(currentStageKey >> 16
					& 0xffff);
			int i = index;

			while (i >= 0) {
				StageChapter chap = (StageChapter) this.chapters.get(i);
				if (i == index) {
					chap.select(currentStageKey);
				} else {
					chap.reset();
				}
				--i;
			}
		}

		// runes[j] is a bitmask for chapter j; the loop stops at the shorter of runes and
		// chapters, and a null array skips it.
		for (int j = 0; runes != null && j < runes.length
				&& j < this.chapters.size(); ++j) {
			short rune = runes[j];
			StageChapter chap = (StageChapter) this.chapters.get(j);
			if (chap != null) {
				for (int k = 0; k < chap.stages.size(); ++k) {
					// Bit k marks stage k; for example rune 0b101 unlocks and makes available
					// stages 0 and 2.
					if ((1 << k & rune) != 0) {
						Stage stage = (Stage) chap.stages.get(k);
						stage.unlocked = true;
						stage.available = true;
					}
				}
			}
		}
	}

}
