/*
 * Reads a chapter record and its stages from a data stream, then tracks which stages are
 * available. It offers lookups by index and the calls that mark stages available.
 */
package com.galvoria.brave;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One chapter of a stage tree, read from the stage file.
 */
public final class StageChapter {
	public int id;
	public String name;
	public List stages = new ArrayList();

	/**
	 * Record layout is an int id, a UTF name and a byte stage count, then for each stage a UTF
	 * title, a UTF code and a byte slot count. Counts are signed bytes, so a value above 127 reads
	 * as negative and adds nothing. The flags start false and the slots carry no stored data.
	 */
	public void load(DataInputStream stream) throws IOException {
		id = stream.readInt();
		name = stream.readUTF();
		int stageCount = stream.readByte();
		for (int i = 0; i < stageCount; i++) {
			Stage stage = new Stage();
			stage.title = stream.readUTF();
			stage.code = stream.readUTF();
			int slotCount = stream.readByte();
			for (int j = 0; j < slotCount; j++) {
				stage.slots.add(new StageSlot());
			}
			stages.add(stage);
		}
	}

	public Stage getStage(int index) {
		// An index past the end gives null, and a negative index throws.
		return index < stages.size() ? (Stage) stages.get(index) : null;
	}

	public int getStageCount() {
		return stages.size();
	}

	/**
	 * The chapter has been reached: some stage of it is available.
	 */
	public boolean isCleared() {
		for (int i = 0; i < stages.size(); i++) {
			if (((Stage) stages.get(i)).available) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Makes the stages up to the key's stage available.
	 */
	public void select(int key) {
		// The loop stops at the smaller of last and the final index. With three stages, last 1
		// marks stages 0 and 1, and a negative last marks none.
		int last = StageProgress.stageIndexOf(key);
		for (int i = 0; i <= last && i < stages.size(); i++) {
			((Stage) stages.get(i)).available = true;
		}
	}

	/**
	 * Makes every stage available, as when an earlier chapter is finished.
	 */
	public void reset() {
		for (int i = 0; i < stages.size(); i++) {
			((Stage) stages.get(i)).available = true;
		}
	}
}
