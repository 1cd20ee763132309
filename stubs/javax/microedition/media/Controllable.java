/*
 * Stand-in for a handset's MMAPI (JSR 135) media players: see Control.
 */
package javax.microedition.media;

public interface Controllable {
	Control getControl(String controlType);
}
