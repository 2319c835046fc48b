package brameTra.main.presenter;

import brameTra.api.ApiParams;
import brameTra.base.BasePresenter;
import brameTra.main.model.Note;
import brameTra.main.view.NoteView;

/**
 * Loads the note; NoteCallback decides whether it shows.
 */
public final class NotePresenter extends BasePresenter<Note> {
  NoteView view;

  public NotePresenter(NoteView view) {
    this.view = view;
  }

  public final void loadNote() {
    requestModel(ApiParams.getNote(), new NoteCallback(this));
  }
}
