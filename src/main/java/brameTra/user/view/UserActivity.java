/*
 * Screen for creating or editing one user's profile and its document photos. onCreate looks up the
 * views, then initEvents creates the presenter and a blank User, registers every image for clicks
 * and reads the "id" and "from" extras. An id above zero makes the presenter load the user, which
 * setUser then shows. Each document has a viewer image that opens ViewlargeActivity with its
 * full-image URL, and an update icon that opens the picker with a callback for that document.
 * Those callbacks write uploaded paths into the shared user field. Save passes fromSource to
 * presenter.save, and collectUser and getEncryptedPassword expose the form's state.
 */
package brameTra.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.c_2;

import com.nostra13.universalimageloader.core.ImageLoader;

import brameTra.base.TakeImageActivity;
import brameTra.user.model.User;
import brameTra.user.presenter.UserPresenter;
import brameTra.utils.HaoUtility;
import brameTra.widget.ViewlargeActivity;

import net.kszhy.ztx.R;

public class UserActivity extends TakeImageActivity implements View.OnClickListener, UserView {
    private ImageView avatarUpdate;
    private ImageView driverLicenseUpdate;
    private ImageView idCardUpdate;
    private ImageView workCardUpdate;
    private ImageView idCardBackUpdate;
    private ImageView driverLicenseBackUpdate;
    private Button saveButton;
    private RelativeLayout sexLayout;
    private RelativeLayout mobileLayout;
    private LinearLayout uploadItems;
    /**
     * Value of the "from" extra, 0 when absent. A value of 1 locks the name and hides the sex,
     * mobile and upload sections, and it is also passed to presenter.save.
     */
    private int fromSource;
    private EditText nameEdit;
    private EditText mobileEdit;
    private EditText idCardEdit;
    private EditText passwordEdit;
    private RadioButton manRadio;
    private RadioButton womanRadio;
    ImageView avatarImage;
    private ImageView viceLicenseUpdate;
    private ImageView tempIdUpload;
    private ImageView driverRecordUpdate;
    /**
     * These image views are package-private so the select callbacks in this package can set the
     * picked bitmap on them, e.g. TempIdSelectCallback on tempIdImage.
     */
    ImageView tempIdImage;
    ImageView driverRecordImage;
    ImageView driverLicenseImage;
    ImageView driverLicenseBackImage;
    ImageView idCardImage;
    ImageView viceLicenseBackImage;
    ImageView viceLicenseImage;
    ImageView idCardBackImage;
    ImageView workCardImage;
    ImageView viceLicenseBackUpdate;
    /**
     * Stays 0 when there is no "id" extra. setUser replaces it with user.id.
     */
    private int userId;
    /**
     * Kept current by PasswordWatcher on passwordEdit. An empty string means no password was
     * typed.
     */
    String password = "";
    /**
     * Passed unchanged to every c_2.a call, so all picker requests use 987.
     */
    private int requestCode = 987;
    private UserPresenter presenter;
    /**
     * Shared with the select and upload callbacks, which write uploaded paths into it. setUser
     * replaces it with the loaded object, and collectUser fills and returns this same instance.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        // initViews must run first because initEvents attaches listeners to the views it finds.
        initViews();
        initEvents();
    }


    /**
     * Only looks up views. Listeners and data are set in initEvents.
     */
    @Override
    protected void initViews() {
        avatarImage = (ImageView) findViewById(R.id.iv_user_avatar);
        avatarUpdate = (ImageView) findViewById(R.id.iv_user_avatar_update);
        driverLicenseUpdate = (ImageView) findViewById(R.id.iv_driver_license_update);
        idCardUpdate = (ImageView) findViewById(R.id.iv_id_card_update);

        idCardBackUpdate = (ImageView) findViewById(R.id.iv_id_card_back_update);
        workCardUpdate = (ImageView) findViewById(R.id.iv_work_card_image_update);

        driverLicenseBackImage = (ImageView) findViewById(R.id.iv_driver_license_image_back);
        driverLicenseBackUpdate = (ImageView) findViewById(R.id.iv_driver_license_back_update);
        nameEdit = (EditText) findViewById(R.id.et_user_name);
        mobileEdit = (EditText) findViewById(R.id.et_mobile);
        passwordEdit = (EditText) findViewById(R.id.et_pwd);
        idCardEdit = (EditText) findViewById(R.id.et_id_card);
        driverLicenseImage = (ImageView) findViewById(R.id.iv_driver_license_image);
        idCardImage = (ImageView) findViewById(R.id.iv_id_card_image);
        idCardBackImage = (ImageView) findViewById(R.id.iv_id_card_back_image);
        workCardImage = (ImageView) findViewById(R.id.iv_work_card_image);

        manRadio = (RadioButton) findViewById(R.id.rb_man);
        womanRadio = (RadioButton) findViewById(R.id.rb_woman);
        saveButton = (Button) findViewById(R.id.btn_save_bs);
        viceLicenseImage = (ImageView) findViewById(R.id.iv_driver_license_vice_image );
        viceLicenseUpdate = (ImageView) findViewById(R.id.iv_driver_license_vice_update);
        viceLicenseBackImage = (ImageView) findViewById(R.id.iv_driver_license_vice_image_back);
        viceLicenseBackUpdate = (ImageView) findViewById(R.id.iv_driver_license_vice_image_back_update);
        uploadItems = (LinearLayout) findViewById(R.id.ll_upload_items);
        sexLayout = (RelativeLayout) findViewById(R.id.rl_sex);
        mobileLayout = (RelativeLayout) findViewById(R.id.rl_mobile);
        driverRecordImage = (ImageView) findViewById(R.id.iv_driver_record_image);
        driverRecordUpdate = (ImageView) findViewById(R.id.iv_driver_record_image_update);
        tempIdImage = (ImageView) findViewById(R.id.iv_temp_id_image);
        tempIdUpload = (ImageView) findViewById(R.id.iv_temp_id_image_upload);

    }

