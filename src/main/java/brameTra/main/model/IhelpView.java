/*
 * View contract that receives a list of help entries and an end marker.
 */
package brameTra.main.model;

import java.util.List;

public interface IhelpView {
    void setHelps(List<Help> helpList);

    void setEndmark(int endmark);

}
