/*
 * Password-reset screen: the user enters a mobile number, an SMS code and a new password, and a
 * UserPresenter built with this activity as its UserView sends the code and performs the change.
 * The resend button requests a code for the entered number, while the next button validates the
 * three fields in order and calls changePassword. When the presenter calls finishView, the mobile
 * and new password go back to the caller as the activity result, and LoginActivity logs in with
 * them.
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

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener, UserView {
    private Button nextButton;
    private Button resendButton;
    private EditText mobileEdit;
    private EditText smsCodeEdit;
    private EditText passwordEdit;
    private UserPresenter presenter;
	/**
	 * Kept in fields, not locals, because finishView runs later and puts these values into the
	 * result Intent.
	 */
	private String mobile;
	private String password;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initViews();
        initEvents();
	}

	@Override
	protected void initViews() {
		passwordEdit = (EditText)findViewById(R.id.et_password);
		smsCodeEdit = (EditText)findViewById(R.id.et_sms_code);
		mobileEdit = (EditText) findViewById(R.id.et_mobile);
		nextButton = (Button) findViewById(R.id.btn_next);
		resendButton = (Button) findViewById(R.id.btn_resend);
	}

	@Override
	protected void initEvents() {
		nextButton.setOnClickListener(this);
		resendButton.setOnClickListener(this);
		presenter = new UserPresenter(this);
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
			// Fields are checked in the order mobile, code, password; the first empty one gets a
			// toast and focus, and break skips the request.
			mobile = mobileEdit.getText().toString().trim();
			if (TextUtils.isEmpty(mobile)) {
				showShortToast("手机号码不能为空！");
				mobileEdit.requestFocus();
				break;
			}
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

			presenter.changePassword(mobile, password, smsCode);

			break;
		case R.id.btn_resend:
			mobile = mobileEdit.getText().toString().trim();
			if (TextUtils.isEmpty(mobile)) {
				showShortToast("手机号码不能为空！");
				mobileEdit.requestFocus();
				break;
			}
			// Passes 2 as the second argument, where RegisterSubmitActivity passes 1 for
			// registration.
			presenter.sendCode(mobile, 2);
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
		Intent intent = new Intent();
		intent.putExtra("mobile", mobile);
		intent.putExtra("password", password);
		// LoginActivity started this screen with request code 2002 and, on any return that carries
		// an Intent, logs in with the "mobile" and "password" extras set here.
		setResult(2002, intent);
		finish();
	}

	@Override
	public final int getUserId() {
		// The remaining UserView members are not needed on this screen and return 0, return null
		// or do nothing.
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
