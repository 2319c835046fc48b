/*
 * One-shot timer for LoadingDialog: it ignores every tick, and when the time runs out it dismisses
 * whatever dialog the owner holds at that moment.
 */
package brameTra.widget;

import android.os.CountDownTimer;

final class LoadingCountDownTimer extends CountDownTimer {
    final LoadingDialog owner;

    LoadingCountDownTimer(LoadingDialog loadingDialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = loadingDialog;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        this.owner.dismissLoading();
    }
}
