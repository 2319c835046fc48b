package brameTra.carManger.view;

import brameTra.bsManger.view.UnloadingSiteEditView;

/**
 * Both outcomes close the loading dialog. Only success also moves the point marker to the coordinates
 * held by CarTrackLogUnloadingSiteCallback.
 */
final class CarTrackLogUnloadingSiteSaveResultCallback implements UnloadingSiteEditView {
    final CarTrackLogUnloadingSiteSaveCallback parent;
    CarTrackLogUnloadingSiteSaveResultCallback(CarTrackLogUnloadingSiteSaveCallback parent){
        this.parent = parent;
    }
    @Override
    public final void showToast(String msg) {
        parent.parent.activity.removeLoadingDialog();
        parent.parent.activity.showPointMarker(parent.parent.lat, parent.parent.lng);
        parent.parent.activity.showShortToast(msg);
    }

    @Override
    public final void showError(String msg) {
        parent.parent.activity.removeLoadingDialog();
        parent.parent.activity.showShortToast(msg);
    }
}
