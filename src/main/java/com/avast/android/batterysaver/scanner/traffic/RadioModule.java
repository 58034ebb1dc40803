/*
 * Declares RadioChangeReceiver as injectable without any provider methods; complete = false lets
 * its dependencies come from other modules.
 */
package com.avast.android.batterysaver.scanner.traffic;

import com.avast.android.batterysaver.receiver.RadioChangeReceiver;

import dagger.Module;

@Module(
	injects = {
		RadioChangeReceiver.class
	}, complete = false
)
public class RadioModule {

}
