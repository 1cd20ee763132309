/*
 * Stand-in for a handset's MMAPI (JSR 135) media players, which MicroEmulator lacks for
 * audio/amr-wb: only the members that MusicPlayer calls.
 */
package javax.microedition.media;

public interface Control {
}
