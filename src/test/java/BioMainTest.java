/*
 * Boots the MIDlet once in headless MicroEmulator, and every test then works on the same running
 * instance. NAME_ASCENDING runs the tests in the order of their step prefixes, so each step starts
 * from the state the one before it left. Step 3 keeps inGame set, and step 4's quit has to come
 * last.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The MIDlet as MicroEmulator runs it, step by step: start, resume outside and inside a game,
 * quit.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BioMainTest {
	@BeforeClass
	public static void startMidlet() {
		Headless.main(new String[] { "--appclassloader", "system", "BioMain" });
	}

	@Test
	public void step1StartShowsCanvasWhoseLoopServesMusic() throws Exception {
		BioMain.gameCanvas.musicPlayer.requestTrack(1, true);
		// The half-second wait gives the canvas loop time to serve the request and the display
		// time to show the canvas.
		Thread.sleep(500);
		assertSame(BioMain.gameCanvas, Display.getDisplay(BioMain.instance).getCurrent());
		assertTrue(BioMain.gameCanvas.musicPlayer.loop);
	}

	@Test
	public void step2ResumeOutsideGameOnlyResumes() {
		BioMain.gameCanvas.hideNotify();
		assertTrue(BioMain.gameCanvas.paused);
		BioMain.instance.startApp();
		assertFalse(BioMain.gameCanvas.paused);
		// When no game is running, resuming leaves the screen state at its initial 0.
		assertEquals(0, BioMain.gameCanvas.game.screen.state);
	}

	@Test
	public void step3ResumeMidGameSwitchesToScreen4() {
		BioMain.gameCanvas.game.inGame = true;
		BioMain.gameCanvas.hideNotify();
		BioMain.instance.startApp();
		assertFalse(BioMain.gameCanvas.paused);
		assertEquals(4, BioMain.gameCanvas.game.screen.state);
	}

	@Test
	public void step4QuitDropsContext() {
		BioMain.instance.quit();
		assertNull(MIDletBridge.getMIDletContext(BioMain.instance));
	}
}