    @Override
    protected void initEvents() {
        // The presenter and a blank User exist before any listener is attached, because onClick
        // and the callbacks read user.
        presenter = new UserPresenter(this);
        user = new User();
        driverLicenseUpdate.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        avatarUpdate.setOnClickListener(this);
        idCardUpdate.setOnClickListener(this);
        idCardBackUpdate.setOnClickListener(this);
        workCardUpdate.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        driverLicenseImage.setOnClickListener(this);
        idCardImage.setOnClickListener(this);
        idCardBackImage.setOnClickListener(this);
        workCardImage.setOnClickListener(this);
        driverLicenseBackImage.setOnClickListener(this);
        driverLicenseBackUpdate.setOnClickListener(this);
        viceLicenseImage.setOnClickListener(this);
        viceLicenseUpdate.setOnClickListener(this);
        viceLicenseBackImage.setOnClickListener(this);
        viceLicenseBackUpdate.setOnClickListener(this);
        driverRecordUpdate.setOnClickListener(this);
        driverRecordImage.setOnClickListener(this);
        tempIdImage.setOnClickListener(this);
        tempIdUpload.setOnClickListener(this);
        // Missing extras read as 0: no "id" means a new user, and no "from" means the full form.
        Intent data = getIntent();
        if (data != null) {
            userId = data.getIntExtra("id", 0);
            fromSource = data.getIntExtra("from", 0);
            // user.id is set even when it is 0, so a new user carries id 0 in the object
            // collectUser returns.
            user.id = userId;
            // Only a positive id loads; with id 15 loadUser is called, with 0 nothing is loaded.
            // loadUser takes no argument, and getUserId exposes the id.
            if (userId > 0) {
                presenter.loadUser();
            }
            // from == 1 gives a reduced form: the name cannot be edited and sex, mobile and the
            // upload section are hidden.
            if (fromSource == 1) {
                nameEdit.setEnabled(false);
                sexLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.GONE);
                uploadItems.setVisibility(View.GONE);
            }
        }

