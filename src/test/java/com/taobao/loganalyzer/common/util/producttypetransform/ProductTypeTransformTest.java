/*
 * Checks that product types B and 5 stay as they are only when the service id has 20 characters
 * and otherwise become 2, while other types pass through unchanged.
 */
package com.taobao.loganalyzer.common.util.producttypetransform;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProductTypeTransformTest {

	private static final String ID_20 = "01234567890123456789";

	@Test
	public void remapsBAndFiveUnlessTheIdHasTwentyCharacters() {
		assertEquals("B", ProductTypeTransform.productTypeTransform("B", ID_20));
		assertEquals("5", ProductTypeTransform.productTypeTransform("5", ID_20));
		// A 21-character id is remapped, so the length must be exactly 20, not at least 20.
		assertEquals("2", ProductTypeTransform.productTypeTransform("B", ID_20 + "0"));
		assertEquals("2", ProductTypeTransform.productTypeTransform("5", "11_22_33_44"));
	}

	@Test
	public void otherTypesAreUnchanged() {
		assertEquals("3", ProductTypeTransform.productTypeTransform("3", "123"));
	}
}
