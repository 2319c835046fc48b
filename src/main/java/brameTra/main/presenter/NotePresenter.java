/*
 * Loads the current note as a typed object. NoteCallback then either shows its message or calls
 * the view's onSaved.
 */
package brameTra.main.presenter;

import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.main.model.Note;
import brameTra.main.view.NoteView;

public final class NotePresenter extends BaseDataLoader<Note> {
  NoteView view;

  public NotePresenter(NoteView view) {
    this.view = view;
  }

  public final void loadNote() {
    loadObject(ApiRequests.getNote(), new NoteCallback(this));
  }
}
