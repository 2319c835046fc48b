/*
 * View contract that receives one Version record to display.
 */
package brameTra.main.view;

import brameTra.main.model.Version;

public interface VersionView{
    void setVersion(Version version);
}
