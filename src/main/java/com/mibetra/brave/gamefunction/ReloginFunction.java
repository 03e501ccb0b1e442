/*
 * Function id 11, whose reset hands control back to the loading function.
 */
package com.mibetra.brave.gamefunction;

public final class ReloginFunction extends GameFunction {
    public ReloginFunction(int id) {
        super(id);
    }

    /** Ends the relogin: loading becomes current. */
    public static void reset() {
        FunctionManager.setCurrentFunction(FunctionManager.getLoading());
    }
}
