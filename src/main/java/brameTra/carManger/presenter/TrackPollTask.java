/*
 * Runs as the polling timer's callback and reloads the tracked cars on each tick, using the action
 * fixed when polling started. Any exception from load is swallowed, so it never leaves onTick.
 */
package brameTra.carManger.presenter;

import brameTra.callback.VoidCallback;
import brameTra.enums.ALVActionType;

final class TrackPollTask implements VoidCallback {
    final TrackPresenter presenter;
    final ALVActionType type;

    TrackPollTask(TrackPresenter presenter, ALVActionType type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public final void onTick() {
        try {
            presenter.load(type);
        } catch (Exception e) {
        }
    }
}
