// Stand-in for AndroidAutoSize's AutoSizeConfig: holds the configuration the app sets (custom
// fragment flag, adapt listener, log flag, units, restart); it scales nothing.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean customFragment;
    private boolean log;
    private boolean stop;
    private onAdaptListener onAdaptListener;
    private final UnitsManager unitsManager = new UnitsManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.onAdaptListener = listener;
        return this;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public boolean isLog() {
        return log;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public void restart() {
        stop = false;
    }
}
