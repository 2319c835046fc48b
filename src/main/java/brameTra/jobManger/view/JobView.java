/*
 * Form contract between JobPresenter and the edit screen. QueryCallback fills it through the
 * setters, save reads it back through the getters, and close ends the screen after a successful
 * save or update.
 */
package brameTra.jobManger.view;

import brameTra.view.PopupCallback;

public interface JobView extends PopupCallback {
 
	void setId(int id);

    int getUnloadingSiteId();

    void setStatus(int status);

    int getId();

    void setUnloadingSite(String unloadingSite);

    void setBsId(int bsId);

    String getDescription();

    void setBsName(String bsName);

    void setUnloadingSiteId(int unloadingSiteId);

    int getStatus();

    void setDescription(String description);
    
    int getBsId();
    
    void close();
}
