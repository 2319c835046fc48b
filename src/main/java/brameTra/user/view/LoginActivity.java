/*
 * Entry screen that signs a user in through a LoginPresenter, serving as its LoginView and
 * exposing the credentials through getName and getPassword. Credentials come from the form, from a
 * fixed demo account, or from the result of the registration or password-reset screens, and each
 * route sets both fields before calling presenter.login(). When the presenter calls submit,
 * MainActivity opens and this screen closes.
 */
package brameTra.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import brameTra.base.BaseActivity;
import brameTra.base.UserSession;
import brameTra.main.MainActivity;
import brameTra.user.presenter.LoginPresenter;

import net.kszhy.ztx.R;

public class LoginActivity extends BaseActivity implements View.OnClickListener , LoginView{
    EditText passwordEdit;
    private EditText usernameEdit;
    private Button loginButton;
    private Button demoButton;
    private Button registerButton;
    private TextView forgetPwdView;
    private LoginPresenter presenter;
    /**
     * Hold the credentials for the next login() call; getName and getPassword return exactly these
     * values.
     */
    private String mobile = null;
    private String password = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With an active session it opens MainActivity right away and closes itself, without
        // inflating its layout.
        if (UserSession.getInstance().loggedIn) {
        	startActivity(new Intent(this, MainActivity.class));
        	finish();
        } else {
        	setContentView(R.layout.activity_login);
        	initViews();
    		initEvents();
        }
    }

    @Override
    protected void initViews() {
    	usernameEdit = (EditText) findViewById(R.id.username);
        passwordEdit = (EditText) findViewById(R.id.password);
        loginButton = (Button) findViewById(R.id.btn_login);
        demoButton = (Button) findViewById(R.id.btn_demo);
        registerButton = (Button) findViewById(R.id.btn_register);
        forgetPwdView = (TextView)findViewById(R.id.tv_forget_pwd);
    }

    @Override
    protected void initEvents() {
        presenter = new LoginPresenter(this);
    	loginButton.setOnClickListener(this);
    	demoButton.setOnClickListener(this);
    	registerButton.setOnClickListener(this);
        forgetPwdView.setOnClickListener(this);
        usernameEdit.addTextChangedListener(new ClearPasswordWatcher(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.tv_forget_pwd:
            // Request codes 2001 and 2002 are the only ones onActivityResult accepts for an
            // automatic login.
            startActivityForResult(new Intent(this, ForgetPwdActivity.class), 2002);
        	break;
        case R.id.btn_login:
            // Unlike the reset and registration screens, these values are not trimmed, so leading
            // or trailing spaces are sent as typed.
            mobile = usernameEdit.getText().toString();
            password = passwordEdit.getText().toString();
            if(TextUtils.isEmpty(mobile)){
                showShortToast("手机号码不能为空");
                usernameEdit.requestFocus();
                break;
            }
            if(TextUtils.isEmpty(password)){
                showShortToast("密码不能为空");
                passwordEdit.requestFocus();
                break;
            }
            presenter.login();
            break;
        case R.id.btn_demo:
        	// Skips the empty-field checks and logs in with a fixed demo account.
        	mobile = "18300000003";
        	password = "123456";
        	presenter.login();
        	break;
        case R.id.btn_register:
            startActivityForResult(new Intent(this, RegisterActivity.class), 2001);
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked, not resultCode;
        // ForgetPwdActivity returns its mobile and password under the keys read here.
        if ((requestCode == 2001 || requestCode == 2002) && data != null) {
        	mobile = data.getStringExtra("mobile");
            password = data.getStringExtra("password");
            presenter.login();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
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
		showLongToast(message);
	}

	@Override
	public final String getName() {
		return mobile;
	}

	@Override
	public final String getPassword() {
		return this.password;
	}

	@Override
	public final void submit() {
    	// Same hand-off as the logged-in path in onCreate: MainActivity starts and finish removes
    	// the login screen from the back stack.
    	startActivity(new Intent(this, MainActivity.class));
    	finish();
	}

}
