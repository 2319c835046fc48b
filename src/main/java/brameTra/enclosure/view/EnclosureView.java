package brameTra.enclosure.view;

import java.util.List;

import brameTra.enclosure.model.MyEnclosure;

/**
 * Screen contract for listing, showing and replacing MyEnclosure items.
 */
public interface EnclosureView {

	void showEnclosures(List<MyEnclosure> enclosures);

	void replaceEnclosure(MyEnclosure enclosure);

	void showEnclosure(MyEnclosure enclosure);

	void showError(String msg);

	void showCount(int count);
}