        // Attached after the optional loadUser call. Typing here feeds the password field that
        // getEncryptedPassword reads.
        passwordEdit.addTextChangedListener(new PasswordWatcher(this));
    }


    /**
     * Dispatches on the clicked view's id. Viewer cases put the matching full-image URL under
     * "BitmapPath" for ViewlargeActivity. Update cases open the picker with a callback tied to
     * that document.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save_bs:
                // fromSource decides which kind of save the presenter performs.
                presenter.save(fromSource);
                break;

            case R.id.iv_user_avatar:
                Intent intentImage = new Intent(this, ViewlargeActivity.class);
                intentImage.putExtra("BitmapPath", user.avatarFullImage);
                startActivity(intentImage);
                break;
            case R.id.iv_user_avatar_update:
                // Avatar and driver-license front use the c_2.a overload without a b_2 config,
                // unlike the other document pickers.
                c_2.a(requestCode, new AvatarPhotoListener(this));
                break;
            // Opens the same full avatar image as the iv_user_avatar case.
            case R.id.user_head_avatar:
                Intent intentHead = new Intent(this, ViewlargeActivity.class);
                intentHead.putExtra("BitmapPath", user.avatarFullImage);
                startActivity(intentHead);
                break;
            case R.id.iv_id_card_image:
                Intent intentIdCard = new Intent(this, ViewlargeActivity.class);
                intentIdCard.putExtra("BitmapPath", user.idCardFullImage);
                startActivity(intentIdCard);
                break;
            case R.id.iv_id_card_update:
                // Every config-based case builds the same b_2 chain. Only the callback passed to
                // c_2.a differs.
                b_2 configIdCard = new b_2.a_2().d().a().b().c().e().f().g();
                c_2.a(requestCode, configIdCard, new IdCardPhotoListener(this));
                break;
            case R.id.iv_id_card_back_image:
                Intent intentIdCardBack = new Intent(this, ViewlargeActivity.class);
                intentIdCardBack.putExtra("BitmapPath", user.idCardImageBackFull);
                startActivity(intentIdCardBack);
                break;
            case R.id.iv_id_card_back_update:
                b_2 configIdCardBack = new b_2.a_2().d().a().b().c().e().f().g();
                c_2.a(requestCode, configIdCardBack, new IdCardBackPhotoListener(this));
                break;
            case R.id.iv_driver_license_image:
                Intent intentDriverLicense = new Intent(this, ViewlargeActivity.class);
                intentDriverLicense.putExtra("BitmapPath", user.driverLicenseFullImage);
                startActivity(intentDriverLicense);
                break;
            case R.id.iv_driver_license_update:
                c_2.a(requestCode, new DriverLicensePhotoListener(this));
                break;
            case R.id.iv_driver_license_image_back:
                Intent intentDriverLicenseBack = new Intent(this, ViewlargeActivity.class);
                intentDriverLicenseBack.putExtra("BitmapPath", user.driverLicenseBackFullImage);
                startActivity(intentDriverLicenseBack);
                break;
            case R.id.iv_driver_license_back_update:
                b_2 configDriverLicenseBack = new b_2.a_2().d().a().b().c().e().f().g();
                c_2.a(requestCode, configDriverLicenseBack, new DriverLicenseBackPhotoListener(this));
                break;
            case R.id.iv_driver_license_vice_image:
                Intent intentVice = new Intent(this, ViewlargeActivity.class);
                intentVice.putExtra("BitmapPath", user.driverLicenseViceFullImage);
                startActivity(intentVice);
                break;
            case R.id.iv_driver_license_vice_update:
                b_2 configVice = new b_2.a_2().d().a().b().c().e().f().g();
                // This callback previews the file on viceLicenseImage. Its upload callback stores
                // the path in user.driverLicenseViceImage.
                c_2.a(requestCode, configVice, new DriverLicenseViceSelectCallback(this));
                break;
            case R.id.iv_driver_license_vice_image_back:
                Intent intentViceBack = new Intent(this, ViewlargeActivity.class);
                intentViceBack.putExtra("BitmapPath", user.driverLicenseViceBackFullImage);
                startActivity(intentViceBack);
                break;
            case R.id.iv_driver_license_vice_image_back_update:
                b_2 configViceBack = new b_2.a_2().d().a().b().c().e().f().g();
                // This callback previews the file on viceLicenseBackImage. Its upload callback
                // stores the path in user.driverLicenseViceImageBack.
                c_2.a(requestCode, configViceBack, new DriverLicenseViceBackSelectCallback(this));
                break;
            case R.id.iv_work_card_image:
                Intent intentWorkCard = new Intent(this, ViewlargeActivity.class);
                intentWorkCard.putExtra("BitmapPath", user.workCardImageFull);
                startActivity(intentWorkCard);
                break;
            case R.id.iv_work_card_image_update:
                b_2 configWorkCard = new b_2.a_2().d().a().b().c().e().f().g();
                c_2.a(requestCode, configWorkCard, new WorkCardPhotoListener(this));
                break;
            case R.id.iv_driver_record_image:
                Intent intentDriverRecord = new Intent(this, ViewlargeActivity.class);
                intentDriverRecord.putExtra("BitmapPath", user.driverRecordImageFull);
                startActivity(intentDriverRecord);
                break;
            case R.id.iv_driver_record_image_update:
                b_2 configDriverRecord = new b_2.a_2().d().a().b().c().e().f().g();
                // This callback previews the file on driverRecordImage. Its upload callback stores
                // the path in user.driverRecordImage.
                c_2.a(requestCode, configDriverRecord, new DriverRecordSelectCallback(this));
                break;
            case R.id.iv_temp_id_image:
                Intent intentTempImage = new Intent(this, ViewlargeActivity.class);
                intentTempImage.putExtra("BitmapPath", user.tempIdImageFull);
                startActivity(intentTempImage);
                break;
            case R.id.iv_temp_id_image_upload:
                b_2 configIdTemp = new b_2.a_2().d().a().b().c().e().f().g();
                // This callback previews the file on tempIdImage and uploads it through
                // TempIdImageUploadCallback.
                c_2.a(requestCode, configIdTemp, new TempIdSelectCallback(this));
                break;
        }
    }

    /**
     * Progress text goes into the loading dialog, not a toast; hideLoading() removes that dialog.
     */
    @Override
    public final void showLoading(String message) {
        showLoadingDialog(message);
    }

    @Override
    public final void hideLoading() {
        removeLoadingDialog();
    }

    /**
     * Presenter messages always use the long toast.
     */
    @Override
    public final void showToast(String msg) {
        showLongToast(msg);
    }

    @Override
    public final int getUserId() {
        return userId;
    }

    /**
     * When a password was typed, returns HaoUtility.md5 of it, e.g. "abc" is sent through md5. A
     * null or empty password returns "", so an untouched field yields "".
     */
    @Override
    public final String getEncryptedPassword() {
        return (password != null && !password.equals(""))? HaoUtility.md5(password): "";
    }

    /**
     * Replaces the shared user, so the callbacks and collectUser work on the loaded object from
     * then on. userId follows user.id.
     */
    @Override
    public final void setUser(User user) {
        this.user = user;
        userId = user.id;
        idCardEdit.setText(user.idCardNum);
        nameEdit.setText(user.userName);
        mobileEdit.setText(user.mobile);
        // Ten document images are each loaded asynchronously by Universal Image Loader from their
        // full-image URLs.
        ImageLoader.getInstance().displayImage(user.avatarFullImage, avatarImage);
        ImageLoader.getInstance().displayImage(user.idCardFullImage, idCardImage);
        ImageLoader.getInstance().displayImage(user.driverLicenseFullImage, driverLicenseImage);
        ImageLoader.getInstance().displayImage(user.driverLicenseBackFullImage, driverLicenseBackImage);
        ImageLoader.getInstance().displayImage(user.idCardImageBackFull, idCardBackImage);
        ImageLoader.getInstance().displayImage(user.workCardImageFull, workCardImage);
        ImageLoader.getInstance().displayImage(user.driverLicenseViceFullImage, viceLicenseImage);
        ImageLoader.getInstance().displayImage(user.driverLicenseViceBackFullImage, viceLicenseBackImage);
        ImageLoader.getInstance().displayImage(user.driverRecordImageFull, driverRecordImage);
        ImageLoader.getInstance().displayImage(user.tempIdImageFull, tempIdImage);

        // Sex 1 checks man. Any other value, including 0, checks woman.
        if (user.sex == 1) {
            manRadio.setChecked(true);
            womanRadio.setChecked(false);
        } else{
            manRadio.setChecked(false);
            womanRadio.setChecked(true);
        }
    }

    /**
     * Copies the text fields and radio state into the shared user and returns that same object. It
     * therefore also carries any paths the upload callbacks stored.
     */
    @Override
    public final User collectUser() {
        user.idCardNum = idCardEdit.getText().toString();
        user.userName = nameEdit.getText().toString();
        user.mobile = mobileEdit.getText().toString();
        // Only the man radio is read, so an unchecked man radio maps to 0 even when neither radio
        // is checked.
        if (manRadio.isChecked()) {
            user.sex = 1;
        } else {
            user.sex = 0;
        }
        // Re-syncs the radios to the stored value. If neither radio was checked, sex is 0 and
        // woman becomes checked.
        if (user.sex == 1) {
            manRadio.setChecked(true);
            womanRadio.setChecked(false);
        } else{
            manRadio.setChecked(false);
            womanRadio.setChecked(true);
        }
        return user;
    }

    @Override
    public final void finishView() {
       // Closes the screen when the presenter asks.
       finish();
    }
}
