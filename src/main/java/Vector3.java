public class Vector3 {
	public int xComponent;
	public int yComponent;
	public int zComponent;

	public Vector3() {
	}

	public Vector3(int paramInt1, int paramInt2, int paramInt3) {
		xComponent = paramInt1;
		yComponent = paramInt2;
		zComponent = paramInt3;
	}

	/**
	 * Scales to unit length with 4096 as 1.0, truncating toward zero: (3,0,4) becomes
	 * (2457,0,3276). A zero vector gives 0/0 = NaN, which the int casts turn into 0.
	 */
	public final void normalize() {
		double localDouble1 = xComponent;
		double localDouble2 = yComponent;
		double localDouble3 = zComponent;
		double localDouble4 = Math.sqrt(localDouble1 * localDouble1
				+ localDouble2 * localDouble2 + localDouble3 * localDouble3);
		xComponent = (int) (localDouble1 / localDouble4 * 4096.0D);
		yComponent = (int) (localDouble2 / localDouble4 * 4096.0D);
		zComponent = (int) (localDouble3 / localDouble4 * 4096.0D);
	}

	/**
	 * Products are not divided back, so inputs at 4096 scale give a result at 4096 squared scale.
	 */
	public static final Vector3 cross(Vector3 paramVector1, Vector3 paramVector2) {
		Vector3 localVector3 = new Vector3();
		localVector3.xComponent = (paramVector1.yComponent
				* paramVector2.zComponent - paramVector1.zComponent
				* paramVector2.yComponent);
		localVector3.yComponent = (paramVector1.zComponent
				* paramVector2.xComponent - paramVector1.xComponent
				* paramVector2.zComponent);
		localVector3.zComponent = (paramVector1.xComponent
				* paramVector2.yComponent - paramVector1.yComponent
				* paramVector2.xComponent);
		return localVector3;
	}

	/**
	 * Same scaling as cross: unit vectors at 4096 give 16777216 for parallel inputs.
	 */
	public static final int dot(Vector3 paramVector1, Vector3 paramVector2) {
		return paramVector1.xComponent * paramVector2.xComponent
				+ paramVector1.yComponent * paramVector2.yComponent
				+ paramVector1.zComponent * paramVector2.zComponent;
	}
}
