/*
 * Edits one expense type's description in a single text field, either as a new entry or, when
 * started with a positive "id" extra, after loading the existing one. ExpendPresenter does the
 * loading and saving; it is built in initViews and then calls back through ExpendActivityView to
 * read the id and text, fill the field, show or remove a loading dialog, show errors as long
 * toasts and finish the screen. Save button clicks go straight to presenter.save().
 */
package brameTra.expendMange.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import brameTra.base.BaseActivity;
import brameTra.expendMange.presenter.ExpendPresenter;

import net.kszhy.ztx.R;

public class ExpendActivity extends BaseActivity implements View.OnClickListener, ExpendActivityView {

    private EditText typeEdit;
    private Button saveButton;

    private int expendId;

    private ExpendPresenter presenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expend);
        // initViews must run first, because it creates the presenter that initEvents may call.
        this.initViews();
        this.initEvents();
    }

    @Override
    protected void initViews() {
        presenter = new ExpendPresenter(this);
        typeEdit = (EditText)findViewById(R.id.et_expend_type);
        saveButton = (Button)findViewById(R.id.btn_save);

    }

    @Override
    protected void initEvents() {
        saveButton.setOnClickListener(this);

        Intent intent  = getIntent();
        if(intent != null)
        {
            // A missing extra gives 0, which is also treated as a new type, so no query is made.
            expendId = intent.getIntExtra("id",0);
            if(expendId > 0)
                presenter.query();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_save:
                presenter.save();
                break;
            default:
                break;
        }
    }

    @Override
    public final void showMessage(String message) {
        this.showLoadingDialog(message);
    }

    @Override
    public final void clear() {
        this.removeLoadingDialog();
    }

    @Override
    public final void showError(String message) {
        this.showLongToast(message);
    }

    @Override
    public final int getExpendId() {
        return expendId;
    }

    @Override
    public final String getExpendDesc() {
        return typeEdit.getText().toString();
    }

    @Override
    public final void setExpendDesc(String desc) {
        typeEdit.setText(desc);
    }

    @Override
    public final void close() {
        this.finish();
    }
}
