/**
 * Keeps one screen state number, which changeTo overwrites with any value.
 */
public class Screen {
	int state;

	public void changeTo(int newState) {
		state = newState;
	}
}
