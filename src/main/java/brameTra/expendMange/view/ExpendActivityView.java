/*
 * Screen contract for editing one expense type: id, description text and closing.
 */
package brameTra.expendMange.view;

import brameTra.view.PopupCallback;

public interface ExpendActivityView extends PopupCallback {
    int getExpendId();
    String getExpendDesc();
    void setExpendDesc(String desc);
    void close();
}
