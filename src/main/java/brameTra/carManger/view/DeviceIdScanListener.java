/*
 * Bridges a ValueCallback result to CarActivity, holding the activity it writes to.
 */
package brameTra.carManger.view;

import brameTra.callback.ValueCallback;

/**
 * Puts the returned value into the device id input as text.
 */
final class DeviceIdScanListener implements ValueCallback
{
   final CarActivity activity;

   DeviceIdScanListener(CarActivity a)
   {
      this.activity = a;
   }

   @Override
   public void onResult(Object object)
   {
      // toString is called on the result, so a null value throws before the input changes.
      final String barcode = object.toString();
      activity.deviceIdInput.setText( barcode );
   }
}
