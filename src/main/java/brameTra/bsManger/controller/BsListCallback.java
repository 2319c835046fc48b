package brameTra.bsManger.controller;

import java.util.List;

import brameTra.callback.ListCallback;

final class BsListCallback implements ListCallback {
    
    final BsListPresenter presenter;
    
    BsListCallback(BsListPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public <T> void onDone() {

    }

    @Override
    public void onError(String message) {
        presenter.view.onLoadFinished(false, 0);
    }

    @Override
    public <T> void onLoaded(List<T> records, Object pageParams) {
        this.presenter.view.setData(records);
        this.presenter.view.notifyData();
    }

    @Override
    public <T> void onPage(List<T> records, int startMark, Object pageParams) {
        this.presenter.view.onLoadFinished(true, startMark);
        this.presenter.view.setData(records);
        this.presenter.view.notifyData();
        this.presenter.view.onPageLoaded();
    }
}
