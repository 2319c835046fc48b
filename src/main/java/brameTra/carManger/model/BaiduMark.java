/*
 * Holds a marker's type, postion and payload object for MarkerBitmaps' JSON.
 */
package brameTra.carManger.model;

public   class BaiduMark {
    public int type;
    public int postion;
    public Object object;
}
