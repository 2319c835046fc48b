/*
 * One expense type: a numeric id and its description text.
 */
package brameTra.expendMange.model;

public class Expend {
    public int id;
    public String expendDesc;
}
