/*
 * Owns one instance of every game function, with fixed ids 1 to 8 and 11, plus the single current
 * function that GameView updates each frame. Loading is current at start. Switching is a plain
 * assignment, so a switch made during an update takes effect from the next frame.
 */
package com.mibetra.brave.gamefunction;

public final class FunctionManager {
    private static final LoadingFunction loading = new LoadingFunction(1);
    private static final InstanceFunction instanceFunction = new InstanceFunction(2);
    private static final GameFunction recruit = new GameFunction(3);
    private static final GameFunction arena = new GameFunction(4);
    private static final GameFunction hunt = new GameFunction(5);
    private static final GameFunction farm = new GameFunction(6);
    private static final GameFunction escort = new GameFunction(7);
    private static final GameFunction expBook = new GameFunction(8);
    private static final ReloginFunction relogin = new ReloginFunction(11);
    /**
     * Lookup table for getCurGuideFunction; a function missing from this array can't be found by
     * id.
     */
    private static final GameFunction[] functions = {loading, instanceFunction, recruit, arena,
            hunt, farm, escort, expBook, relogin};
    /**
     * Loading comes first, so frames wait for game data before any other screen is current.
     */
    private static GameFunction current = loading;

    public static GameFunction getCurrentFunction() {
        return current;
    }

    public static void setCurrentFunction(GameFunction function) {
        current = function;
    }

    /** The function with that id, or null. */
    public static GameFunction getCurGuideFunction(int id) {
        // Linear scan: 11 gives relogin, while 9 or 10 gives null.
        for (int i = 0; i < functions.length; i++) {
            if (functions[i].getFunctionId() == id) {
                return functions[i];
            }
        }
        return null;
    }

    public static LoadingFunction getLoading() {
        return loading;
    }

    public static ReloginFunction getRelogin() {
        return relogin;
    }

    public static InstanceFunction getInstanceFunction() {
        return instanceFunction;
    }

    public static GameFunction getRecruitFunction() {
        return recruit;
    }

    public static GameFunction getArenaFunction() {
        return arena;
    }

    public static GameFunction getHunt() {
        return hunt;
    }

    public static GameFunction getFarm() {
        return farm;
    }

    public static GameFunction getEscortFunction() {
        return escort;
    }

    public static GameFunction getExpBookFunction() {
        return expBook;
    }
}
