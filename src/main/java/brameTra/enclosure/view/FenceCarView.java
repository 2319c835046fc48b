/*
 * Screen contract for listing FenceCar items, showing one, reporting errors and showing a count.
 */
package brameTra.enclosure.view;

import java.util.List;

import brameTra.enclosure.model.FenceCar;

public interface FenceCarView {

	void showFenceCars(List<FenceCar> cars);

	void showFenceCar(FenceCar car);

	void showError(String msg);
	
	void showCount(int count);
}
