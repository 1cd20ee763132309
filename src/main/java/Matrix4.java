/*
 * Holds a 4x4 row-major matrix of ints in fixed point, where 4096 stands for 1.0, and starts as
 * the identity. Rotations are built in floats by an M3G Transform and copied back, scaled by 4096,
 * into the top three rows. multiplyBy and multiply compose matrices in fixed point and set the
 * bottom row to 0,0,0,4096. setFromFloats and setFromArray write only the top three rows.
 */
import javax.microedition.m3g.Transform;

public class Matrix4 {
	/**
	 * Scratch Transform reused by every rotate call; it is set back to identity before each use.
	 */
	Transform transform = null;
	/**
	 * The first digit is the row and the second the column; m03, m13 and m23 hold the translation
	 * of an affine transform.
	 */
	public int m00;
	public int m01;
	public int m02;
	public int m03;
	public int m10;
	public int m11;
	public int m12;
	public int m13;
	public int m20;
	public int m21;
	public int m22;
	public int m23;
	public int m30;
	public int m31;
	public int m32;
	public int m33;

	public Matrix4() {
		reset();
		transform = new Transform();
	}

	/**
	 * Identity in fixed point: 4096 (1.0) on the diagonal and zero elsewhere.
	 */
	public final void reset() {
		m00 = 4096;
		m01 = 0;
		m02 = 0;
		m03 = 0;
		m10 = 0;
		m11 = 4096;
		m12 = 0;
		m13 = 0;
		m20 = 0;
		m21 = 0;
		m22 = 4096;
		m23 = 0;
		m30 = 0;
		m31 = 0;
		m32 = 0;
		m33 = 4096;
	}

	/**
	 * Reads the first twelve floats, which are the top three rows in row-major order, and scales
	 * each by 4096, truncating toward zero: 0.5 gives 2048. The bottom row keeps its current
	 * values.
	 */
	public void setFromFloats(float[] transformValues) {
		m00 = (int) (transformValues[0] * 4096F);
		m01 = (int) (transformValues[1] * 4096F);
		m02 = (int) (transformValues[2] * 4096F);
		m03 = (int) (transformValues[3] * 4096F);
		m10 = (int) (transformValues[4] * 4096F);
		m11 = (int) (transformValues[5] * 4096F);
		m12 = (int) (transformValues[6] * 4096F);
		m13 = (int) (transformValues[7] * 4096F);
		m20 = (int) (transformValues[8] * 4096F);
		m21 = (int) (transformValues[9] * 4096F);
		m22 = (int) (transformValues[10] * 4096F);
		m23 = (int) (transformValues[11] * 4096F);
	}

	/**
	 * Starts from identity, so the top three rows become a pure rotation about (x, y, z) and their
	 * earlier contents are replaced rather than combined.
	 */
	private void rotate(float degrees, float x, float y, float z) {
		transform.setIdentity();
		transform.postRotate(degrees, x, y, z);
		float[] values = new float[16];
		transform.get(values);
		setFromFloats(values);
	}

	public void rotateX(int angle)
	{
		// Angles use 4096 units per full turn: 1024 becomes 360 * 1024 / 4096 = 90 degrees.
		rotate(360.0F * angle / 4096F, 1, 0, 0);
	}

	public void rotateY(int angle)
	{
		rotate(360.0F * angle / 4096F, 0, 1, 0);
	}

	public void rotateZ(int angle)
	{
		rotate(360.0F * angle / 4096F, 0, 0, 1);
	}

	/**
	 * this = this * other. All twelve results go into temporaries first because later sums still
	 * read the old fields, which also lets other be this. Each sum of four products must fit in an
	 * int before the division by 4096: 4096*4096/4096 gives 4096. The bottom row is forced to
	 * 0,0,0,4096, so only affine transforms survive.
	 */
	public final void multiplyBy(Matrix4 other) {
		int t00 = (m00 * other.m00 + m01 * other.m10 + m02
				* other.m20 + m03 * other.m30) / 4096;
		int t01 = (m00 * other.m01 + m01 * other.m11 + m02
				* other.m21 + m03 * other.m31) / 4096;
		int t02 = (m00 * other.m02 + m01 * other.m12 + m02
				* other.m22 + m03 * other.m32) / 4096;
		int t03 = (m00 * other.m03 + m01 * other.m13 + m02
				* other.m23 + m03 * other.m33) / 4096;
		int t10 = (m10 * other.m00 + m11 * other.m10 + m12
				* other.m20 + m13 * other.m30) / 4096;
		int t11 = (m10 * other.m01 + m11 * other.m11 + m12
				* other.m21 + m13 * other.m31) / 4096;
		int t12 = (m10 * other.m02 + m11 * other.m12 + m12
				* other.m22 + m13 * other.m32) / 4096;
		int t13 = (m10 * other.m03 + m11 * other.m13 + m12
				* other.m23 + m13 * other.m33) / 4096;
		int t20 = (m20 * other.m00 + m21 * other.m10 + m22
				* other.m20 + m23 * other.m30) / 4096;
		int t21 = (m20 * other.m01 + m21 * other.m11 + m22
				* other.m21 + m23 * other.m31) / 4096;
		int t22 = (m20 * other.m02 + m21 * other.m12 + m22
				* other.m22 + m23 * other.m32) / 4096;
		int t23 = (m20 * other.m03 + m21 * other.m13 + m22
				* other.m23 + m23 * other.m33) / 4096;
		m00 = t00;
		m01 = t01;
		m02 = t02;
		m03 = t03;
		m10 = t10;
		m11 = t11;
		m12 = t12;
		m13 = t13;
		m20 = t20;
		m21 = t21;
		m22 = t22;
		m23 = t23;
		m30 = 0;
		m31 = 0;
		m32 = 0;
		m33 = 4096;
	}

