/*
 * Shows the result of an address lookup in the popup's address view, after dropping everything up
 * to and including the first "市" character. A failed lookup leaves the view unchanged.
 */
package brameTra.carManger.view;

import brameTra.callback.ObjectCallback;

final class CarTrackLogAddressCallback implements ObjectCallback {
    final CarTrackLogNextStopClickListener parent;
    CarTrackLogAddressCallback(CarTrackLogNextStopClickListener parent){
        this.parent = parent;
    }
    @Override
    public final void onSuccess(String msg, Object result) {
        //success
        //revise formated address to address
        String address = result.toString();
        if(address != null && !address.equalsIgnoreCase("")) {
            int length = address.length();
            // For example, if "市" is at index 3, only the text from index 4 to the end is kept. If
            // it is at index 0 or absent (-1), the whole string stays.
            int i = address.indexOf("市");
            if (i > 0) {
                address = address.substring(i + 1, length);
            }
            parent.activity.popupAddressView.setText(address);
        }
    }

    @Override
    public final void onError(String msg) {

    }
}
