// Stand-in for Processing's Android core (processing.core), which no registry here serves:
// an image's size; nothing is drawn.
package processing.core;

public class PImage {
	public int width, height;

	public PImage(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** The part of this image inside the given rectangle, clipped to the image. */
	public PImage get(int x, int y, int w, int h) {
		// Only the clipped size is kept; Processing's get also copies the region's pixels.
		int right = Math.min(x + w, width), bottom = Math.min(y + h, height);
		return new PImage(Math.max(0, right - Math.max(x, 0)), Math.max(0, bottom - Math.max(y, 0)));
	}
}
