package brameTra.bsManger.controller;

import brameTra.callback.ObjectCallback;

final class BsAddCallback implements ObjectCallback {
    final BsListPresenter presenter;
    BsAddCallback(BsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public  void onSuccess(String contentText, Object data) {
        this.presenter.view.hideLoading();
        this.presenter.view.showMsg(contentText);
    }

    @Override
    public  void onError(String message) {
        this.presenter.view.hideLoading();
        this.presenter.view.showMsg(message);
    }
}
