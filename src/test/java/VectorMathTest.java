/*
 * Checks Vector3's fixed-point normalisation, its cross and dot products, and MathUtil.isqrt,
 * using small vectors worked out by hand.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class VectorMathTest {
	@Test
	public void normalizeScalesTo4096AndTruncates() {
		Vector3 v = new Vector3(3, 0, 4);
		v.normalize();
		// (3,0,4) has length 5, so x is 3*4096/5 = 2457.6 and z is 4*4096/5 = 3276.8, both
		// truncated.
		assertEquals(2457, v.xComponent);
		assertEquals(0, v.yComponent);
		assertEquals(3276, v.zComponent);
		Vector3 zero = new Vector3();
		// The zero vector comes back as all zeros.
		zero.normalize();
		assertArrayEquals(new int[3], new int[] { zero.xComponent, zero.yComponent, zero.zComponent });
	}

	@Test
	public void crossAndDot() {
		Vector3 a = new Vector3(1, 2, 3);
		Vector3 b = new Vector3(4, 5, 6);
		Vector3 c = Vector3.cross(a, b);
		// The cross product is (2*6-3*5, 3*4-1*6, 1*5-2*4) = (-3,6,-3), and the dot product is
		// 4+10+18 = 32.
		assertEquals(-3, c.xComponent);
		assertEquals(6, c.yComponent);
		assertEquals(-3, c.zComponent);
		assertEquals(32, Vector3.dot(a, b));
	}

	@Test
	public void isqrtTruncatesAndGives0ForANegativeValue() {
		assertEquals(4, MathUtil.isqrt(16));
		// 24 lies between 16 and 25, so the root is truncated to 4.
		assertEquals(4, MathUtil.isqrt(24));
		assertEquals(0, MathUtil.isqrt(-4));
	}
}
