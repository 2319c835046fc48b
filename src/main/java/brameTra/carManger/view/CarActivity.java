/*
 * Edits one car's record in a form and hands load, save and delete to CarPresenter, which answers
 * through the CarEditView methods. onCreate builds the views and then wires the events. initEvents
 * starts with an empty Car and asks the presenter to load a record only when the Intent carries an
 * id above 0; the record arrives in showCar. getCar copies the form text into the held Car and
 * returns it. Image uploads, date picks, GPS scanning and driver picking each go through a
 * listener class built with this activity. submit only closes the screen.
 */
package brameTra.carManger.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.c_2;

import com.google.zxing.client.android.CaptureActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import brameTra.base.TakeImageActivity;
import brameTra.carManger.model.Car;
import brameTra.carManger.presenter.CarPresenter;
import brameTra.utils.DatePickerHelper;
import brameTra.widget.ViewlargeActivity;

import net.kszhy.ztx.R;

/**
 * 车辆管理
 */
public class CarActivity extends TakeImageActivity implements View.OnClickListener, CarEditView {
    /**
     * Created first in initViews, because initEvents may call presenter.load() before anything
     * else happens.
     */
    private CarPresenter presenter;
    private Button saveButton;
    private EditText userNameInput, carNumInput, carAliasInput;
    EditText deviceIdInput;
    TextView inspectDueDateText,userNameText, insuranceDueDateText;
    private ImageView vehicleInsuranceUpload, scanButton, vehicleLicenseUpload,
            vehicleLicenseBackUpload, viceLicenseUpload,
            viceLicenseBackUpload, commInsuranceUpload,
            ocImageUpload;
    ImageView vehicleInsuranceImage, vehicleLicenseImage, vehicleLicenseBackImage, viceLicenseImage,
            viceLicenseBackImage, ocImage, commInsuranceImage;
    private RelativeLayout userNameRow;
    /**
     * The record being edited. It starts as an empty Car, so every image path is null until
     * showCar replaces it. getCar writes the form text into whichever object is held at the time.
     */
    Car car;
    private DatePickerHelper datePicker;

