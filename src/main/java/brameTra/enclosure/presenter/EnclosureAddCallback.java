/*
 * Turns the add-fence response into a MyEnclosure by parsing the data's string form as JSON, then
 * shows it on the view. On failure the message goes to the view's error display.
 */
package brameTra.enclosure.presenter;

import brameTra.callback.ObjectCallback;
import brameTra.enclosure.model.MyEnclosure;
import brameTra.utils.JsonUtils;

final class EnclosureAddCallback implements ObjectCallback {
    final EnclosureListPresenter presenter;

    EnclosureAddCallback(EnclosureListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String msg, Object data) {
        MyEnclosure myEnclosure = JsonUtils.parseResults(data.toString(), MyEnclosure.class);
        presenter.view.showEnclosure(myEnclosure);
    }

    @Override
    public final void onError(String msg) {
        presenter.view.showError(msg);
    }
}
