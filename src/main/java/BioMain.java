import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class BioMain extends MIDlet {
	public static BioMain instance;
	public static GameCanvas gameCanvas;

	public BioMain() {
		instance = this;
		gameCanvas = new GameCanvas();
		Display.getDisplay(this).setCurrent(gameCanvas); // set or 'bind' game
															// canvas to
															// Display object

		Thread thread = new Thread(gameCanvas);
		// The canvas loop runs on its own thread, started once here rather than in startApp.
		thread.start();
	}

	/**
	 * Mid-game, resuming also switches the screen to state 4; outside a game the canvas is only
	 * resumed.
	 */
	public void startApp() { // when game resumes after incoming call and so on
		if (gameCanvas != null) {
			if (gameCanvas.game.inGame) {
				gameCanvas.resume();
				gameCanvas.game.screen.changeTo(4);
			} else {
				gameCanvas.resume();
			}
		}
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	/**
	 * Any exception during shutdown is swallowed.
	 */
	public synchronized void quit() {
		try {
			destroyApp(false);
			notifyDestroyed();
		} catch (Exception e) {
		}
	}
}
