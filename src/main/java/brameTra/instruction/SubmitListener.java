/*
 * Receives the text typed into InputDialog and sends it as a recording request for the activity's
 * carId, with SubmitCallback showing the outcome.
 */
package brameTra.instruction;

import brameTra.api.ApiRequests;
import brameTra.widget.InputDialog;

final class SubmitListener implements InputDialog
        .InputCallback {
    final InstructionActivity activity;

    SubmitListener(InstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(String content) {
        activity.presenter.loadRaw(ApiRequests.addGpsAudio(activity.carId, content), new SubmitCallback
                (activity.presenter));
    }

}
