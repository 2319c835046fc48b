package brameTra.enclosure.view;

import java.util.List;

import brameTra.enclosure.model.FenceCar;

/**
 * Screen contract for listing and showing FenceCar items.
 */
public interface FenceCarView {

	void showFenceCars(List<FenceCar> enclosures);

	void showFenceCar(FenceCar enclosure);

	void showError(String msg);
	
	void showCount(int count);
}
