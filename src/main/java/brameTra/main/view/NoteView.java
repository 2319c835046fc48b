/*
 * View contract for a note screen: it is told when a note is saved and is given note text.
 */
package brameTra.main.view;

import brameTra.view.PopupCallback;

public interface NoteView extends PopupCallback {
    void onSaved();

    void setNote(String noteMessage);

}
