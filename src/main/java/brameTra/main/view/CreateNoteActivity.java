/*
 * Screen that shows a note fetched through NotePresenter. initViews must run before initEvents,
 * because loadNote can deliver text to noteText through setNote. The inherited popup methods map
 * to a loading dialog, its removal, and a long toast.
 */
package brameTra.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import brameTra.base.BaseActivity;
import brameTra.main.presenter.NotePresenter;

import net.kszhy.ztx.R;

public class CreateNoteActivity extends BaseActivity implements View.OnClickListener,
		NoteView {
	private Button saveButton;
	private NotePresenter presenter;
	private TextView noteText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_note);
		initViews();
		initEvents();

	}

	@Override
	protected void initViews() {
		// The presenter is built here so that it already exists when initEvents asks it to load.
		presenter = new NotePresenter(this);
		noteText = (TextView) findViewById(R.id.tv_note);
		saveButton = (Button) findViewById(R.id.btn_save);

	}

	@Override
	protected void initEvents() {
		saveButton.setOnClickListener(this);
		// The note is requested only after every view is found; its text comes back through
		// setNote.
		presenter.loadNote();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	public void showMessage(String msg) {
		// Messages are shown as a loading dialog, which clear later removes.
		showLoadingDialog(msg);
	}

	@Override
	public void clear() {
		removeLoadingDialog();
	}

	@Override
	public void showError(String errorMsg) {
		showLongToast(errorMsg);
	}

	@Override
	public void onSaved() {
	}

	@Override
	public void setNote(String noteMessage) {
		noteText.setText(noteMessage);
		
	}

}
