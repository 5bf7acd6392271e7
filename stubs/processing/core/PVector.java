// Stand-in for Processing's Android core (processing.core), which no registry here serves:
// a point, as the sketch keeps its touches.
package processing.core;

public class PVector {
	/**
	 * Only x and y; Processing's PVector also has z.
	 */
	public float x, y;

	public PVector(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
