import java.io.DataInputStream;
import java.io.InputStreamReader;

public class DataTable {
	private int[] values;
	private int count;

	/**
	 * The resource holds a count line followed by count*2 integers, one per line. Any failure is
	 * swallowed and leaves the remaining entries 0, or values null if the count line fails.
	 */
	public DataTable(String paramString) {
		DataInputStream localDataInputStream = null;
		try {
			localDataInputStream = new DataInputStream(getClass()
					.getResourceAsStream(paramString));
			InputStreamReader localInputStreamReader = new InputStreamReader(
					localDataInputStream);
			count = Integer.parseInt(readLine(localInputStreamReader));
			values = new int[count * 2];
			int i = 0;
			while (i < count * 2) {
				values[i] = Integer.parseInt(readLine(localInputStreamReader));
				i++;
			}
		} catch (Exception localException) {
		} finally {
			if (localDataInputStream != null) {
				try {
					localDataInputStream.close();
				} catch (Exception localException2) {
				}
			}
		}
	}

	static String readLine(InputStreamReader paramInputStreamReader) {
		String str = "";
		try {
			while (true) {
				int i = paramInputStreamReader.read();
				if (i == 10 || i == -1 || i == 13) {
					break;
				}
				str = str + (char) i;
			}
			// Skips one more character after the terminator, so lines must end in a two-character
			// CR LF pair.
			paramInputStreamReader.read();
		} catch (Exception localException) {
		}
		return str;
	}

	public int getEntry(int paramInt1, int paramInt2) {
		// Reads from the second half of the table and adds the offset: with count 3, getEntry(1,5)
		// returns values[4]+5.
		return values[(count + paramInt1)] + paramInt2;
	}

	/**
	 * Entry 2 gives 131072 - 10 = 131062.
	 */
	public final int getFixed(int paramInt) {
		// scales the entry to 16.16 fixed point, minus a small offset
		return (values[paramInt] << 16) - 10;
	}
}
