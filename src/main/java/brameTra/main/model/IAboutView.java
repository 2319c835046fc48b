/*
 * Implemented by AboutActivity, which hands itself to AboutPresenter to be called back.
 */
package brameTra.main.model;

/**
 * Receives the company shown on the about screen.
 */
public interface IAboutView {
    void setCompany(Company company);
}
