/*
 * Builds and starts PayService once with the stubs and echoes every log line to standard output;
 * nothing is asserted, so the run only shows the start sequence.
 */
package com.elvario.taijiman.service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts PayService as the launcher would, with Android's log on the console: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void launch() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(PayService.class).setup();
	}
}
