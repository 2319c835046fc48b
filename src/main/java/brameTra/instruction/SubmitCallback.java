/*
 * Reports the recording submission result by showing its message through the presenter's view on
 * success or error, and ignores the returned object.
 */
package brameTra.instruction;

import brameTra.callback.ObjectCallback;

final class SubmitCallback implements ObjectCallback {

    final InstructionPresenter presenter;

    SubmitCallback(InstructionPresenter presenter) {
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
