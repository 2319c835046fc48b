/*
 * Decides whether the note view shows a note. A noteMessage that is not blank goes to setNote,
 * while a null note, a blank message or an error each call onSaved instead.
 */
package brameTra.main.presenter;

import brameTra.callback.ObjectCallback;
import brameTra.main.model.Note;

final class NoteCallback implements ObjectCallback {
  final NotePresenter presenter;

  NoteCallback(NotePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onSuccess(String msg, Object obj) {
    Note note = (Note) obj;
    if (note == null) {
      presenter.view.onSaved();
    } else {
      // Trimming only tests for blankness. For example, "  hi " passes and is shown untrimmed,
      // while "   " falls through to onSaved.
      String message = note.noteMessage == null ? null : note.noteMessage.trim();
      if (message != null && !message.equals("")) {
        presenter.view.setNote(note.noteMessage);
      } else {
        presenter.view.onSaved();
      }
    }
  }

  @Override
  public final void onError(String msg) {
    presenter.view.onSaved();
  }
}
