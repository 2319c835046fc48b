/*
 * Receives the result of an enclosure edit and hands the parsed fence to EnclosureListPresenter's
 * view.
 */
package brameTra.enclosure.presenter;

import brameTra.callback.ObjectCallback;
import brameTra.enclosure.model.MyEnclosure;
import brameTra.utils.JsonUtils;

final class EnclosureEditCallback implements ObjectCallback {
    final EnclosureListPresenter presenter;

    EnclosureEditCallback(EnclosureListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String msg, Object data) {
        // data must not be null, because toString is called on it; the parsed fence is handed to
        // replaceEnclosure.
        MyEnclosure enclosure = JsonUtils.parseResults(data.toString(), MyEnclosure.class);
        presenter.view.replaceEnclosure(enclosure);
    }

    @Override
    public final void onError(String msg) {
        // An error only shows the message; the view's enclosure list is left unchanged.
        presenter.view.showError(msg);
    }
}
