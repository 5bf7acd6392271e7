// Stand-in for Processing's Android core (processing.core), which no registry here serves:
// only the constants that the sketch names.
package processing.core;

public interface PConstants {
	int CORNER = 0;
	int CORNERS = 1;
	int CENTER = 3;
	/**
	 * Processing gives LEFT 37 and RIGHT 39; these values differ.
	 */
	int LEFT = 21;
	int RIGHT = 22;
	int PORTRAIT = 1;
	String P2D = "processing.core.PGraphicsAndroid2D";
}
