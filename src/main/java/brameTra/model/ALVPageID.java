/*
 * Page counter for paged list loads: a refresh rewinds it to 1, and callers move it forward after
 * each page.
 */
package brameTra.model;

import brameTra.enums.ALVActionType;

public class ALVPageID {
    private int pageID;

    public int getPageID(ALVActionType actionType) {

        // Other actions return the current page, which is 0 until the first refresh. For example,
        // a refresh returns 1; after addPageID a load-more returns 2.
        if (actionType == ALVActionType.onRefresh) {
            pageID = 1;
        }

        return pageID;
    }

    public void addPageID() {
        this.pageID++;
    }
}
