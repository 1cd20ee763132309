/**
 * Holds whether a game is in progress and the current Screen.
 */
public class Game {
	public boolean inGame;
	public Screen screen = new Screen();
}
