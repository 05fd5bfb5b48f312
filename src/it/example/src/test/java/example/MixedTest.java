/*
 * Three JUnit cases with distinct outcomes: one passes, one fails an assertion, one throws.
 */
package example;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MixedTest {

	@Test
	public void passes() {
		assertEquals(1, 1);
	}

	@Test
	public void fails() {
		assertEquals(1, 2);
	}

	@Test
	public void errs() {
		throw new IllegalStateException("broken");
	}
}
