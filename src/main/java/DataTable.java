/*
 * Loads integers from a text resource: the first line gives a count n, then 2n lines follow with
 * one integer each. getFixed reads the first n entries by plain index, and getEntry reads the
 * second n, with its index 0 at position n. Any read or parse failure is swallowed, leaving values
 * null or only partly filled.
 */
import java.io.DataInputStream;
import java.io.InputStreamReader;

public class DataTable {
	private int[] values;
	private int count;

	public DataTable(String resourceName) {
		DataInputStream input = null;
		try {
			input = new DataInputStream(getClass()
					.getResourceAsStream(resourceName));
			InputStreamReader reader = new InputStreamReader(
					input);
			count = Integer.parseInt(readLine(reader));
			values = new int[count * 2];
			int i = 0;
			while (i < count * 2) {
				values[i] = Integer.parseInt(readLine(reader));
				i++;
			}
		} catch (Exception e) {
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (Exception e2) {
				}
			}
		}
	}

	static String readLine(InputStreamReader reader) {
		String line = "";
		try {
			while (true) {
				int c = reader.read();
				if (c == 10 || c == -1 || c == 13) {
					break;
				}
				line = line + (char) c;
			}
			// Drops the character after the terminator, so a CR LF pair ends a single line.
			reader.read();
		} catch (Exception e) {
		}
		return line;
	}

	public int getEntry(int index, int offset) {
		// With count 4, getEntry(1, 10) returns values[5] + 10.
		return values[count + index] + offset;
	}

	public final int getFixed(int index) {
		// scales the entry to 16.16 fixed point, minus a small offset
		return (values[index] << 16) - 10;
	}
}
