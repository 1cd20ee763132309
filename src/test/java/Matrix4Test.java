/*
 * Tests Matrix4's fixed-point arithmetic, where 4096 stands for 1.0 and 1024 angle units make a
 * quarter turn. Each result's top three rows are compared with hand-worked values.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class Matrix4Test {
	/**
	 * Flattens rows 0 to 2 in row-major order; the bottom row is asserted on its own only where it
	 * matters.
	 */
	private static int[] topRows(Matrix4 m) {
		return new int[] { m.m00, m.m01, m.m02, m.m03, m.m10, m.m11, m.m12, m.m13, m.m20, m.m21,
				m.m22, m.m23 };
	}

	private static final int[] IDENTITY = { 4096, 0, 0, 0, 0, 4096, 0, 0, 0, 0, 4096, 0 };

	@Test
	public void rotationsBy1024TurnAQuarterCounterClockwise() {
		Matrix4 m = new Matrix4();
		m.rotateX(1024);
		// A quarter turn about X maps Y onto Z: column 1 becomes (0,0,4096) and column 2 becomes
		// (0,-4096,0).
		assertArrayEquals(new int[] { 4096, 0, 0, 0, 0, 0, -4096, 0, 0, 4096, 0, 0 }, topRows(m));
		m.rotateY(1024);
		assertArrayEquals(new int[] { 0, 0, 4096, 0, 0, 4096, 0, 0, -4096, 0, 0, 0 }, topRows(m));
		m.rotateZ(1024);
		assertArrayEquals(new int[] { 0, -4096, 0, 0, 4096, 0, 0, 0, 0, 0, 4096, 0 }, topRows(m));
	}

	@Test
	public void multiplyGivesFirstTimesSecondEvenWithItself() {
		Matrix4 rotation = new Matrix4();
		rotation.rotateZ(1024);
		Matrix4 translation = new Matrix4();
		translation.setFromArray(new int[][] { { 4096, 0, 0, 100 }, { 0, 4096, 0, 200 },
				{ 0, 0, 4096, 300 } });
		// A nonzero m30 shows that the product writes 0 over the bottom row.
		translation.m30 = 7;
		// Rotating the translation (100,200,300) a quarter turn about Z gives the column
		// (-200,100,300).
		int[] expected = { 0, -4096, 0, -200, 4096, 0, 0, 100, 0, 0, 4096, 300 };
		Matrix4 product = new Matrix4();
		product.multiply(rotation, translation);
		assertArrayEquals(expected, topRows(product));
		// The target is also an operand here, and the result has to match the separate product.
		translation.multiply(rotation, translation);
		assertArrayEquals(expected, topRows(translation));
		assertEquals(0, translation.m30);
		assertEquals(4096, translation.m33);

		// Two quarter turns about Z make a half turn, so the X and Y diagonal entries both become
		// -4096.
		rotation.multiplyBy(rotation);
		assertArrayEquals(new int[] { -4096, 0, 0, 0, 0, -4096, 0, 0, 0, 0, 4096, 0 },
				topRows(rotation));
		Matrix4 moved = new Matrix4();
		moved.rotateZ(1024);
		// moved equals Rz times product, so the translation is rotated once more: (-200,100,300)
		// becomes (-100,-200,300).
		moved.multiplyBy(product);
		assertArrayEquals(new int[] { -4096, 0, 0, -100, 0, -4096, 0, -200, 0, 0, 4096, 300 },
				topRows(moved));
	}

	@Test
	public void setFromFloatsTruncatesTowardZeroAndKeepsTheBottomRow() {
		Matrix4 m = new Matrix4();
		m.m30 = 9;
		float[] values = new float[16];
		values[0] = 0.5F;
		// -0.0004 times 4096 is about -1.64, and truncating toward zero gives -1, not -2.
		values[1] = -0.0004F;
		m.setFromFloats(values);
		assertEquals(2048, m.m00);
		assertEquals(-1, m.m01);
		assertEquals(9, m.m30);
	}

	@Test
	public void resetAndPauseLeavesTheIdentity() {
		Matrix4 m = new Matrix4();
		m.rotateX(300);
		m.resetAndPause(null, null, null);
		assertArrayEquals(IDENTITY, topRows(m));
	}
}