    /**
     * 车辆信息id
     */
    private int carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        // initViews must run before initEvents: initEvents attaches listeners to the views found
        // there and uses the presenter created there.
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        presenter = new CarPresenter(this);
        userNameInput = (EditText) findViewById(R.id.et_user_name);
        saveButton = (Button) findViewById(R.id.btn_save);
        carNumInput = (EditText) findViewById(R.id.et_car_num);
        carAliasInput = (EditText) findViewById(R.id.et_car_alias);
        deviceIdInput = (EditText) findViewById(R.id.et_gps_id);
        inspectDueDateText = (TextView) findViewById(R.id.tv_inspect_due_date);
        insuranceDueDateText = (TextView) findViewById(R.id.tv_insurance_due_date);
        scanButton = (ImageView) findViewById(R.id.iv_scan);
        vehicleLicenseImage = (ImageView) findViewById(R.id.iv_vehicle_license_image);
        vehicleLicenseUpload = (ImageView) findViewById(R.id.iv_vehicle_license_image_upload);
        vehicleInsuranceUpload = (ImageView) findViewById(R.id.iv_vehicle_insurance_image_upload);
        vehicleInsuranceImage = (ImageView) findViewById(R.id.iv_vehicle_insurance_image);
        vehicleLicenseBackImage = (ImageView) findViewById(R.id.iv_vehicle_license_back_image);
        vehicleLicenseBackUpload = (ImageView) findViewById(R.id.iv_vehicle_license_image_back_upload);
        viceLicenseImage = (ImageView) findViewById(R.id.iv_vevehicle_license_vice_image);
        viceLicenseUpload = (ImageView) findViewById(R.id.iv_vevehicle_license_vice_image_upload);
        viceLicenseBackImage = (ImageView) findViewById(R.id.vehicle_license_vice_image_back_image);
        viceLicenseBackUpload = (ImageView) findViewById(R.id.vehicle_license_vice_image_back_upload);
        commInsuranceImage = (ImageView) findViewById(R.id.iv_comm_insurance_image);
        commInsuranceUpload = (ImageView) findViewById(R.id.iv_comm_insurance_image_upload);
        userNameRow = (RelativeLayout) findViewById(R.id.rl_user_name);
        userNameText = (TextView) findViewById(R.id.tv_user_name);
        ocImage = (ImageView) findViewById(R.id.iv_oc_image);
        ocImageUpload = (ImageView) findViewById(R.id.iv_comm_oc_image_upload);
    }

    @Override
    protected void initEvents() {
        vehicleLicenseImage.setOnClickListener(this);
        vehicleLicenseUpload.setOnClickListener(this);
        vehicleInsuranceUpload.setOnClickListener(this);
        vehicleInsuranceImage.setOnClickListener(this);
        inspectDueDateText.setOnClickListener(this);
        insuranceDueDateText.setOnClickListener(this);
        vehicleLicenseBackImage.setOnClickListener(this);
        vehicleLicenseBackUpload.setOnClickListener(this);
        viceLicenseImage.setOnClickListener(this);
        viceLicenseUpload.setOnClickListener(this);
        viceLicenseBackImage.setOnClickListener(this);
        viceLicenseBackUpload.setOnClickListener(this);
        ocImageUpload.setOnClickListener(this);
        commInsuranceImage.setOnClickListener(this);
        commInsuranceUpload.setOnClickListener(this);
        userNameRow.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        ocImage.setOnClickListener(this);
        // The date picker and the empty Car are made only after every listener is attached. A load
        // started below therefore lands on a fully wired form.
        datePicker = new DatePickerHelper(this);
        car = new Car();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing id extra gives 0, which counts as a new car: nothing is loaded and
            // getCarId returns 0. With id 12, car.id and carId both become 12 before load() runs.
            carId = intent.getIntExtra("id", 0);
            if (carId > 0) {
                car.id = carId;
                presenter.load();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case does one of four things: opens a large-image screen with the matching *Full
        // path from car, calls c_2.a with 200 and a listener for one document image, opens the
        // date picker seeded with a field's current text, or starts another activity whose result
        // goes to a listener.
        switch (v.getId()) {
            case R.id.btn_save:         //保存车辆
                presenter.save();
                break;
            case R.id.iv_scan:          //  扫描GPS识别码
                // DeviceIdScanListener, built with this activity, receives the scan result.
                startActForResult(CaptureActivity.class, new DeviceIdScanListener(this));
                break;
            case R.id.rl_user_name:     //快速选择司机
                startActForResult(DriverSelectActivity.class, new CarUserPickListener(this));
                break;
            case R.id.tv_inspect_due_date:   //年检时间
                String inspectDate = inspectDueDateText.getText().toString();
                // The picker starts from the field's current text, which may be empty for a new
                // car. InspectDueDateListener receives the chosen date.
                datePicker.show("请选择日期", inspectDate, new InspectDueDateListener(this));
                break;
            case R.id.iv_vehicle_license_image: //行驶证查看大图
                // Before a record is loaded, or when a document has no image, this path is null
                // and the Intent carries it as it is.
                Intent intent = new Intent(CarActivity.this, ViewlargeActivity.class);
                intent.putExtra("BitmapPath", car.vehicleLicenseFullImage);
                startActivity(intent);
                break;
            case R.id.iv_vehicle_license_image_upload: //行驶证上传客户端照片
                c_2.a(200, new VehicleLicensePhotoListener(this));
                break;
            case R.id.iv_vehicle_license_back_image:  //行驶证背面
                Intent intent1 = new Intent(CarActivity.this, ViewlargeActivity.class);
                intent1.putExtra("BitmapPath", car.vehicleLicenseImageBackFull);
                startActivity(intent1);
                break;
            case R.id.iv_vehicle_license_image_back_upload: //行驶证背面上传客户端照片
                c_2.a(200, new VehicleLicenseBackPhotoListener(this));
                break;
            case R.id.iv_vevehicle_license_vice_image: //行驶证副页
                Intent intent2 = new Intent(CarActivity.this, ViewlargeActivity.class);
                intent2.putExtra("BitmapPath", car.vehicleLicenseViceImageFull);
                startActivity(intent2);
                break;
            case R.id.iv_vevehicle_license_vice_image_upload:
                c_2.a(200, new VehicleLicenseVicePhotoListener(this));
                break;
            case R.id.vehicle_license_vice_image_back_image:
                Intent intent3 = new Intent(CarActivity.this, ViewlargeActivity.class);
                intent3.putExtra("BitmapPath", car.vehicleLicenseViceImageBackFull);
                startActivity(intent3);
                break;
            case R.id.vehicle_license_vice_image_back_upload:
                // The back of the vice page uploads through VehicleLicenseViceBackPhotoListener.
                c_2.a(200, new VehicleLicenseViceBackPhotoListener(this));
                break;
            case R.id.tv_insurance_due_date://保险时间
                String insuranceDate = insuranceDueDateText.getText().toString();
                datePicker.show("请选择日期", insuranceDate, new InsuranceDueDateListener(this));
                break;
            case R.id.iv_vehicle_insurance_image://查看行驶证保险大图
                Intent intent4 = new Intent(CarActivity.this, ViewlargeActivity.class);
                intent4.putExtra("BitmapPath", car.vehicleInsuranceImageFull);
                startActivity(intent4);
                break;
            case R.id.iv_vehicle_insurance_image_upload: //上传行驶证保险照片
                c_2.a(200, new VehicleInsurancePhotoListener(this));
                break;
            case R.id.iv_comm_insurance_image: //查看商保保险大图
                Intent intent5 = new Intent(CarActivity.this, ViewlargeActivity.class);
                intent5.putExtra("BitmapPath", car.commInsuranceImageFull);
                startActivity(intent5);
                break;
            case R.id.iv_comm_insurance_image_upload://上传商保数据
                c_2.a(200, new CommInsurancePhotoListener(this));
                break;
            case R.id.iv_oc_image://查看办营证
                Intent intent6 = new Intent(CarActivity.this, ViewlargeActivity.class);
                intent6.putExtra("BitmapPath", car.ocImageFull);
                startActivity(intent6);
                break;
            case R.id.iv_comm_oc_image_upload://上传办营证数据
                // The certificate upload goes through OperationCertPhotoListener.
                c_2.a(200, new OperationCertPhotoListener(this));
                break;
            case R.id.btn_del:
                presenter.delete();
                break;
        }
    }

    @Override
    public void showError(String error) {
        // An error is shown in the loading dialog rather than a toast. It stays up until clear()
        // removes it.
        showLoadingDialog(error);
    }

    @Override
    public void clear() {
        removeLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        showLongToast(message);
    }

    @Override
    public int getCarId() {
        return carId;
    }

    @Override
    public void showCar(Car car) {
        // The loaded object replaces the held one. Later getCar calls edit it in place and keep
        // the fields the form lacks, such as gpsId, userName and the image paths.
        this.car = car;
        // carId follows the loaded record, so getCarId returns its id from here on.
        carId = car.id;
        carAliasInput.setText(car.carAlias);
        deviceIdInput.setText(car.deviceId);
        userNameInput.setText(car.carOwner);
        carNumInput.setText(car.carNum);
        inspectDueDateText.setText(car.inspectDueDate);
        insuranceDueDateText.setText(car.insuranceDueDate);
        // The driver row shows userName, while userNameInput edits carOwner; getCar reads back
        // only carOwner.
        userNameText.setText(car.userName);
        // Each thumbnail is given the full-size path of its document, the same path the
        // large-image view opens on click.
        ImageLoader.getInstance().displayImage(car.vehicleLicenseFullImage, vehicleLicenseImage);
        ImageLoader.getInstance().displayImage(car.vehicleInsuranceImageFull, vehicleInsuranceImage);
        ImageLoader.getInstance().displayImage(car.vehicleLicenseImageBackFull, vehicleLicenseBackImage);
        ImageLoader.getInstance().displayImage(car.vehicleLicenseViceImageFull, viceLicenseImage);
        ImageLoader.getInstance().displayImage(car.vehicleLicenseViceImageBackFull, viceLicenseBackImage);
        ImageLoader.getInstance().displayImage(car.commInsuranceImageFull, commInsuranceImage);
        ImageLoader.getInstance().displayImage(car.ocImageFull, ocImage);
    }

    @Override
    public Car getCar() {
        // Writes only these six fields into the held Car and returns that same object, not a copy.
        // The image paths, userName, gpsId and id keep their loaded or default values.
        car.carAlias = carAliasInput.getText().toString();
        car.carNum = carNumInput.getText().toString();
        car.carOwner = userNameInput.getText().toString();
        car.deviceId = deviceIdInput.getText().toString();
        car.inspectDueDate = inspectDueDateText.getText().toString();
        car.insuranceDueDate = insuranceDueDateText.getText().toString();
        return car;
    }

    @Override
    public void submit() {
        // The presenter calls this through CarEditView; it only finishes the activity.
        finish();
    }


}
