package brameTra.widget;

import android.os.CountDownTimer;

final class LoadingCountDownTimer extends CountDownTimer {
    final LoadingDialog owner;

    LoadingCountDownTimer(LoadingDialog loadingDialog, long j, long j2) {
        super(j, j2);
        this.owner = loadingDialog;
    }

    @Override
    public final void onTick(long j) {
    }

    @Override
    public final void onFinish() {
        this.owner.dismissLoading();
    }
}
