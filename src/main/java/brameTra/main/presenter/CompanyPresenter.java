package brameTra.main.presenter;

import brameTra.api.ApiParams;
import brameTra.api.ApiRequest;
import brameTra.base.BasePresenter;
import brameTra.main.model.Company;
import brameTra.main.view.CompanyView;

/**
 * Drives the company screen: saving, loading the company and its parking location.
 */
public final class CompanyPresenter extends BasePresenter<Company> {
  CompanyView view;

  public CompanyPresenter(CompanyView view) {
    this.view = view;
  }

  public final void save() {
    // Id 0 means a new company, so save adds; any other id updates that record.
    if (view.getCompanyId() == 0) {
      ApiRequest request = ApiParams.addCompany(view.getCompany());
      view.showLoading("正在新增...");
      request(request, new CompanyAddCallback(this));
    } else {
      ApiRequest request = ApiParams.updateCompany(view.getCompanyId(), view.getCompany());
      view.showLoading("正在更新...");
      request(request, new CompanyUpdateCallback(this));
    }
  }

  /**
   * No loading indicator here, unlike the other requests.
   */
  public final void loadParking() {
    requestModel(ApiParams.getParking(), new ParkingLoadCallback(this));
  }

  /**
   * lat, lng and range go to the request unchanged.
   */
  public final void updateParking(double lat, double lng, int range) {
    ApiRequest request = ApiParams.updateParking(lat, lng, range);
    view.showLoading("正在更新停车场地址...");
    request(request, new ParkingUpdateCallback(this));
  }

  /**
   * CompanyLoadCallback hides this indicator on both success and error.
   */
  public final void loadCompany() {
    ApiRequest request = ApiParams.getCompany(view.getCompanyId());
    view.showLoading("正在查询...");
    requestModel(request, new CompanyLoadCallback(this));
  }
}
