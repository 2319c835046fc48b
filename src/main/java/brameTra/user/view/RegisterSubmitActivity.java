/*
 * Second registration step: it receives the mobile number from its launching Intent, requests an
 * SMS code for it straight away, then registers the account with the entered code, password and
 * display name through a UserPresenter. This activity is the presenter's UserView, and once the
 * presenter calls finishView, a User holding the mobile and password is set as the activity result
 * and the screen closes.
 */
package brameTra.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import brameTra.base.BaseActivity;
import brameTra.user.model.User;
import brameTra.user.presenter.UserPresenter;

import net.kszhy.ztx.R;

public class RegisterSubmitActivity extends BaseActivity implements View.OnClickListener, UserView {
    private Button nextButton;
    private Button resendButton;
    private EditText nameEdit;
    private EditText smsCodeEdit;
    private EditText passwordEdit;
    private UserPresenter presenter;
	private String mobile;
	private String password;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_submit);
        initViews();
        initEvents();
	}

	@Override
	protected void initViews() {
		passwordEdit = (EditText)findViewById(R.id.et_password);
		smsCodeEdit = (EditText)findViewById(R.id.et_sms_code);
		nameEdit = (EditText) findViewById(R.id.et_name);
		nextButton = (Button) findViewById(R.id.btn_next);
		resendButton = (Button) findViewById(R.id.btn_resend);
	}

	@Override
	protected void initEvents() {
        nextButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        presenter = new UserPresenter(this);
	    // The presenter has to exist before this point because sendCode runs at once; with no
	    // "mobile" extra, mobile stays null and is passed on as null.
	    Intent intent = getIntent();
	    if (intent != null) {
	    	this.mobile = intent.getStringExtra("mobile");
	    }
	    presenter.sendCode(mobile, 1);
	}

    /**
     * 关闭当前视图
     * 
     * @param view
     */
	@Override
    public void back(View view) {
        finish();
    }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_next:
			// The code is checked before the password; the first blank one gets a toast and focus,
			// and break skips registration.
			String smsCode = smsCodeEdit.getText().toString().trim();
			if (TextUtils.isEmpty(smsCode)) {
				Toast.makeText(this, getResources().getString(R.string.verify_code_cannot_be_empty), Toast.LENGTH_SHORT)
						.show();
				smsCodeEdit.requestFocus();
				break;
			}
			password = passwordEdit.getText().toString().trim();
			if (TextUtils.isEmpty(password)) {
				Toast.makeText(this, getResources().getString(R.string.Password_cannot_be_empty), Toast.LENGTH_SHORT)
						.show();
				passwordEdit.requestFocus();
				break;
			}
			String name = nameEdit.getText().toString().trim();
			if (TextUtils.isEmpty(name)) {
				// A blank name falls back to the mobile number, so an empty name field sends the
				// number itself as the name.
				name = mobile;
			}

			presenter.register(mobile, password, smsCode, name);

			break;
		case R.id.btn_resend:
			// Uses the same second argument, 1, as the automatic request in initEvents.
			presenter.sendCode(mobile, 1);
			break;
		default:
			break;
		}
		
	}

	@Override
	public final void showLoading(String message) {
		showLoadingDialog(message);
	}

	@Override
	public final void hideLoading() {
		removeLoadingDialog();
		
	}

	@Override
	public final void showToast(String message) {
		showShortToast(message);
	}

	@Override
	public final void finishView() {
		User user = new User();
		user.mobile = mobile;
		user.password = password;
		// Only mobile and password are filled in on the returned User.
		setActivityResult(user);
		finish();
	}

	@Override
	public final int getUserId() {
		return 0;
	}

	@Override
	public final String getEncryptedPassword() {
		return null;
	}

	@Override
	public final void setUser(User user) {
	}

	@Override
	public final User collectUser() {
		return null;
	}
}
