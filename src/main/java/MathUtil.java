/**
 * Integer square root: Math.sqrt of the value, truncated toward zero.
 */
public class MathUtil {

	public static int isqrt(int value) {
		return (int) Math.sqrt(value);
	}
}
