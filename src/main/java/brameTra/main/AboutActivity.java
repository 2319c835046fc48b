/*
 * Asks AboutPresenter once, when the screen is created, for the current user's company. The
 * company's name, address and phone fill three text views when the presenter calls setCompany.
 */
package brameTra.main;

import android.os.Bundle;
import android.widget.TextView;

import brameTra.base.BaseActivity;
import brameTra.base.UserSession;
import brameTra.main.model.Company;
import brameTra.main.model.IAboutView;
import brameTra.main.presenter.AboutPresenter;

import net.kszhy.ztx.R;

/**
 * About screen: the user's own company as company/detail returns it.
 */
public class AboutActivity extends BaseActivity implements IAboutView {

    private TextView companyText;
    private TextView addressText;
    private TextView telText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // The views are found before initEvents sends the request, so setCompany always has them
        // to fill.
        companyText = (TextView) findViewById(R.id.tv_company);
        addressText = (TextView) findViewById(R.id.tv_address);
        telText = (TextView) findViewById(R.id.tv_tel);
    }

    @Override
    protected void initEvents() {
        // The presenter is not kept in a field. The id is read from UserSession's current user, so
        // a user must be set before this screen opens.
        new AboutPresenter(this).getCompany(UserSession.getInstance().user.companyId);
    }

    @Override
    public void setCompany(Company company) {
        companyText.setText(company.company);
        addressText.setText(company.address);
        telText.setText(company.tel);
    }
}
