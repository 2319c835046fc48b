/*
 * Reports the power-restore result by handing the message to the presenter's view for both success
 * and error, and discards the returned object.
 */
package brameTra.instruction;

import brameTra.callback.ObjectCallback;

final class PowerRestoreCallback implements ObjectCallback {
    final InstructionPresenter presenter;

    PowerRestoreCallback(InstructionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String msg, Object object) {
        this.presenter.view.showMessage(msg);
    }

    @Override
    public final void onError(String msg) {
        this.presenter.view.showMessage(msg);
    }

}
