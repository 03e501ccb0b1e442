/*
 * One slot of a stage; it holds only whether the slot has been passed.
 */
package com.galvoria.brave;

public final class StageSlot {
	public boolean passed;
}
