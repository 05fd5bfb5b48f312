/*
 * Two JUnit cases whose assertions both hold, so each one passes.
 */
package example;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PassingTest {

	@Test
	public void adds() {
		assertEquals(4, 2 + 2);
	}

	@Test
	public void concatenates() {
		assertEquals("ab", "a" + "b");
	}
}
