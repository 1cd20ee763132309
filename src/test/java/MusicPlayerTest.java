/*
 * Every test starts with the canvas loop paused and an empty queue. It then requests tracks,
 * serves the player by hand, and reads MusicPlayer's static fields player, pending, queued and
 * lastPlayed by reflection to see which request took effect. The 400 ms sleeps outlast the 0.3 s
 * tracks, so by then the stub player has fallen back to PREFETCHED.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

/**
 * The rules of the running MIDlet's MusicPlayer. The canvas loop is paused, so each test serves
 * the player itself by calling run(); 3.mid and 4.mid last 0.3 s.
 */
public class MusicPlayerTest {
	private MusicPlayer musicPlayer;

	@BeforeClass
	public static void startMidlet() {
		Headless.main(new String[] { "--appclassloader", "system", "BioMain" });
	}

	@Before
	public void pauseCanvas() throws Exception {
		// hideNotify pauses the loop and stops the music. The 100 ms wait lets a loop pass already
		// under way finish before the test drives the player itself.
		BioMain.gameCanvas.hideNotify();
		Thread.sleep(100);
		musicPlayer = BioMain.gameCanvas.musicPlayer;
		// Drops requests left over from an earlier test, so pending and queued start at -1.
		musicPlayer.clearQueue();
	}

	private static Object field(String name) throws Exception {
		Field field = MusicPlayer.class.getDeclaredField(name);
		field.setAccessible(true);
		// The null receiver works only because the fields read here are static.
		return field.get(null);
	}

	private static int state() throws Exception {
		return ((Player) field("player")).getState();
	}

	@Test
	public void oneShotTrackStartsAndEndsAfterItsLength() throws Exception {
		musicPlayer.requestTrack(3, false);
		musicPlayer.run();
		assertEquals(Player.STARTED, state());
		assertFalse(musicPlayer.loop);
		Thread.sleep(400);
		assertEquals(Player.PREFETCHED, state());
	}

	@Test
	public void loopingTrackKeepsPlaying() throws Exception {
		musicPlayer.requestTrack(1, true);
		musicPlayer.run();
		Thread.sleep(400);
		assertEquals(Player.STARTED, state());
		assertEquals(1, field("lastPlayed"));
		assertTrue(musicPlayer.loop);
	}

	@Test
	public void missingTrackIsSkippedAndTheTrackBeforeItPlaysAgain() throws Exception {
		musicPlayer.requestTrack(1, true);
		musicPlayer.run();
		musicPlayer.requestTrack(5, true);
		musicPlayer.run();
		// Track 5 has no file, so no player remains afterwards, yet a new request for track 1 must
		// still start.
		assertNull(field("player"));
		musicPlayer.requestTrack(1, true);
		musicPlayer.run();
		assertEquals(Player.STARTED, state());
	}

	@Test
	public void tracksFrom21AreIgnored() throws Exception {
		musicPlayer.requestTrack(21, true);
		musicPlayer.requestTrack(25, false);
		// Requests for track 21 and above leave pending at -1, whether they loop or not.
		assertEquals(-1, field("pending"));
	}

	@Test
	public void loopingRequestAbove5WhileAnotherIsPendingIsPlayedLater() throws Exception {
		musicPlayer.requestTrack(3, false);
		musicPlayer.requestTrack(7, true);
		// While track 3 is pending, a looping request above 5 goes to queued instead of replacing
		// it.
		assertEquals(7, field("queued"));
		musicPlayer.run();
		// The second run must not start track 7 while track 3 is still playing.
		musicPlayer.run();
		assertEquals(3, field("lastPlayed"));
		Thread.sleep(400);
		// Once track 3 has ended, a single run starts the queued track 7.
		musicPlayer.run();
		assertEquals(7, field("lastPlayed"));
		assertEquals(Player.STARTED, state());
	}

	@Test
	public void oneShotRequestWaitsUntilThePlayingTrackEnds() throws Exception {
		musicPlayer.requestTrack(3, false);
		musicPlayer.run();
		musicPlayer.requestTrack(4, false);
		// While track 3 plays, extra runs leave the requested track 4 waiting.
		musicPlayer.run();
		musicPlayer.run();
		assertEquals(3, field("lastPlayed"));
		Thread.sleep(400);
		musicPlayer.run();
		assertEquals(4, field("lastPlayed"));
		assertEquals(Player.STARTED, state());
	}

	@Test
	public void loopingTrack2IsCutAfterPoint2Seconds() throws Exception {
		musicPlayer.requestTrack(2, true);
		musicPlayer.run();
		// Right after the start, checkLoop leaves track 2 playing; 300 ms later, past 0.2 s, it
		// has stopped the track.
		musicPlayer.checkLoop();
		assertEquals(Player.STARTED, state());
		Thread.sleep(300);
		musicPlayer.checkLoop();
		assertEquals(Player.PREFETCHED, state());
	}

	@Test
	public void stopAndClearQueueDropPendingRequests() throws Exception {
		musicPlayer.requestTrack(1, true);
		musicPlayer.stop();
		assertEquals(-1, field("pending"));
		musicPlayer.requestTrack(3, false);
		musicPlayer.requestTrack(7, true);
		// clearQueue empties both pending and queued.
		musicPlayer.clearQueue();
		assertEquals(-1, field("pending"));
		assertEquals(-1, field("queued"));
	}
}
