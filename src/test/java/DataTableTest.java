/*
 * Loads table.txt through DataTable and checks entry lookup, the fixed-point conversion and what a
 * non-number line does.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * table.txt: count 3, then 1, 2, 3, 4, a line that is not a number, and 6.
 */
public class DataTableTest {
	private final DataTable table = new DataTable("/table.txt");

	@Test
	public void entriesComeFromTheSecondHalfPlusTheOffset() {
		// With a count of 3, entry 0 reads 4, and the offset 5 is added to it.
		assertEquals(4 + 5, table.getEntry(0, 5));
	}

	@Test
	public void fixedScalesTo16Dot16Less10() {
		assertEquals((2 << 16) - 10, table.getFixed(1));
	}

	@Test
	public void aLineThatIsNotANumberLeavesTheRemainingEntries0() {
		assertEquals(0, table.getEntry(1, 0));
		assertEquals(0, table.getEntry(2, 0));
	}
}
