/**
 * Integer 3-vector. normalize scales the vector to length 4096 using doubles and truncates each
 * component; a zero vector stays zero because NaN casts to 0. cross and dot use plain int products
 * with no rescaling, so inputs in 4096 fixed point give results scaled by 4096 twice.
 */
public class Vector3 {
	public int xComponent;
	public int yComponent;
	public int zComponent;

	public Vector3() {
	}

	public Vector3(int x, int y, int z) {
		xComponent = x;
		yComponent = y;
		zComponent = z;
	}

	public final void normalize() {
		double x = xComponent;
		double y = yComponent;
		double z = zComponent;
		double length = Math.sqrt(x * x + y * y + z * z);
		xComponent = (int) (x / length * 4096.0D);
		yComponent = (int) (y / length * 4096.0D);
		zComponent = (int) (z / length * 4096.0D);
	}

	public static final Vector3 cross(Vector3 a, Vector3 b) {
		Vector3 result = new Vector3();
		result.xComponent = a.yComponent * b.zComponent - a.zComponent * b.yComponent;
		result.yComponent = a.zComponent * b.xComponent - a.xComponent * b.zComponent;
		result.zComponent = a.xComponent * b.yComponent - a.yComponent * b.xComponent;
		return result;
	}

	public static final int dot(Vector3 a, Vector3 b) {
		return a.xComponent * b.xComponent
				+ a.yComponent * b.yComponent
				+ a.zComponent * b.zComponent;
	}
}
