/*
 * Checks that the package creates a single module named "RNDalsavioFlow" and that the app's
 * generated BasePackageList holds 15 Expo packages.
 */
package com.dalsavio.reactnative

import com.facebook.react.bridge.ReactApplicationContext
import com.jalrinia.trading.generated.BasePackageList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DalsavioFlowPackageTest {
    @Test
    fun registersTheModuleAndTheAppListsItsExpoPackages() {
        val modules = DalsavioFlowPackage().createNativeModules(ReactApplicationContext(RuntimeEnvironment.getApplication()))
        assertEquals(listOf("RNDalsavioFlow"), modules.map { it.name })
        // The count is exact, so adding or removing a package in the app changes this number.
        assertEquals(15, BasePackageList().packageList.size)
    }
}
