/*
 * Wraps a Function0 as a TimedTask. Each call to getInterval runs the action once and then reports
 * -1.
 */
package app.timer;

import kotlin.jvm.functions.Function0;

public final class DelayedAction extends TimedTask {
    final Function0 action;

    public DelayedAction(String name, boolean cancelable, Function0 action) {
        super(name, cancelable);
        this.action = action;
    }

    @Override // app.timer.TimedTask
    public long getInterval() {
        this.action.invoke();
        return -1L;
    }
}
