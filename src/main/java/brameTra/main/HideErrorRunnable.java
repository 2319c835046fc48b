package brameTra.main;

final class HideErrorRunnable implements Runnable {
    final MainActivity.NetworkStatusHandler owner;

    HideErrorRunnable(final MainActivity.NetworkStatusHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 8 is View.GONE, which hides the connection error bar.
        owner.mainActivity.messageFragment.errorItemLayout.setVisibility(8);
    }
}
