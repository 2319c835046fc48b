package brameTra.enclosure.view;

import java.util.List;

import brameTra.enclosure.model.MyEnclosure;

/**
 * Screen contract for listing, showing and removing MyEnclosure items.
 */
public interface EnclosureView {

	void showEnclosures(List<MyEnclosure> enclosures);

	void removeEnclosure(MyEnclosure enclosure);

	void showEnclosure(MyEnclosure enclosure);

	void showError(String msg);

	void showCount(int count);
}
