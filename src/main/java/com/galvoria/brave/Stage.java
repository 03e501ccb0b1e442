/*
 * One stage's display text, its two progress flags and its slots.
 */
package com.galvoria.brave;

import java.util.ArrayList;
import java.util.List;

public final class Stage {
	public String title;
	/** The stage's number within its chapter, such as "2". */
	public String code;
	public boolean available;
	public boolean unlocked;
	public List slots = new ArrayList();

	public StageSlot getSlot(int index) {
		// An index past the end gives null, and a negative index throws from ArrayList.get.
		return index < slots.size() ? (StageSlot) slots.get(index) : null;
	}
}
