/*
 * View contract that receives a Live snapshot, plus the popup feedback it inherits.
 */
package brameTra.main.view;

import brameTra.main.model.Live;
import brameTra.view.PopupCallback;

public interface LiveView extends PopupCallback {

    void setLive(Live live);

}
