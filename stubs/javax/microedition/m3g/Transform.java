/*
 * Stand-in for M3G's (JSR 184) Transform, which no registry serves: a 4x4 float matrix with
 * only the members that Matrix4 calls.
 */
package javax.microedition.m3g;

public class Transform {
	private final float[] matrix = new float[16];

	public Transform() {
		setIdentity();
	}

	public void setIdentity() {
		for (int i = 0; i < 16; i++) {
			matrix[i] = (i % 5 == 0) ? 1F : 0F;
		}
	}

	/**
	 * this = this x R, where R turns counter-clockwise by angle degrees about the normalised
	 * axis (ax, ay, az).
	 */
	public void postRotate(float angle, float ax, float ay, float az) {
		double length = Math.sqrt(ax * ax + ay * ay + az * az);
		double x = ax / length;
		double y = ay / length;
		double z = az / length;
		double c = Math.cos(Math.toRadians(angle));
		double s = Math.sin(Math.toRadians(angle));
		double t = 1 - c;
		double[] r = { t * x * x + c, t * x * y - s * z, t * x * z + s * y,
				t * x * y + s * z, t * y * y + c, t * y * z - s * x,
				t * x * z - s * y, t * y * z + s * x, t * z * z + c };
		float[] old = new float[16];
		get(old);
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 3; col++) {
				double sum = 0;
				for (int k = 0; k < 3; k++) {
					sum += old[row * 4 + k] * r[k * 3 + col];
				}
				matrix[row * 4 + col] = (float) sum;
			}
		}
	}

	/**
	 * The 16 elements, row-major.
	 */
	public void get(float[] matrix) {
		System.arraycopy(this.matrix, 0, matrix, 0, 16);
	}
}
