/*
 * Lets the user pick one of four commands for a car's GPS unit and send it. The car number, car id
 * and GPS id come from intent extras. MenuCheckListener stores the chosen code in actionType and
 * updates the title and description texts. onClick reads actionType and sends the matching
 * ApiRequests call through InstructionPresenter, while recording first asks for text in an
 * InputDialog that SubmitListener submits. Every result callback reports through showMessage,
 * which this activity shows as a short toast.
 */
package brameTra.instruction;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import brameTra.api.ApiRequests;
import brameTra.base.BaseActivity;
import brameTra.widget.InputDialog;

import net.kszhy.ztx.R;

public class InstructionActivity extends BaseActivity implements View
        .OnClickListener, MessageListener {

    private TextView    carNameView;
    private TextView    carIdView;
    private RadioButton restartRadio, recordRadio, powerOffRadio;
    private TextView    sendView;
    private RadioGroup  menuGroup;
    TextView              titleView;
    TextView              descView;

    int          carId;
    private int          gpsId;
    /**
     * Command code read by onClick: 1 restart, 2 recording, 3 power off, 4 power restore;
     * MenuCheckListener overwrites it on each selection.
     */
    int          actionType = 1;
    InstructionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instruction_act_layout);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        carNameView = (TextView) findViewById(R.id.car_anme);
        carIdView = (TextView) findViewById(R.id.car_id);
        restartRadio = (RadioButton) findViewById(R.id.rb_cq);
        recordRadio = (RadioButton) findViewById(R.id.rb_ly);
        powerOffRadio = (RadioButton) findViewById(R.id.rb_dd);
        menuGroup = (RadioGroup) findViewById(R.id.rg_meun);
        titleView = (TextView) findViewById(R.id.tv_zl_name);
        descView = (TextView) findViewById(R.id.tv_zl_desc);
        sendView = (TextView) findViewById(R.id.tv_send_zl);
    }

    @Override
    protected void initEvents() {
        String carnum = this.getIntent().getStringExtra("car_num");
        carId = this.getIntent().getIntExtra("car_id", 0);
        gpsId = this.getIntent().getIntExtra("gps_id", 0);
        presenter = new InstructionPresenter(this, this);
        carNameView.setText(carnum);
        // Concatenation turns the int into text, because TextView.setText(int) would treat the
        // number as a string resource id.
        carIdView.setText(carId + "");

        menuGroup.setOnCheckedChangeListener(new MenuCheckListener(this));

        // The listener is registered first, so this simulated click goes through MenuCheckListener
        // and fills in the restart title and description.
        restartRadio.performClick();

        sendView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_zl:
                switch (actionType) {
                    case 1:
                        presenter.loadRaw(ApiRequests.rebootGps(gpsId), new RestartCallback(presenter));
                        break;
                    case 2:
                        // Recording needs text from the user, so the request is sent later by
                        // SubmitListener, and it is keyed by carId rather than gpsId.
                        InputDialog dialog = new InputDialog(context);
                        dialog.setInputCallback(new SubmitListener(this));
                        dialog.show();
                        break;
                    case 3:
                        presenter.loadRaw(ApiRequests.powerOffGps(gpsId), new PowerOffCallback(presenter));
                        break;
                    case 4:
                        presenter.loadRaw(ApiRequests.powerOnGps(gpsId), new PowerRestoreCallback(presenter));
                        break;
                }
                break;
        }
    }

    @Override
    public final void showMessage(String msg) {
        showShortToast(msg);
    }
}