	/**
	 * Computes this = first * second. All twelve results are computed before any field is written,
	 * so this may be either operand.
	 */
	public final void multiply(Matrix4 first,
			Matrix4 second) {
		// Row 0 of first dotted with column 0 of second, then rescaled: if first is the identity,
		// t00 = 4096 * second.m00 / 4096 = second.m00.
		int t00 = (first.m00 * second.m00
				+ first.m01 * second.m10
				+ first.m02 * second.m20
				+ first.m03 * second.m30) / 4096;
		int t01 = (first.m00 * second.m01
				+ first.m01 * second.m11
				+ first.m02 * second.m21
				+ first.m03 * second.m31) / 4096;
		int t02 = (first.m00 * second.m02
				+ first.m01 * second.m12
				+ first.m02 * second.m22
				+ first.m03 * second.m32) / 4096;
		int t03 = (first.m00 * second.m03
				+ first.m01 * second.m13
				+ first.m02 * second.m23
				+ first.m03 * second.m33) / 4096;
		int t10 = (first.m10 * second.m00
				+ first.m11 * second.m10
				+ first.m12 * second.m20
				+ first.m13 * second.m30) / 4096;
		int t11 = (first.m10 * second.m01
				+ first.m11 * second.m11
				+ first.m12 * second.m21
				+ first.m13 * second.m31) / 4096;
		int t12 = (first.m10 * second.m02
				+ first.m11 * second.m12
				+ first.m12 * second.m22
				+ first.m13 * second.m32) / 4096;
		int t13 = (first.m10 * second.m03
				+ first.m11 * second.m13
				+ first.m12 * second.m23
				+ first.m13 * second.m33) / 4096;
		int t20 = (first.m20 * second.m00
				+ first.m21 * second.m10
				+ first.m22 * second.m20
				+ first.m23 * second.m30) / 4096;
		int t21 = (first.m20 * second.m01
				+ first.m21 * second.m11
				+ first.m22 * second.m21
				+ first.m23 * second.m31) / 4096;
		int t22 = (first.m20 * second.m02
				+ first.m21 * second.m12
				+ first.m22 * second.m22
				+ first.m23 * second.m32) / 4096;
		int t23 = (first.m20 * second.m03
				+ first.m21 * second.m13
				+ first.m22 * second.m23
				+ first.m23 * second.m33) / 4096;
		m00 = t00;
		m01 = t01;
		m02 = t02;
		m03 = t03;
		m10 = t10;
		m11 = t11;
		m12 = t12;
		m13 = t13;
		m20 = t20;
		m21 = t21;
		m22 = t22;
		m23 = t23;
		m30 = 0;
		m31 = 0;
		m32 = 0;
		m33 = 4096;
	}

	/**
	 * Resets to identity, then sleeps for about one millisecond; an interrupt during the sleep is
	 * printed and otherwise ignored.
	 */
	public final void resetAndPause(Vector3 paramVector3_1, Vector3 paramVector3_2, Vector3 paramVector3_3) {
		reset();
		try {
			Thread.sleep(1);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies rows 0 to 2 of a row-major array, so each of those rows needs at least four entries;
	 * the bottom row keeps its current values.
	 */
	public void setFromArray(int[][] rows) {
		m00 = rows[0][0];
		m01 = rows[0][1];
		m02 = rows[0][2];
		m03 = rows[0][3];
		m10 = rows[1][0];
		m11 = rows[1][1];
		m12 = rows[1][2];
		m13 = rows[1][3];
		m20 = rows[2][0];
		m21 = rows[2][1];
		m22 = rows[2][2];
		m23 = rows[2][3];
	}
}
