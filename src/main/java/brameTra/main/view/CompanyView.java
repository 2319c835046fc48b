/*
 * View contract a presenter drives to show, read and edit a company and its car-parking point,
 * plus loading and toast feedback.
 */
package brameTra.main.view;

import brameTra.main.model.Company;

public interface CompanyView {

    void setCompany(Company company);
    Company getCompany();
    void setCarParking(String address, double lat, double lng, int gpsRange);
    int getCompanyId();
    void showLoading(String message);
    void hideLoading();
    void showToast(String message);

}
