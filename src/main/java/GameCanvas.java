import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends Canvas implements Runnable {
	public Game game = new Game();
	public MusicPlayer musicPlayer = new MusicPlayer(this);
	volatile boolean paused = false;

	/**
	 * The canvas loop: each frame, unless paused, serves the music player and repaints.
	 */
	public void run() {
		while (true) {
			if (!paused) {
				musicPlayer.run();
				musicPlayer.checkLoop();
				repaint();
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	public void resume() {
		paused = false;
	}

	/**
	 * The host hides the canvas for an incoming call and the like: pause and stop the music.
	 */
	protected void hideNotify() {
		paused = true;
		musicPlayer.stop();
	}

	protected void paint(Graphics graphics) {
		graphics.setColor(0);
		graphics.fillRect(0, 0, getWidth(), getHeight());
	}
}
