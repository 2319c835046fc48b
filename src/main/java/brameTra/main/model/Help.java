/*
 * Data holder for one help entry, with its order, title, content, icon and flags.
 */
package brameTra.main.model;

public class Help {

    public int id;
    public int sort;
    public String content;
    public String title;
    public String icon;
    public int status;
    public int isHot;
    public int admin;

}
